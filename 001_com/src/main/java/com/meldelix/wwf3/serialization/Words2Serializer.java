/*
 * Turns a server statistics response into UserStats objects. parseBigData reads one entry whose
 * key holds underscore-separated ids and copies dozens of optional fields into a UserStats. It
 * clamps bonus-square ratios to whole percents through toPercent and keeps the longest string of a
 * move's word array through longestString. The two map-building methods walk every key of a larger
 * response, wrap each entry in its own one-key JSONObject and pass it to parseBigData. They then
 * file each result by how the ids in its key compare with a user id.
 */
package com.meldelix.wwf3.serialization;

import android.util.Log;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserStats;

import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Words2Serializer extends Serializer implements IWords2Serializer {

    /**
     * Built by injection; the exception logger is only passed up to the Serializer base and is not
     * used directly in this class.
     */
    @Inject
    public Words2Serializer(ExceptionLogger exceptionLogger) {
        super(exceptionLogger);
    }

    /**
     * Clamps a ratio to a whole percent between 0 and 100: 0.256 becomes 25.6 and rounds to 26,
     * 1.4 becomes 100 and -0.2 becomes 0. A NaN, which optDouble returns for a missing key, fails
     * both comparisons, and Math.round turns it into 0.
     */
    public final int toPercent(double d) {
        if (d > 1.0) {
            return 100;
        } else if (d < 0.0) {
            return 0;
        } else {
            // The cast to float happens before the multiply, so the product and the rounding are
            // done in float precision.
            return Math.round((float) d * 100);
        }
    }

    /**
     * Returns the longest string in the array, or the initial value when the array is empty.
     * Because the test is strictly greater, the first of several equally long words wins: for AX,
     * QUIZ, JINX the result is QUIZ.
     */
    public final String longestString(JSONArray array) throws JSONException {
        int count = array.length();
        String longestWord = "";
        for (int i = 0; i < count; i++) {
            String word = array.getString(i);
            if (word.length() > longestWord.length()) {
                longestWord = word;
            }
        }
        return longestWord;
    }

    /**
     * Reads a response whose first key looks like an id pair, such as 123_456, and whose value is
     * the stats object. Only the first key the iterator yields is used, and its first segment
     * becomes the server id, 123 here. A missing nested object leaves its fields as the UserStats
     * constructor set them, while a missing plain field is written as 0 by optInt or NaN by
     * optDouble. A key whose value is not an object makes getJSONObject throw JSONException.
     */
    public UserStats parseBigData(JSONObject json) throws JSONException {
        UserStats stats = new UserStats();
        Iterator<String> keys = json.keys();
        JSONObject jsonObject = null;
        if (keys.hasNext()) {
            String key = keys.next();
            // A key with no underscore splits into one element, so the whole key is parsed as the
            // id.
            String[] idsArray = key.split("_");
            jsonObject = json.getJSONObject(key);
            try {
                stats.setServerId(Integer.parseInt(idsArray[0]));
            } catch (NumberFormatException e) {
                Log.e(Words2Serializer.class.getName(), "Could not parse user id from json");
                // Returns before the stats object is read at all, so callers get null rather than
                // a partly filled UserStats.
                return null;
            }
        }
        // jsonObject is still null only when the response had no keys, and then the empty
        // UserStats created above is returned.
        if (jsonObject != null) {
            JSONObject winLossCount = jsonObject.optJSONObject(Words2SerializerConstants.winLossCount);
            if (winLossCount != null) {
                stats.numWins = winLossCount.optInt(Words2SerializerConstants.winCount);
                stats.numLosses = winLossCount.optInt(Words2SerializerConstants.lossCount);
                stats.numTies = winLossCount.optInt(Words2SerializerConstants.tieCount);
            }
            stats.numGames = jsonObject.optInt(Words2SerializerConstants.gamesPlayed);
            // optDouble gives NaN for a missing key, and that NaN is stored as is, unlike the
            // bonus ratios below, which toPercent turns into 0.
            stats.averageGameScore = jsonObject.optDouble(Words2SerializerConstants.averageGameScore);
            JSONObject highestScoreJson = jsonObject.optJSONObject(Words2SerializerConstants.highestGameScore);
            if (highestScoreJson != null) {
                stats.highestGameScore = highestScoreJson.optInt(Words2SerializerConstants.score);
            }
            JSONObject lowestScoreJson = jsonObject.optJSONObject(Words2SerializerConstants.lowestGameScore);
            if (lowestScoreJson != null) {
                stats.lowestGameScore = lowestScoreJson.optInt(Words2SerializerConstants.score);
            }
            stats.currentWinStreak = jsonObject.optInt(Words2SerializerConstants.currentWinStreak);
            stats.bestWinStreak = jsonObject.optInt(Words2SerializerConstants.bestWinStreak);
            stats.uniqueWordsCount = jsonObject.optInt(Words2SerializerConstants.uniqueWordsCount);
            stats.distanceOfTiles = jsonObject.optInt(Words2SerializerConstants.distanceOfTiles);
            stats.playedAll7TilesCount = jsonObject.optInt(Words2SerializerConstants.playedAll7TilesCount);
            stats.unique2LetterWordsCount = jsonObject.optInt(Words2SerializerConstants.unique2LetterWordsCount);
            stats.unique3LetterWordsCount = jsonObject.optInt(Words2SerializerConstants.unique3LetterWordsCount);
            stats.uniqueJQXZWordsCount = jsonObject.optInt(Words2SerializerConstants.uniqueScarceWordsCount);
            JSONObject moveScoreGraph = jsonObject.optJSONObject(Words2SerializerConstants.moveScoreGraph);
            if (moveScoreGraph != null) {
                // The whole graph object is kept as its JSON text, while only its bucket5 entry is
                // pulled out as the average, defaulting to 0 when absent.
                stats.moveScoreJson = moveScoreGraph.toString();
                stats.averageMoveScore = moveScoreGraph.optDouble(Words2SerializerConstants.bucket5, 0);
            }
            JSONObject moveScoreGraphLastMonth = jsonObject.optJSONObject(Words2SerializerConstants.moveScoreGraphLastMonth);
            if (moveScoreGraphLastMonth != null) {
                stats.moveScoreJsonLastMonth = moveScoreGraphLastMonth.toString();
                stats.averageMoveScoreLastMonth = moveScoreGraphLastMonth.optDouble(Words2SerializerConstants.bucket5, 0);
            }
            JSONObject longestWordJson = jsonObject.optJSONObject(Words2SerializerConstants.longestWord);
            if (longestWordJson != null) {
                stats.longestWord = longestWordJson.optString(Words2SerializerConstants.word);
                stats.longestWordScore = longestWordJson.optInt(Words2SerializerConstants.score);
            }
            JSONObject longestWordJsonLastMonth = jsonObject.optJSONObject(Words2SerializerConstants.longestWordLastMonth);
            if (longestWordJsonLastMonth != null) {
                stats.longestWordLastMonth = longestWordJsonLastMonth.optString(Words2SerializerConstants.word);
                stats.longestWordLastMonthScore = longestWordJsonLastMonth.optInt(Words2SerializerConstants.score);
            }

            JSONObject topMoveJson = jsonObject.optJSONObject(Words2SerializerConstants.topMove);
            if (topMoveJson != null) {
                JSONArray jsonArray = topMoveJson.optJSONArray(Words2SerializerConstants.wordsInMove);
                // The top move may hold several words; the longest is taken. An absent or empty
                // array leaves topWord untouched, while the score is still read.
                if (jsonArray != null && jsonArray.length() > 0) stats.topWord = longestString(jsonArray);
                stats.topWordScore = topMoveJson.optInt(Words2SerializerConstants.score);
            }

            JSONObject topMoveJsonLastMonth = jsonObject.optJSONObject(Words2SerializerConstants.topMoveLastMonth);
            if (topMoveJsonLastMonth != null) {
                JSONArray jsonArray = topMoveJsonLastMonth.optJSONArray(Words2SerializerConstants.wordsInMove);
                if (jsonArray != null && jsonArray.length() > 0) stats.topWordLastMonth = longestString(jsonArray);
                stats.topWordLastMonthScore = topMoveJsonLastMonth.optInt(Words2SerializerConstants.score);
            }

            stats.numAbove30 = jsonObject.optInt(Words2SerializerConstants.thirtyPointWordCount);
            stats.numAbove30LastMonth = jsonObject.optInt(Words2SerializerConstants.thirtyPointWordCountLastMonth);
            stats.numAbove50 = jsonObject.optInt(Words2SerializerConstants.fiftyPointWordCount);
            stats.numAbove50LastMonth = jsonObject.optInt(Words2SerializerConstants.fiftyPointWordCountLastMonth);
            stats.numAbove100 = jsonObject.optInt(Words2SerializerConstants.hundredPointWordCount);
            stats.numAbove100LastMonth = jsonObject.optInt(Words2SerializerConstants.hundredPointWordCountLastMonth);
            // convert to int percentage
            double dl = jsonObject.optDouble(Words2SerializerConstants.dlPlayed);
            // Each of the four bonus-square ratios, all-time and last month, goes through
            // toPercent, so a value of 0.5 is stored as 50.
            stats.percentDL = toPercent(dl);
            double tl = jsonObject.optDouble(Words2SerializerConstants.tlPlayed);
            stats.percentTL = toPercent(tl);
            double dw = jsonObject.optDouble(Words2SerializerConstants.dwPlayed);
            stats.percentDW = toPercent(dw);
            double tw = jsonObject.optDouble(Words2SerializerConstants.twPlayed);
            stats.percentTW = toPercent(tw);

            double dlLM = jsonObject.optDouble(Words2SerializerConstants.dlPlayedLastMonth);
            stats.percentDLLastMonth = toPercent(dlLM);
            double tlLM = jsonObject.optDouble(Words2SerializerConstants.tlPlayedLastMonth);
            stats.percentTLLastMonth = toPercent(tlLM);
            double dwLM = jsonObject.optDouble(Words2SerializerConstants.dwPlayedLastMonth);
            stats.percentDWLastMonth = toPercent(dwLM);
            double twLM = jsonObject.optDouble(Words2SerializerConstants.twPlayedLastMonth);
            stats.percentTWLastMonth = toPercent(twLM);

            stats.totalScoreAllTime = jsonObject.optInt(Words2SerializerConstants.totalScore);
            stats.totalMoves = jsonObject.optInt(Words2SerializerConstants.totalMoves);

            JSONObject currentGameScoreJson = jsonObject.optJSONObject(Words2SerializerConstants.currentGameScoreAgainst);
            if (currentGameScoreJson != null) {
                stats.currentGameUserScore = currentGameScoreJson.optInt(Words2SerializerConstants.score);
                stats.currentGameOpponentScore = currentGameScoreJson.optInt(Words2SerializerConstants.oppScore);
            }

            JSONObject lastGameScoreJson = jsonObject.optJSONObject(Words2SerializerConstants.lastGameScoreAgainst);
            if (lastGameScoreJson != null) {
                stats.lastGameUserScore = lastGameScoreJson.optInt(Words2SerializerConstants.score);
                stats.lastGameOpponentScore = lastGameScoreJson.optInt(Words2SerializerConstants.oppScore);
            }

            // The same four ratio keys are read inside the current-game and last-game objects,
            // reusing the dl, dw, tl and tw locals; a missing nested object leaves those percent
            // fields unset.
            JSONObject currentBonusTildJson = jsonObject.optJSONObject(Words2SerializerConstants.currentGameBonusTiles);
            if (currentBonusTildJson != null) {
                dl = currentBonusTildJson.optDouble(Words2SerializerConstants.dlPlayed);
                stats.percentCurrentGameDLPlayed = toPercent(dl);
                dw = currentBonusTildJson.optDouble(Words2SerializerConstants.dwPlayed);
                stats.percentCurrentGameDWPlayed = toPercent(dw);
                tl = currentBonusTildJson.optDouble(Words2SerializerConstants.tlPlayed);
                stats.percentCurrentGameTLPlayed = toPercent(tl);
                tw = currentBonusTildJson.optDouble(Words2SerializerConstants.twPlayed);
                stats.percentCurrentGameTWPlayed = toPercent(tw);
            }

            JSONObject lastBonusTildJson = jsonObject.optJSONObject(Words2SerializerConstants.lastGameBonusTiles);
            if (lastBonusTildJson != null) {
                dl = lastBonusTildJson.optDouble(Words2SerializerConstants.dlPlayed);
                stats.percentLastGameDLPlayed = toPercent(dl);
                dw = lastBonusTildJson.optDouble(Words2SerializerConstants.dwPlayed);
                stats.percentLastGameDWPlayed = toPercent(dw);
                tl = lastBonusTildJson.optDouble(Words2SerializerConstants.tlPlayed);
                stats.percentLastGameTLPlayed = toPercent(tl);
                tw = lastBonusTildJson.optDouble(Words2SerializerConstants.twPlayed);
                stats.percentLastGameTWPlayed = toPercent(tw);
            }

        }
        return stats;
    }

    /**
     * Maps stats entries to four fixed labels by comparing both ids in each key with the signed-in
     * user's id. With user 42, key 42_7 goes under user_opponent, 7_42 under opponent_user, 42_42
     * under user_user and 7_7 under opponent_opponent. When two keys land on the same label, only
     * the one iterated last is kept, since put replaces. Returns null when no user id is
     * available.
     */
    @Override
    public HashMap<String, UserStats> parseBigDataRivalStats(JSONObject json) throws JSONException {
        HashMap<String, UserStats> userStats = new HashMap<>();
        long userId;
        try {
            userId = Words2Application.getInstance().getUserCenter().getUserId();
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
            // The lookup failure is reported through the application before returning, so callers
            // must treat null as having no signed-in user.
            return null;
        }
        String userIdStr = String.valueOf(userId);
        Iterator<String> keys = json.keys();
        while(keys.hasNext()){
            String key = keys.next();
            // Each key must contain at least one underscore, because the second segment is read
            // below.
            String[] idsArray = key.split("_");
            JSONObject jsonObject = json.getJSONObject(key);
            // parseBigData only looks at the first key of its argument, so each entry is copied
            // into its own one-key object and parsed alone.
            JSONObject singleJson = new JSONObject();
            singleJson.put(key, jsonObject);
            UserStats stats = parseBigData(singleJson);
            // The ids are compared as text, so they match only when written exactly as
            // String.valueOf prints the user id.
            if (idsArray[0].equals(userIdStr)) {
                if (idsArray[1].equals(userIdStr)) {
                    userStats.put("user_user", stats);
                } else {
                    userStats.put("user_opponent", stats);
                }
            } else {
                if (idsArray[1].equals(userIdStr)) {
                    userStats.put("opponent_user", stats);
                } else {
                    userStats.put("opponent_opponent", stats);
                }
            }
        }

        return userStats;
    }

    @Override
    public UserStats parseBigDataUserStats(JSONObject json) throws JSONException {
        return parseBigData(json);
    }

    /**
     * Keeps only entries whose two ids are equal, keyed by that id: 42_42 is stored under 42,
     * while 42_7 is parsed and then dropped. A key whose segments are not numbers is skipped
     * without any log.
     */
    @Override
    public HashMap<Long, UserStats> parseBigDataUsersStats(JSONObject json) throws JSONException {
        HashMap<Long, UserStats> userStats = new HashMap<>();
        Iterator<String> keys = json.keys();
        while(keys.hasNext()){
            String key = keys.next();
            String[] idsArray = key.split("_");
            JSONObject jsonObject = json.getJSONObject(key);
            JSONObject singleJson = new JSONObject();
            singleJson.put(key, jsonObject);
            // Every entry is parsed before the id check, so dropped entries still cost a full
            // parse.
            UserStats stats = parseBigData(singleJson);
            try {
                long id = Long.parseLong(idsArray[0]);
                long id1 = Long.parseLong(idsArray[1]);
                if (id == id1) {
                    userStats.put(id, stats);
                }
            } catch (NumberFormatException e) {
            }
        }

        return userStats;
    }
}
