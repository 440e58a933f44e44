/*
 * Keeps a move count for each tracked match-of-the-day game as a JSON object whose keys are game
 * IDs written as strings, and forwards the opt-in flag and debug override name to
 * MatchOfTheDayStorage. Every record operation reads the whole object from storage, changes it,
 * and writes it back, so no in-memory copy can go stale. A count of -1 means the game has no
 * record.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.wwf3.Words2Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Repository for MOTD game records and settings, backed by MatchOfTheDayStorage.
 */
@Singleton
public class MatchOfTheDayRepository
{
  private final Words2Application application;
  private final MatchOfTheDayStorage storage;

  @Inject
  public MatchOfTheDayRepository(Words2Application application, MatchOfTheDayStorage storage)
  {
    this.application = application;
    this.storage = storage;
  }

  // Returns -1 when no record exists for the game.
  public int getMOTDGameMoves(long gameId)
  {
    JSONObject gameRecords = storage.readGameRecords();
    // optInt also falls back to -1 when the stored value can't be read as a number. For example,
    // with stored {"42":3}, game 42 gives 3 and game 7 gives -1.
    return gameRecords.optInt(String.valueOf(gameId), -1);
  }

  // Move count of -1 removes the game.
  public void setMOTDGameMoves(long gameId, int moves)
  {
    JSONObject gameRecords = storage.readGameRecords();

    // Update the game's move count accordingly.
    try
    {
      // -1 is a removal marker rather than a stored value, so getMOTDGameMoves reports -1 for this
      // game again afterwards.
      if(moves == -1)
      {
        gameRecords.remove(String.valueOf(gameId));
      }
      else
      {
        gameRecords.put(String.valueOf(gameId), moves);
      }

      // Writing back after each change persists it at once. If the last record was just removed,
      // storage saves an empty value instead of "{}".
      storage.writeGameRecords(gameRecords);
    }
    catch (JSONException jsone)
    {
      application.caughtException(new Exception("Error writing MOTD game records to JSON."));
    }
  }

  public List<Long> getAllGameIDs()
  {
    ArrayList<Long> gameIds = new ArrayList<>();

    JSONObject gameRecords = storage.readGameRecords();

    Iterator<String> gameIDKeys = gameRecords.keys();
    while(gameIDKeys.hasNext())
    {
      // Keys were written with String.valueOf(gameId), so each one parses back to the original
      // long ID.
      Long gameID = Long.valueOf(gameIDKeys.next());
      gameIds.add(gameID);
    }

    return gameIds;
  }

  public String getDebugInfo()
  {
    JSONObject gameRecords = storage.readGameRecords();

    Iterator<String> gameIDKeys = gameRecords.keys();

    StringBuilder output = new StringBuilder();
    output.append("Game Count: ").append(String.valueOf(gameRecords.length())).append("\n\n");

    while(gameIDKeys.hasNext())
    {
      String gameID = gameIDKeys.next();
      // A value that can't be read as a number is listed as -1, the same as a missing record.
      output.append("GameID: "+gameID + " Moves: " + String.valueOf(gameRecords.optInt(gameID, -1)) + "\n");
    }

    return output.toString();
  }

  public void setDebugOverrideUserName(String debugUserName)
  {
    this.storage.setDebugOverrideUserName(debugUserName);
  }

  public String getDebugOverrideUserName()
  {
    return this.storage.getDebugOverrideUserName();
  }

  public void resetAllProgress()
  {
    this.storage.resetAllProgress();
  }

  public boolean getIsMatchOfTheDayEnabled()
  {
    return this.storage.getIsMatchOfTheDayEnabled();
  }

  public void setMatchOfTheDayEnabled(boolean enabled)
  {
    this.storage.setMatchOfTheDayEnabled(enabled);
  }
}
