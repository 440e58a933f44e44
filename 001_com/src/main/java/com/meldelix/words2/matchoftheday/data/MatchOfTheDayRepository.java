/*
 * Keeps per-game move counts for Match of the Day games as one JSON object. Its keys are game IDs
 * as decimal strings and its values are move counts. Every method reads the whole object from
 * MatchOfTheDayStorage, and setters change it in memory and then write the whole object back. A
 * move count of -1 means no record, both when read and when written. The debug helpers and the
 * reset pass straight through to storage.
 */
package com.meldelix.words2.matchoftheday.data;

import com.meldelix.wwf3.Words2Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class MatchOfTheDayRepository {

    private final Words2Application application;
    private final MatchOfTheDayStorage storage;

    @Inject
    public MatchOfTheDayRepository(Words2Application application, MatchOfTheDayStorage storage) {
        this.application = application;
        this.storage = storage;
    }

    /**
     * Looks up the key String.valueOf(gameId) and yields -1 when the key is missing or not
     * numeric, the same value that setMOTDGameMoves treats as a delete.
     */
    public int getMOTDGameMoves(long gameId) {
        // Deserialize JSON game records...
        JSONObject json = storage.readGameRecords();

        // Return move count for this game.
        return json.optInt(String.valueOf(gameId), -1);
    }

    public void setMOTDGameMoves(long gameId, int moves) {
        // Deserialize JSON game records...
        JSONObject json = storage.readGameRecords();

        try {
            // Set move record for this game... or remove record.
            if (moves == -1) {
                json.remove(String.valueOf(gameId));
            } else {
                json.put(String.valueOf(gameId), moves);
            }

            // Re-serialize JSON game records...
            storage.writeGameRecords(json);
        } catch (JSONException exception) {
            // A failed put happens before the write, so the stored records keep their earlier
            // state.
            application.caughtException(new Exception("Error writing MOTD game records to JSON."));
        }
    }

    public List<Long> getAllGameIDs() {
        // Deserialize JSON game records...
        JSONObject json = storage.readGameRecords();

        // Add every game ID to a list.
        List<Long> gameIDs = new ArrayList<>();
        Iterator gameIDIter = json.keys();
        while (gameIDIter.hasNext()) {
            String keyStr = (String)gameIDIter.next();
            long keyID = Long.valueOf(keyStr);

            gameIDs.add(keyID);
        }

        return gameIDs;
    }

    public List<String> getDebugInfo() {
        List<String> infoList = new ArrayList<>();

        // Deserialize JSON game records...
        JSONObject json = storage.readGameRecords();

        // Iterate through the games, return lines describing records...
        Iterator gameIDIter = json.keys();

        // The count line comes first, followed by one line per stored game.
        infoList.add("Game Count: " + String.valueOf(json.length()));
        while (gameIDIter.hasNext()) {
            String keyStr = (String)gameIDIter.next();
            int moveCount = json.optInt(keyStr, -1);

            infoList.add("GameID: " + keyStr + ", Moves: " + String.valueOf(moveCount));
        }

        return infoList;
    }

    public void setDebugOverrideUserName(String userName) {
        storage.setDebugOverrideUserName(userName);
    }

    public String getDebugOverrideUserName() {
        return storage.getDebugOverrideUserName();
    }

    public void resetAllProgress() {
        storage.resetAllProgress();
    }

}
