/*
 * Turns server JSON replies into stats and community models. Community streams and per-timeline
 * Words2UserStats are read and written through the injected Gson. Big-data stats replies, keyed by
 * pairs like "1_2", are read field by field in parseBigData. parseBigDataUsersStats and
 * parseBigDataRivalStats rewrap each pair entry alone in a single-key object, because parseBigData
 * reads the id from its input's first key. The rival variant then files each entry by which side
 * of the pair is the signed-in user. The only state is the Gson, which is also handed to the base
 * class.
 */
package com.meldelix.words2.serialization;

import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.google.gson.Gson;

import com.meldelix.words2.datamodel.CommunityUser;
import com.meldelix.words2.datamodel.Words2UserStats;
import com.meldelix.wwf3.Words2Constants.CommunityStreamType;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Words2Serializer extends Serializer implements IWords2Serializer
{
    /**
     * The same Gson instance given to the base constructor; every Gson-based read and write in
     * this class goes through it.
     */
    private final Gson gson;

    @Inject
    public Words2Serializer(EventBus eventBus, ExceptionLogger exceptionLogger, IFeatureManager featureManager, @Named("wf_autovalue_gson") Gson gson)
    {
        super(eventBus, exceptionLogger, featureManager, gson);
        this.gson = gson;
    }

    /**
     * One array of users per stream type, keyed by the type's param value; each user is read by
     * the Gson from the model's own fields. Types absent from the object are left out of the map.
     */
    @Override
    public Map<CommunityStreamType, List<CommunityUser>> parseCommunityStream(JSONObject json) throws JSONException
    {
        // Sized for every stream type, since each type gets at most one entry.
        HashMap<CommunityStreamType, List<CommunityUser>> streams = new HashMap<>(CommunityStreamType.values().length);
        for (CommunityStreamType type : CommunityStreamType.values()) {
            // optJSONArray gives null for a missing key or a non-array value, so such a type is
            // left out instead of throwing.
            JSONArray users = json.optJSONArray(type.getParamValue());
            if (users != null) {
                // A mutable list, since the manager filters the streams in place.
                streams.put(type, new ArrayList<>(Arrays.asList(gson.fromJson(users.toString(), CommunityUser[].class))));
            }
        }
        return streams;
    }

    @Override
    public JSONObject serializeCommunityStream(Map<CommunityStreamType, List<CommunityUser>> streams) throws JSONException
    {
        JSONObject json = new JSONObject();
        // Each list goes through Gson to a JSON string and is then re-read as a JSONArray, so
        // users are written with the field names the Gson model uses; an empty map gives {}.
        for (Map.Entry<CommunityStreamType, List<CommunityUser>> stream : streams.entrySet()) {
            json.put(stream.getKey().getParamValue(), new JSONArray(gson.toJson(stream.getValue())));
        }
        return json;
    }

    /**
     * Keyed by user id (as the users/user_stats reply), each holding the stats per requested
     * timeline.
     */
    @Override
    public LongSparseArray<Map<String, Words2UserStats>> parseUserStats(JSONObject json) throws JSONException
    {
        LongSparseArray<Map<String, Words2UserStats>> usersStats = new LongSparseArray<>();
        Iterator<String> userIds = json.keys();
        while (userIds.hasNext()) {
            String userId = userIds.next();
            // getJSONObject throws JSONException if a user's value is not an object, which aborts
            // the whole parse and discards users already read.
            JSONObject timelinesObj = json.getJSONObject(userId);
            Map<String, Words2UserStats> timelines = new HashMap<>();
            Iterator<String> timelineKeys = timelinesObj.keys();
            while (timelineKeys.hasNext()) {
                String timeline = timelineKeys.next();
                timelines.put(timeline, parseStats(timelinesObj.getJSONObject(timeline)));
            }
            // Long.parseLong throws an unchecked NumberFormatException for a non-numeric key such
            // as "abc", ending the parse; JSON object keys are unique, so no user is overwritten.
            usersStats.put(Long.parseLong(userId), timelines);
        }
        return usersStats;
    }

    @Override
    public Words2UserStats parseStats(JSONObject json) throws JSONException
    {
        // Goes through the object's string form so Gson maps the fields by the model's own names.
        return gson.fromJson(json.toString(), Words2UserStats.class);
    }

    @Override
    public UserStats parseBigDataUserStats(JSONObject jsonObject) throws JSONException
    {
        // Expects a single-key object such as {"1_1":{...}}; the result is null when the key's
        // first id is not a valid int.
        return parseBigData(jsonObject);
    }

    @Override
    public HashMap<Long, UserStats> parseBigDataUsersStats(JSONObject jsonObject) throws JSONException
    {
        HashMap<Long, UserStats> map = new HashMap<>();
        // Unpack each map
        Iterator<String> itr = jsonObject.keys();
        while (itr.hasNext()) {
            // String looks like this: "1_2"
            String userIdPair = itr.next();
            // "12_34" gives ["12","34"]; a key without "_" gives one element, and userIds[1] then
            // throws ArrayIndexOutOfBoundsException, which the catch below does not handle.
            String[] userIds = userIdPair.split("_");

            // Get the stats map inside of this li
            JSONObject jsonStatsObj = jsonObject.getJSONObject(userIdPair);

            // Add it back in for parsing
            JSONObject temp = new JSONObject();
            // parseBigData reads only the first key of its input, so each entry is rewrapped alone
            // under its own key.
            temp.put(userIdPair, jsonStatsObj);

            // Make a new model binding it to the raw json
            UserStats stats = parseBigData(temp);

            // Parse user ids
            try {
                long userId0 = Long.parseLong(userIds[0]);
                long userId1 = Long.parseLong(userIds[1]);
                // Only self-pairs are kept, keyed by that id: "7_7" is stored under 7, while "7_9"
                // is parsed but dropped.
                if (userId0 == userId1) {

                    map.put(userId0, stats);
                }
            } catch (NumberFormatException ex) {
                // Entries whose ids can't be parsed are skipped
            }
        }
        return map;
    }

    @Override
    public HashMap<String, UserStats> parseBigDataRivalStats(JSONObject jsonObject) throws JSONException
    {
        HashMap<String, UserStats> map = new HashMap<>();
        long userId;
        try {
            // The signed-in user's id decides which side of each pair counts as the user; with no
            // user, the exception is reported and null is returned rather than an empty map.
            userId = Words2Application.getInstance().getUserCenter().getUserId();
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
            return null;
        }
        // Ids are compared as strings, so a key written as "05" would not match user 5.
        String strUserId = String.valueOf(userId);

        // Unpack each map
        Iterator<String> itr = jsonObject.keys();
        while (itr.hasNext()) {
            // String looks like this: "1_2"
            String userIdPair = itr.next();
            // As in parseBigDataUsersStats, a key without "_" makes userIds[1] throw
            // ArrayIndexOutOfBoundsException.
            String[] userIds = userIdPair.split("_");

            // Get the stats map inside of this li
            JSONObject jsonStatsObj = jsonObject.getJSONObject(userIdPair);

            // Add it back in for parsing
            JSONObject temp = new JSONObject();
            // The entry is rewrapped alone so parseBigData takes its server id from this pair's
            // key.
            temp.put(userIdPair, jsonStatsObj);

            // Make a new model binding it to the raw json
            UserStats stats = parseBigData(temp);

            // Add to the map
            if (userIds[0].equals(strUserId)) {
                // With user 5, "5_5" gives user_user and "5_8" gives user_opponent; a later pair
                // of the same kind replaces the earlier one.
                if (userIds[1].equals(strUserId)) {
                    // User vs User
                    map.put("user_user", stats);
                } else {
                    // User vs another Opponent
                    map.put("user_opponent", stats);
                }
            } else {
                // With user 5, "8_5" gives opponent_user and "8_9" gives opponent_opponent.
                if (userIds[1].equals(strUserId)) {
                    // Opponent vs User
                    map.put("opponent_user", stats);
                } else {
                    // Opponent vs Opponent
                    map.put("opponent_opponent", stats);
                }
            }
        }
        // Holds at most four keys, one per side combination.
        return map;
    }

    /**
     * Fills a fresh UserStats from the first key of a single-key object. The key's first id
     * becomes the server id, and the key's value supplies the stats fields. Missing numbers fall
     * back to optInt's 0 or optDouble's NaN. An input with no keys returns the blank model rather
     * than null.
     */
    protected UserStats parseBigData(JSONObject json) throws JSONException
    {
        UserStats userStats = new UserStats();

        JSONObject statsObj = null;
        // Unpack server
        Iterator<String> itr = json.keys();
        // Only the first key is read and any others are ignored, which is why callers pass one
        // entry at a time.
        if (itr.hasNext()) {
            // String looks like this: "1_2"
            String userIdPair = itr.next();
            String[] userIds = userIdPair.split("_");

            // Get JSON object for user ID
            statsObj = json.getJSONObject(userIdPair);

            // Parse user Id
            try {
                // Only the first id of the pair is kept; Integer.parseInt fails on non-numeric
                // text and on ids beyond int range, and the whole method then returns null.
                int userId = Integer.parseInt(userIds[0]);
                userStats.setServerId(userId);
            } catch (NumberFormatException ex) {
                Log.e(Words2Serializer.class.getName(), "Could not parse user id from json");
                return null;
            }
        }

        // statsObj is null only when the input object had no keys.
        if (statsObj != null) {
            // "winLossCount": {
            //     "winCount": 2,
            //     "lossCount": 1,
            //     "tieCount": 0
            // },
            JSONObject winLossObj = statsObj.optJSONObject("winLossCount");
            if (winLossObj != null) {
                // Nested counts default to 0 if missing, but the whole block is skipped, leaving
                // the model's values, when winLossCount itself is absent.
                userStats.numWins = winLossObj.optInt("winCount");
                userStats.numLosses = winLossObj.optInt("lossCount");
                userStats.numTies = winLossObj.optInt("tieCount");
            }

            // "gamesPlayed": 3,
            userStats.numGames = statsObj.optInt("gamesPlayed");

            // "averageGameScore": 30.25,
            userStats.averageGameScore = statsObj.optDouble("averageGameScore");

            // "highestGameScore": { "score": 100 },
            JSONObject highestObj = statsObj.optJSONObject("highestGameScore");
            if (highestObj != null) {
                userStats.highestGameScore = highestObj.optInt("score");
            }

            // "lowestGameScore": { "score": 20 },
            JSONObject loestObj = statsObj.optJSONObject("lowestGameScore");
            if (loestObj != null) {
                userStats.lowestGameScore = loestObj.optInt("score");
            }

            // "currentWinStreak": 2,
            userStats.currentWinStreak = statsObj.optInt("currentWinStreak");

            // "bestWinStreak": 3,
            userStats.bestWinStreak = statsObj.optInt("bestWinStreak");

            // "uniqueWordsCount": 2,
            userStats.uniqueWordsCount = statsObj.optInt("uniqueWordsCount");

            // "distanceOfTiles": 23,
            userStats.distanceOfTiles = statsObj.optInt("distanceOfTiles");

            // "playedAll7TilesCount": 3,
            userStats.playedAll7TilesCount = statsObj.optInt("playedAll7TilesCount");

            // "unique2LetterWordsCount": 3,
            userStats.unique2LetterWordsCount = statsObj.optInt("unique2LetterWordsCount");

            // "unique3LetterWordsCount": 3,
            userStats.unique3LetterWordsCount = statsObj.optInt("unique3LetterWordsCount");

            // "uniqueScarceWordsCount": 3,
            userStats.uniqueJQXZWordsCount = statsObj.optInt("uniqueScarceWordsCount");

            // Parse JSON Object
            // "moveScoreGraph": {
            //     "bucket1": 2,
            //     "bucket2": 0,
            //     "bucket3": 0,
            //     "bucket4": 1,
            //     "bucket5": 6.5,
            //     "bucket6": 0,
            //     "bucketN": 0
            // }
            JSONObject moveScoreGraphObj = statsObj.optJSONObject("moveScoreGraph");
            if (moveScoreGraphObj != null) {
                userStats.moveScoreJson = moveScoreGraphObj.toString();
                // The average move score is read from the bucket5 entry alone, defaulting to 0
                // rather than NaN; the full graph is kept as its JSON text.
                userStats.averageMoveScore = moveScoreGraphObj.optDouble("bucket5", 0);
            }

            // "moveScoreGraphLastMonth": {
            //     "bucket1": 2,
            //     "bucket2": 0,
            //     "bucket3": 0,
            //     "bucket4": 1,
            //     "bucket5": 6.5,
            //     "bucket6": 0,
            //     "bucketN": 0
            // },
            JSONObject moveScoreGraphLastMonthObj = statsObj.optJSONObject("moveScoreGraphLastMonth");
            if (moveScoreGraphLastMonthObj != null) {
                userStats.moveScoreJsonLastMonth = moveScoreGraphLastMonthObj.toString();
                userStats.averageMoveScoreLastMonth = moveScoreGraphLastMonthObj.optDouble("bucket5", 0);
            }

            // "longestWord": {
            //     "score": ,
            //     "word": "",
            //     "board": "",
            //     "date": "",
            //     "gameId": "",
            //     "lastMove": [
            //         "","","","","",""
            //     ]
            // },
            JSONObject longWordObj = statsObj.optJSONObject("longestWord");
            if (longWordObj != null) {
                // optString gives "" for a missing word.
                userStats.longestWord = longWordObj.optString("word");
                userStats.longestWordScore = longWordObj.optInt("score");
            }

            // "longestWordLastMonth": {
            //     "word": "",
            //     "score": 5,
            //     "board": "",
            //     "date": "",
            //     "gameId": "",
            //     "lastMove": [
            //         "","","","","",""
            //     ]
            // },
            JSONObject longWordLastMonthObj = statsObj.optJSONObject("longestWordLastMonth");
            if (longWordLastMonthObj != null) {
                userStats.longestWordLastMonth = longWordLastMonthObj.optString("word");
                userStats.longestWordLastMonthScore = longWordLastMonthObj.optInt("score");
            }

            // "topMove": {
            //     "score": 7,
            //     "action": "",
            //     "board": "",
            //     "moveTiles": [],
            //     "wordsInMove": [
            //         "GERATE","NATE","JAM","ATE","GERATE"
            //     ],
            //     "date": "",
            //     "gameId": "",
            //     "lastMove": []
            // },
            JSONObject topWordObj = statsObj.optJSONObject("topMove");
            if (topWordObj != null) {
                JSONArray topWords = topWordObj.optJSONArray("wordsInMove");
                // Only the longest word of the move is kept, so the sample
                // ["GERATE","NATE","JAM",...] gives "GERATE"; an empty or missing array leaves
                // topWord untouched while the score is still read.
                if (topWords != null && topWords.length() > 0) {
                    userStats.topWord = parseLocalNotifications(topWords);
                }
                userStats.topWordScore = topWordObj.optInt("score");
            }

            // "topMoveLastMonth": {
            //     "score": 9,
            //     "action": "",
            //     "moveTiles": [],
            //     "board": "",
            //     "wordsInMove": [
            //         "TA","BE","GEA","AGE","AS","NEAT"
            //     ],
            //     "date": "",
            //     "gameId": "",
            //     "lastMove": []
            // },
            JSONObject topWordLastMonthObj = statsObj.optJSONObject("topMoveLastMonth");
            if (topWordLastMonthObj != null) {
                JSONArray topWords = topWordLastMonthObj.optJSONArray("wordsInMove");
                if (topWords != null && topWords.length() > 0) {
                    // Same longest-word rule: the sample ["TA","BE","GEA","AGE","AS","NEAT"] gives
                    // "NEAT".
                    userStats.topWordLastMonth = parseLocalNotifications(topWords);
                }
                userStats.topWordLastMonthScore = topWordLastMonthObj.optInt("score");
            }

            // "thirtyPointWordCount": 1,
            userStats.numAbove30 = statsObj.optInt("thirtyPointWordCount");

            // "thirtyPointWordCountLastMonth": 1,
            userStats.numAbove30LastMonth = statsObj.optInt("thirtyPointWordCountLastMonth");

            // "fiftyPointWordCount": 1,
            userStats.numAbove50 = statsObj.optInt("fiftyPointWordCount");

            // "fiftyPointWordCountLastMonth": 1,
            userStats.numAbove50LastMonth = statsObj.optInt("fiftyPointWordCountLastMonth");

            // "hundredPointWordCount": 0,
            userStats.numAbove100 = statsObj.optInt("hundredPointWordCount");

            // "hundredPointWordCountLastMonth": 1,
            userStats.numAbove100LastMonth = statsObj.optInt("hundredPointWordCountLastMonth");

            // "dlPlayed": 1.1,
            userStats.percentDL = toPercent(statsObj.optDouble("dlPlayed"));

            // "tlPlayed": 0.4,
            userStats.percentTL = toPercent(statsObj.optDouble("tlPlayed"));

            // "dwPlayed": 0.2,
            userStats.percentDW = toPercent(statsObj.optDouble("dwPlayed"));

            // "twPlayed": 0.6,
            userStats.percentTW = toPercent(statsObj.optDouble("twPlayed"));

            // "dlPlayedLastMonth": 6.0,
            userStats.percentDLLastMonth = toPercent(statsObj.optDouble("dlPlayedLastMonth"));

            // "tlPlayedLastMonth": 0.4,
            userStats.percentTLLastMonth = toPercent(statsObj.optDouble("tlPlayedLastMonth"));

            // "dwPlayedLastMonth": 0.2,
            userStats.percentDWLastMonth = toPercent(statsObj.optDouble("dwPlayedLastMonth"));

            // "twPlayedLastMonth": 0.6,
            userStats.percentTWLastMonth = toPercent(statsObj.optDouble("twPlayedLastMonth"));

            // "totalScore": 150,
            userStats.totalScoreAllTime = statsObj.optInt("totalScore");

            userStats.totalMoves = statsObj.optInt("totalMoves");

            // "currentGameScoreAgainst": {
            //     "score": 50,
            //     "oppScore": 30
            // },
            JSONObject currentGameScoreObj = statsObj.optJSONObject("currentGameScoreAgainst");
            if (currentGameScoreObj != null) {
                userStats.currentGameUserScore = currentGameScoreObj.optInt("score");
                userStats.currentGameOpponentScore = currentGameScoreObj.optInt("oppScore");
            }

            // "lastGameScoreAgainst": {
            //     "score": 20,
            //     "oppScore": 10
            // },
            JSONObject lastGameScoreObj = statsObj.optJSONObject("lastGameScoreAgainst");
            if (lastGameScoreObj != null) {
                userStats.lastGameUserScore = lastGameScoreObj.optInt("score");
                userStats.lastGameOpponentScore = lastGameScoreObj.optInt("oppScore");
            }

            // "currentGameBonusTiles": {
            //     "dlPlayed": 0.5,
            //     "tlPlayed": 0.5,
            //     "dwPlayed": 0.5,
            //     "twPlayed": 0.5
            // },
            JSONObject currentGameBonusObj = statsObj.optJSONObject("currentGameBonusTiles");
            if (currentGameBonusObj != null) {
                // Each fraction passes through toPercent: 0.5 gives 50, a value above 1.0 such as
                // the 1.1 sample gives 100, and a missing key gives NaN, which becomes 0.
                userStats.percentCurrentGameDLPlayed = toPercent(currentGameBonusObj.optDouble("dlPlayed"));
                userStats.percentCurrentGameDWPlayed = toPercent(currentGameBonusObj.optDouble("dwPlayed"));
                userStats.percentCurrentGameTLPlayed = toPercent(currentGameBonusObj.optDouble("tlPlayed"));
                userStats.percentCurrentGameTWPlayed = toPercent(currentGameBonusObj.optDouble("twPlayed"));
            }

            // "lastGameBonusTiles": {
            //     "dlPlayed": 0.2,
            //     "tlPlayed": 0,
            //     "dwPlayed": 0,
            //     "twPlayed": 0
            // },
            JSONObject lastGameBonusObj = statsObj.optJSONObject("lastGameBonusTiles");
            if (lastGameBonusObj != null) {
                userStats.percentLastGameDLPlayed = toPercent(lastGameBonusObj.optDouble("dlPlayed"));
                userStats.percentLastGameDWPlayed = toPercent(lastGameBonusObj.optDouble("dwPlayed"));
                userStats.percentLastGameTLPlayed = toPercent(lastGameBonusObj.optDouble("tlPlayed"));
                userStats.percentLastGameTWPlayed = toPercent(lastGameBonusObj.optDouble("twPlayed"));
            }
        }
        // Returned even when no stats object was found, so an empty input yields a blank model
        // rather than null.
        return userStats;
    }

    // If we're passed 1, then we might be out of range. Highest percent
    // is 100%
    private static int toPercent(double largePercent)
    {
        // Clamps to 0..100. For example, 1.5 gives 100, -0.2 gives 0, and 0.437 gives 44. Exactly
        // 1.0 passes through and rounds to 100. NaN passes both checks, and Math.round of NaN is
        // 0.
        if (largePercent > 1.0) {
            return 100;
        }

        // floats can be negative, and the decimal can get shifted.
        // Lowest percentage is 0.
        if (largePercent < 0) {
            return 0;
        }

        // This converts 0.43 to the int 43.
        return Math.round(((float) largePercent) * 100.0f);
    }

    // Returns the longest word in the array (the first one on ties)
    private static String parseLocalNotifications(JSONArray wordsArray) throws JSONException
    {
        // A word must be strictly longer to replace the current one, so an array of empty strings
        // returns "".
        String longestWord = "";
        if (wordsArray != null) {
            for (int i = 0, len = wordsArray.length(); i < len; i++) {
                String word = wordsArray.getString(i);
                if (word.length() > longestWord.length()) {
                    longestWord = word;
                }
            }
        }
        return longestWord;
    }
}
