/*
 * Converts JSON responses from the server into challenge objects: challenges, their goals, final
 * and per-goal rewards, interval rewards, and per-type opt-in states. Public parse methods take a
 * response and either read an array from it or find one challenge by id through findChallengeJson.
 * Each element is handed to a single-item parser. Free-form nested sections become LinkedTreeMaps
 * through the injected Gson, badges are created through the BadgeRepository, and JSON failures go
 * to the ExceptionLogger instead of being thrown. The list, map and goal parsers, except
 * parseChallengeIntervalRewards, clear their result on a failure, so callers get every item or
 * none; single-item parsers return null instead. Every created challenge, goal and reward starts
 * in an INVALID state.
 */
package com.meldelix.words2.challenge.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameLanguage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-call state, only the three injected collaborators, so one instance serves every
 * parse.
 */
@Singleton
public class ChallengeSerializer implements ChallengeSerializerConstants {
    /**
     * Gson bound under the "challenge_gson" name; it turns free-form JSON sections into maps and
     * star threshold text into an integer list.
     */
    private Gson gson;
    private ExceptionLogger exceptionLogger;
    private BadgeRepository badgeRepository;

    /**
     * ChallengeSerializer_Factory calls this constructor with values taken from its providers.
     */
    @Inject
    public ChallengeSerializer(@Named("challenge_gson") Gson gson,
                               ExceptionLogger exceptionLogger,
                               BadgeRepository badgeRepository) {
        this.gson = gson;
        this.exceptionLogger = exceptionLogger;
        this.badgeRepository = badgeRepository;
    }

    @Nullable
    public JSONObject getChallengeJsonFromZoomResponse(@NonNull JSONObject zoomResponse, @NonNull String clientType, int appVersionCode) {
        try {
            JSONObject challengeJson = zoomResponse.getJSONObject("challenge");
            // Check min version code was provided.
            JSONObject minVersions = challengeJson.getJSONObject("min_versions");
            if (isMinVersionMet(minVersions, clientType, appVersionCode)) {
                return challengeJson;
            }
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
        }
        return null;
    }

    /**
     * The minimum is stored as text and parsed as a float before it is compared with the int code.
     * Example: "412" with code 412 or 413 gives true, with code 411 gives false. A min_versions
     * object with no key for this client type gives false, so the challenge is withheld.
     * Non-numeric text is logged and also gives false.
     */
    private boolean isMinVersionMet(@NonNull JSONObject minVersions, @NonNull String clientType, int appVersionCode) {
        try {
            if (minVersions.has(clientType)) {
                float minVersion = Float.parseFloat(minVersions.getString(clientType));
                return (minVersion <= appVersionCode);
            }
        } catch (JSONException | NumberFormatException e) {
            exceptionLogger.caughtException(e);
        }
        return false;
    }

    /**
     * The match is exact and case-sensitive, so "Challenge_Completion" or an absent "event" key
     * gives false.
     */
    public boolean isChallengeCompletionEventFromZoomResponse(@NonNull JSONObject zoomResponse) {
        if (zoomResponse.has("event")) {
            String event = zoomResponse.optString("event");
            return "challenge_completion".equals(event);
        }
        return false;
    }

    @NonNull
    public Map<ChallengeType, ChallengeOptInStatus> parseOptInStates(@NonNull JSONObject challengeTypesJson) {
        Map<ChallengeType, ChallengeOptInStatus> optInStates = new HashMap<>();
        try {
            JSONObject json = challengeTypesJson.getJSONObject("challenge_types");
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String challengeTypeKey = keys.next();
                ChallengeType challengeType = ChallengeType.fromServerKey(challengeTypeKey);
                if (challengeType != ChallengeType.INVALID) {
                    ChallengeOptInStatus userOptIn = ChallengeOptInStatus.fromServerKey(json.getString(challengeType.getServerKey()));
                    optInStates.put(challengeType, userOptIn);
                }
            }
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
            optInStates.clear();
        }
        return optInStates;
    }

    @NonNull
    public List<Challenge> parseChallenges(@NonNull JSONObject zoomResponse) {
        List<Challenge> challenges = new ArrayList<>();
        try {
            JSONArray json = zoomResponse.getJSONArray("challenges");
            for (int i = 0; i < json.length(); i++) {
                JSONObject challengeJson = json.getJSONObject(i);
                Challenge challenge = parseChallenge(challengeJson);
                if (challenge != null) {
                    challenges.add(challenge);
                }
            }
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
            challenges.clear();
        }
        return challenges;
    }

    @Nullable
    public Challenge parseChallenge(@NonNull JSONObject json) {
        try {
            // First the challenge itself.
            long id = json.getLong("id");
            ChallengeType challengeType = ChallengeType.fromServerKey(json.getString("type"));
            ChallengeStatus status = ChallengeStatus.fromServerKey(json.optString("status"));
            Date startedAt = DateUtils.dateFromISO8601(json.getString("started_at"));
            Date endedAt = DateUtils.dateFromISO8601(json.getString("ended_at"));
            Date updatedAt = DateUtils.dateFromISO8601(json.getString("updated_at"));
            // Defaults to the moment of parsing when the server sends no "visible_at".
            Date visibleAt = new Date();
            if (json.has("visible_at")) {
                visibleAt = DateUtils.dateFromISO8601(json.getString("visible_at"));
            }
            String name = json.optString("name");

            // If no challenge config data is provided just keep the empty map.
            Map<String, Object> challengeConfigData = new LinkedTreeMap<>();
            if (json.has("challenge_config_data")) {
                String configData = json.optString("challenge_config_data");
                // The value may be a nested object or a JSON-encoded string, since optString
                // yields the JSON text in both cases. Empty text and the literal text "null" are
                // skipped.
                if (!TextUtils.isEmpty(configData) && !TextUtils.equals(configData, "null")) {
                    try {
                        // A parse failure is only logged, so the challenge is still built with an
                        // empty config map.
                        challengeConfigData = parseLinkedTreeMap(new JSONObject(configData));
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }

            // Previous progress values are merged over the config map, so they replace any config
            // entries named "progress", "goal_value" or "completed". Example: a config
            // {"progress":"1"} with previous progress 4 ends up holding "4".
            Map<String, Object> previousProgress = parsePreviousProgress(json);
            challengeConfigData.putAll(previousProgress);
            // State is not part of the json; it starts as INVALID.
            ChallengeState state = ChallengeState.INVALID;

            // Challenge win conditions may be present (or like the config map may be excluded entirely).
            List<ChallengeWinCondition> winConditions = null;
            // winConditions stays null when the key is absent and becomes an empty list when the
            // array is empty, so callers can tell the two cases apart.
            if (json.has("win_conditions")) {
                winConditions = new ArrayList<>();
                JSONArray jsonArray = json.getJSONArray("win_conditions");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject winConditionJson = jsonArray.getJSONObject(i);
                    Iterator<String> keys = winConditionJson.keys();
                    // Only the first key of each condition object is read. An entry with no keys,
                    // or whose first key maps to INVALID, is skipped, while a non-object element
                    // throws and makes the whole challenge null.
                    if (keys.hasNext()) {
                        ChallengeWinConditionType winConditionType = ChallengeWinConditionType.fromServerKey(keys.next());
                        if (winConditionType != ChallengeWinConditionType.INVALID) {
                            Map<String, Object> configData = parseLinkedTreeMap(winConditionJson.getJSONObject(winConditionType.getServerKey()));
                            winConditions.add(new ChallengeWinCondition(winConditionType, configData));
                        }
                    }
                }
            }

            return new Challenge(id, state, challengeType, status,
                    startedAt, endedAt, updatedAt, false,
                    challengeConfigData, visibleAt, name, -1, winConditions);
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
            return null;
        }
    }

    @NonNull
    public List<ChallengeGoal> parseChallengeGoals(final long challengeId, @NonNull JSONObject zoomResponse) {
        List<ChallengeGoal> goals = new ArrayList<>();
        try {
            JSONArray json;
            ChallengeType challengeType;
            if (!zoomResponse.has("progress")) {
                // Just in case the goals are not imediately provided on the json.
                JSONObject challengeJson = findChallengeJson(challengeId, zoomResponse);
                challengeType = ChallengeType.fromServerKey(challengeJson.getString("type"));
                json = challengeJson.getJSONArray("progress");
            } else {
                challengeType = ChallengeType.fromServerKey(zoomResponse.getString("type"));
                json = zoomResponse.getJSONArray("progress");
            }

            // Goals for which parseChallengeGoal returns null are skipped; any exception in this
            // loop clears every goal already added.
            for (int i = 0; i < json.length(); i++) {
                JSONObject goalJson = json.getJSONObject(i);
                ChallengeGoal goal = parseChallengeGoal(challengeId, challengeType, goalJson);
                if (goal != null) {
                    goals.add(goal);
                }
            }
        } catch (JSONException | NullPointerException e) {
            exceptionLogger.caughtException(e);
            goals.clear();
        }
        return goals;
    }

    @Nullable
    private JSONObject findChallengeJson(long challengeId, @NonNull JSONObject json) {
        try {
            JSONArray challengeJsons = json.getJSONArray("challenges");
            for (int i = 0; i < challengeJsons.length(); i++) {
                if (challengeJsons.getJSONObject(i).getLong("id") == challengeId) {
                    return challengeJsons.getJSONObject(i);
                }
            }
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
        }
        return null;
    }

    @Nullable
    private ChallengeGoal parseChallengeGoal(long challengeId, @NonNull ChallengeType challengeType, @NonNull JSONObject json) {
        try {
            int goalIndex = json.getInt("index");
            long progress = json.getLong("progress");
            long goalValue = json.getLong("goal_value");
            boolean completed = json.optBoolean("completed", false);
            boolean attemptsMayFail = json.optBoolean("attempts_may_fail", false);
            // nextAttemptAt stays null when the key is absent or holds an empty string.
            Date nextAttemptAt = json.has("next_attempt_at") && !TextUtils.isEmpty(json.getString("next_attempt_at")) ? DateUtils.dateFromISO8601(json.getString("next_attempt_at")) : null;
            long attemptWaitInterval = json.optLong("attempt_wait_interval", 1440);
            boolean lastAttemptFailed = json.optBoolean("last_attempt_failed", false);
            int bypassAttemptWaitCoinCost = json.optInt("bypass_attempt_wait_coin_cost", 0);

            // If no rewards field is provided, just keep the empty map and 0 score.
            long rewardScore = 0;
            Map<String, Object> rewards = new LinkedTreeMap<>();
            if (json.has("rewards")) {
                String rewardsJson = json.optString("rewards");
                if (!TextUtils.isEmpty(rewardsJson) && !TextUtils.equals(rewardsJson, "null")) {
                    try {
                        JSONObject obj = new JSONObject(rewardsJson);
                        rewards = parseLinkedTreeMap(obj);
                        // The score is read from the same rewards object, so it stays 0 when the
                        // rewards text fails to parse or has no "score" key.
                        rewardScore = obj.optLong("score", 0);
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }

            // If no attempt meta field is provided, just keep the empty map.
            Map<String, Object> attemptMeta = new LinkedTreeMap<>();
            if (json.has("attempt_meta")) {
                String attemptMetaString = json.optString("attempt_meta");
                if (!TextUtils.isEmpty(attemptMetaString) && !TextUtils.equals(attemptMetaString, "null")) {
                    try {
                        attemptMeta = parseLinkedTreeMap(new JSONObject(attemptMetaString));
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }

            ChallengeGoalType goalType = ChallengeGoalType.fromServerKey(json.getString("type"));
            String goalSubtype = json.optString("subtype");
            boolean repeatable = json.optBoolean("repeatable", false);
            // Day index is always 0 for goals built here.
            int dayIndex = 0;

            // If no goal config data is provided, just keep the empty map.
            Map<String, Object> goalConfigData = new LinkedTreeMap<>();
            if (json.has("goal_config_data")) {
                String goalConfigDataString = json.optString("goal_config_data");
                if (!TextUtils.isEmpty(goalConfigDataString) && !TextUtils.equals(goalConfigDataString, "null")) {
                    try {
                        goalConfigData = parseLinkedTreeMap(new JSONObject(goalConfigDataString));
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }

            List<Integer> starThresholds = new ArrayList<>();
            if (json.has("star_thresholds")) {
                String starThresholdsString = json.optString("star_thresholds");
                if (!TextUtils.isEmpty(starThresholdsString)
                        && !TextUtils.equals(starThresholdsString, "null")) {
                    try {
                        // Threshold text such as "[300,100,200]" becomes [100, 200, 300] after
                        // sorting. Malformed text is logged and leaves the list empty.
                        starThresholds = gson.fromJson(starThresholdsString, intListType);
                        Collections.sort(starThresholds);
                    } catch (JsonSyntaxException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }

            // An UNKNOWN goal in a weekly challenge needs, for every supported language, a map
            // under that language's code with a description key. The key is picked by whether the
            // goal has a subtype and is plural. The first language that fails the check marks the
            // goal INVALID and stops the loop.
            if (goalType == ChallengeGoalType.UNKNOWN && challengeType == ChallengeType.WEEKLY) {
                // For all supported languages and language codes to ensure the correct localized
                // strings are present.
                for (GameLanguage language : GameLanguage.getSupportedLanguages()) {
                    String languageCode = language.toLanguageCode();
                    Map<String, Object> languageConfigData = (Map<String, Object>) goalConfigData.get(languageCode);
                    if (languageConfigData == null) {
                        // Language is supported but does not provide needed localized strings, set the
                        // goal as INVALID.
                        goalType = ChallengeGoalType.INVALID;
                        break;
                    }

                    boolean allLanguageStringsFound = true;
                    boolean hasSubtype = !TextUtils.isEmpty(goalSubtype);
                    // Example: goal_value 3 with no subtype requires
                    // "weekly_challenge_goal_description_plural", and goal_value 1 or 0 with no
                    // subtype requires "weekly_challenge_goal_description". The key may sit at any
                    // depth, because doesMapContainKey searches nested maps.
                    boolean isPlural = goalValue > 1;
                    if (hasSubtype && isPlural) {
                        allLanguageStringsFound = doesMapContainKey(languageConfigData, "weekly_challenge_goal_description_subtype_plural");
                    } else if (hasSubtype && !isPlural) {
                        allLanguageStringsFound = doesMapContainKey(languageConfigData, "weekly_challenge_goal_description_subtype");
                    } else if (!hasSubtype && isPlural) {
                        allLanguageStringsFound = doesMapContainKey(languageConfigData, "weekly_challenge_goal_description_plural");
                    } else if (!hasSubtype && !isPlural) {
                        allLanguageStringsFound = doesMapContainKey(languageConfigData, "weekly_challenge_goal_description");
                    }

                    if (!allLanguageStringsFound) {
                        // Not all strings found for supported languages, set the goal as INVALID.
                        goalType = ChallengeGoalType.INVALID;
                        break;
                    }
                }
            }

            // State is not part of the json; it starts as INVALID.
            ChallengeGoalState state = ChallengeGoalState.INVALID;

            ChallengeGoal goal = new ChallengeGoal(goalIndex, challengeId, goalType, goalSubtype, state,
                    progress, goalValue, goalConfigData, completed,
                    attemptsMayFail, nextAttemptAt, attemptWaitInterval,
                    lastAttemptFailed, bypassAttemptWaitCoinCost, rewards, attemptMeta,
                    -1, repeatable, dayIndex, rewardScore, starThresholds);
            return goal;
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
            return null;
        }
    }

    @NonNull
    public List<ChallengeReward> parseChallengeRewards(final long challengeId, @NonNull JSONObject zoomResponse) {
        List<ChallengeReward> rewards = new ArrayList<>();
        try {
            JSONObject challengeJson = zoomResponse;
            if (zoomResponse.has("challenges")) {
                challengeJson = findChallengeJson(challengeId, zoomResponse);
            }
            // Parse the final rewards
            rewards.addAll(parseChallengeRewardList(challengeJson.optJSONObject("rewards"), challengeId, -1));
            // Parse intermediate rewards
            if (challengeJson.has("progress")) {
                JSONArray jsonProgress = challengeJson.getJSONArray("progress");
                for (int i = 0; i < jsonProgress.length(); i++) {
                    JSONObject jsonReward = jsonProgress.getJSONObject(i);
                    if (jsonReward.has("rewards")) {
                        JSONObject jsonRewardList = jsonReward.optJSONObject("rewards");
                        if (jsonRewardList != null) {
                            rewards.addAll(parseChallengeRewardList(jsonRewardList, challengeId, i));
                        }
                    }
                }
            }
        } catch (JSONException | NullPointerException e) {
            exceptionLogger.caughtException(e);
            rewards.clear();
        }
        return rewards;
    }

    /**
     * Returns null when the challenge has no "interval_rewards" object; otherwise it returns a map
     * from zero-based interval to its rewards. Unlike the other parsers, a bad entry is only
     * logged and skipped, and the entries already collected are kept.
     */
    public Map<Integer, List<ChallengeIntervalReward>> parseChallengeIntervalRewards(final long challengeId, @NonNull JSONObject zoomResponse) {
        Map<Integer, List<ChallengeIntervalReward>> rewards = null;
        JSONObject challenge = zoomResponse;
        if (zoomResponse.has("challenges")) {
            challenge = findChallengeJson(challengeId, zoomResponse);
        }

        JSONObject intervalRewardsJson = challenge.optJSONObject("interval_rewards");
        if (intervalRewardsJson != null) {
            rewards = new HashMap<>();

            Iterator<String> keys = intervalRewardsJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Interval key contains the day number and reward number (ex. 1.1, 2.1, 2.2)
                String[] keys2 = key.split("\\.");
                // Example: key "2.1" gives interval 1 and reward number 1, and "0.3" is clamped to
                // interval 0 by the max below. Keys such as "3" or "1.2.3" that don't split into
                // exactly two parts are skipped without a log.
                if (keys2.length == 2) {
                    try {
                        int interval = Integer.parseInt(keys2[0]);
                        int rewardNumber = Integer.parseInt(keys2[1]);

                        // Decrement interval to align to zero-indexing
                        interval = Math.max(interval - 1, 0);

                        JSONObject intervalRewardJson = intervalRewardsJson.getJSONObject(key);
                        String id = intervalRewardJson.getString("id");
                        ChallengeRewardType type = ChallengeRewardType.fromServerKey(intervalRewardJson.getString("type"));
                        JSONObject badgeJson = intervalRewardJson.optJSONObject("badge");
                        long badgeId = -1;
                        BadgeController badge;
                        // badgeId stays -1 when there is no "badge" object or the repository
                        // returns no badge.
                        if (badgeJson != null && (badge = badgeRepository.createBadge(badgeJson.toString())) != null) {
                            badgeId = badge.id();
                        }
                        ChallengeIntervalRewardState intervalRewardState = ChallengeIntervalRewardState.INVALID;

                        // Rewards of INVALID type are dropped. Within each interval, rewards are
                        // kept in key iteration order, not sorted by reward number.
                        if (type != ChallengeRewardType.INVALID) {
                            List<ChallengeIntervalReward> intervalRewards = rewards.get(interval);
                            if (intervalRewards == null) {
                                intervalRewards = new ArrayList<>();
                                rewards.put(interval, intervalRewards);
                            }

                            ChallengeIntervalReward intervalReward = new ChallengeIntervalReward(challengeId, type, id, rewardNumber, interval, intervalRewardState, badgeId);
                            intervalRewards.add(intervalReward);
                        }
                    } catch (NumberFormatException | JSONException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
            }
        }
        return rewards;
    }

    @NonNull
    private List<ChallengeReward> parseChallengeRewardList(@NonNull JSONObject json, long challengeId, long goalIndex) {
        List<ChallengeReward> rewards = new ArrayList<>();
        try {
            ChallengeRewardState state = ChallengeRewardState.INVALID;

            JSONArray jsonRewards = json.optJSONArray("badges");
            // The repository check stops the badge loop when no BadgeRepository is present, and
            // badges the repository can't create are skipped.
            for (int i = 0; jsonRewards != null && badgeRepository != null && i < jsonRewards.length(); i++) {
                JSONObject jsonReward = jsonRewards.getJSONObject(i);

                BadgeController badge;
                if ((badge = badgeRepository.createBadge(jsonReward.toString())) != null) {
                    // The badge reward's id is the created badge's numeric id written as decimal
                    // text.
                    ChallengeReward reward = new ChallengeReward(i, challengeId, goalIndex,
                            ChallengeRewardType.BADGE, Long.toString(badge.id()), state,
                            new LinkedTreeMap<String, Object>());
                    rewards.add(reward);
                }
            }

            jsonRewards = json.optJSONArray("packages");
            for (int i = 0; jsonRewards != null && i < jsonRewards.length(); i++) {
                JSONObject jsonReward = jsonRewards.getJSONObject(i);
                String id = jsonReward.getString("id");
                // Package entries whose "id" is empty or the literal text "null" are skipped,
                // while an entry with no "id" key throws and clears the whole list.
                if (!TextUtils.isEmpty(id) && !id.equals("null")) {
                    ChallengeReward reward = new ChallengeReward(rewards.size(), challengeId, goalIndex,
                            ChallengeRewardType.PACKAGE, id, state,
                            new LinkedTreeMap<String, Object>());
                    rewards.add(reward);
                }
            }

            // Claimables are optional; skip them if the array is missing.
            jsonRewards = json.optJSONArray("claimables");
            if (jsonRewards != null) {
                for (int i = 0; i < jsonRewards.length(); i++) {
                    JSONObject jsonReward = jsonRewards.getJSONObject(i);
                    String id = jsonReward.getString("id");
                    if (!TextUtils.isEmpty(id) && !id.equals("null")) {
                        ChallengeReward reward = new ChallengeReward(rewards.size(), challengeId, goalIndex,
                                ChallengeRewardType.CLAIMABLE_PACKAGE, id, state,
                                new LinkedTreeMap<String, Object>());
                        rewards.add(reward);
                    }
                }
            }
        } catch (JSONException | NullPointerException e) {
            exceptionLogger.caughtException(e);
            rewards.clear();
        }
        return rewards;
    }

    /**
     * This method recursively checks the configMap for the key passed in.
     * @param configMap - A map to check
     * @param key - The string to search for
     * @return - True if the key is found, false if it is not
     */
    @VisibleForTesting
    public boolean doesMapContainKey(Map<String, Object> configMap, String key) {
        if (configMap == null) {
            return false;
        }

        final Set<String> keys = configMap.keySet();
        for (String mapKey : keys) {
            if (TextUtils.equals(mapKey, key)) {
                return true;

            }

            // Recursively search the child maps to see if they have the key
            Object map = configMap.get(mapKey);
            if (map instanceof Map && doesMapContainKey((Map<String, Object>) map, key)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    private LinkedTreeMap<String, Object> parseLinkedTreeMap(JSONObject obj) {
        if (obj == null) {
            return new LinkedTreeMap<>();
        }

        try {
            return gson.fromJson(obj.toString(), LinkedTreeMap.class);
        } catch (JsonSyntaxException e) {
            exceptionLogger.caughtException(e);
            return new LinkedTreeMap<>();
        }
    }

    /**
     * "previous_progress" is read as text and parsed as an array, and only its first element is
     * used. Example: [{"progress":4,"goal_value":10,"completed":false}] gives
     * {"progress":"4","goal_value":"10","completed":"false"}, with every value as a string. An
     * empty array or any missing field gives an empty map, never a partial one, and nothing is
     * logged.
     */
    private static Map<String, Object> parsePreviousProgress(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        try {
            if (json.has("previous_progress")) {
                JSONArray jsonArray = new JSONArray(json.optString("previous_progress"));
                JSONObject previousProgress = jsonArray.getJSONObject(0);
                if (previousProgress != null) {
                    long progress = previousProgress.getLong("progress");
                    long goalValue = previousProgress.getLong("goal_value");
                    boolean completed = previousProgress.getBoolean("completed");
                    map.put("progress", Long.toString(progress));
                    map.put("goal_value", Long.toString(goalValue));
                    map.put("completed", Boolean.toString(completed));
                }
            }
        } catch (JSONException e) {
            // Something went wrong with the parsing. Just return an empty map.
            map.clear();
        }
        return map;
    }
}
