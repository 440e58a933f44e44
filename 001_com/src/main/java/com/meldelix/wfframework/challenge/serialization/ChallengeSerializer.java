/*
 * Turns challenge JSON from the server into Challenge, ChallengeGoal and ChallengeReward objects,
 * and also extracts the challenge block of a zoom response and the per-type opt-in states.
 * Challenges, goals and rewards are parsed by separate public methods from the same JSON. Goals
 * and rewards accept either a single challenge object or a container whose "challenges" array is
 * searched by id. Nested config data goes through the injected Gson into LinkedTreeMaps, and badge
 * rewards are created through the BadgeRepository. Errors are reported to WFApplication and turned
 * into null or empty results rather than thrown.
 */
package com.meldelix.wfframework.challenge.serialization;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.datamodel.Game;

import java.util.ArrayList;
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

@Singleton
public class ChallengeSerializer implements ChallengeSerializerConstants {
    /**
     * Gson injected under the "challenge_gson" name; only parseConfigData uses it, to turn config
     * JSON into maps.
     */
    private Gson gson;
    /**
     * Creates badge objects from reward JSON; while this is null, badge rewards are skipped
     * entirely.
     */
    private BadgeRepository badgeRepository;

    @Inject
    public ChallengeSerializer(
            @Named("challenge_gson")Gson gson,
            BadgeRepository badgeRepository) {
        this.gson = gson;
        this.badgeRepository = badgeRepository;
    }

    /**
     * Retrieves the challenge JSON from a zoom response, provided it passes the min version check.
     *
     * @param zoomResponse zoom response containing a "challenge" object
     * @param platform platform key looked up in "min_versions"
     * @param buildNumber build number of the current game
     * @return challenge JSON contents (null if missing or the min version check fails)
     */
    @Nullable
    public JSONObject getChallengeJsonFromZoomResponse(@NonNull JSONObject zoomResponse, @NonNull String platform, int buildNumber) {
        // A missing "challenge" or "min_versions" object throws here and ends in the catch, so the
        // method returns null.
        try {
            JSONObject challengeJson = zoomResponse.getJSONObject("challenge");
            JSONObject minVersions = challengeJson.getJSONObject("min_versions");

            // Only return the challenge if it passes the min version check.
            if (isMinVersionMet(minVersions, platform, buildNumber)) {
                return challengeJson;
            } else {
                return null;
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }
        return null;
    }

    /**
     * Returns true only when the platform's entry parses as a number no greater than the build
     * number. For example, "412" passes against build 415 and fails against 410. A missing
     * platform key or a non-numeric value yields false, so the challenge is withheld.
     */
    private static boolean isMinVersionMet(@NonNull JSONObject minVersions, @NonNull String platform, int buildNumber) {
        try {
            if (minVersions.has(platform)) {
                return (Float.parseFloat(minVersions.getString(platform)) <= buildNumber);
            }
        } catch (JSONException | NumberFormatException e) {
            WFApplication.getInstance().caughtException(e);
        }

        return false;
    }

    /**
     * Very basic parser to process opt in data into a map of ChallengeType to ChallengeOptInStatus.
     * @param challengeInfo Opt-in data to be parsed and mapped.
     * @return Non-null map of ChallengeType to ChallengeOptInStatus. If the parsing failed at any point
     * during processing (or if there was nothing to parse), then this method will return an empty map.
     */
    @NonNull
    public Map<ChallengeType, ChallengeOptInStatus> parseOptInStates(@NonNull JSONObject challengeInfo) {
        // Each recognised server key maps to its parsed opt-in status; keys that resolve to
        // ChallengeType.INVALID are skipped silently.
        Map<ChallengeType, ChallengeOptInStatus> optInStatusMap = new HashMap<>();
        try {
            JSONObject challengeInfoTypes = challengeInfo.getJSONObject("challenge_types");

            Iterator<String> challengeTypeKeysIter = challengeInfoTypes.keys();

            while (challengeTypeKeysIter.hasNext()) {
                String typeKey = challengeTypeKeysIter.next();
                // fromServerKey lower-cases the key, so "weeklychallenge" and "WeeklyChallenge"
                // both resolve to WEEKLY.
                ChallengeType challengeType = ChallengeType.fromServerKey(typeKey);
                if (challengeType != ChallengeType.INVALID) {
                    String optInStateRawValue = challengeInfoTypes.getString(challengeType.getServerKey());
                    ChallengeOptInStatus optInStatus = ChallengeOptInStatus.fromServerKey(optInStateRawValue);
                    optInStatusMap.put(challengeType, optInStatus);
                }
            }
        } catch (JSONException e) {
            // Any JSON error, including a missing "challenge_types" object, discards every entry
            // gathered so far, so the result is all or nothing.
            WFApplication.getInstance().caughtException(e);
            optInStatusMap.clear();
        }

        return optInStatusMap;
    }

    /**
     * Parses the challenge data from a server response.
     * @param challengeInfo Challenge information obtained from the fetchUserChallenges server endpoint.
     * @return A list of non-null Challenge objects describing the parsed data. This may be empty
     * if parsing failed or if there were no challenges present in the server response.
     */
    @NonNull
    public List<Challenge> parseChallenges(@NonNull JSONObject challengeInfo) {
        List<Challenge> challengeList = new ArrayList<>();
        try {
            // A missing "challenges" array, or an element that is not an object, throws and clears
            // the list. A challenge that parseChallenge rejects by returning null is just left
            // out.
            JSONArray challenges = challengeInfo.getJSONArray("challenges");
            for (int i = 0; i < challenges.length(); i++) {
                Challenge parsedChallenge = parseChallenge(challenges.getJSONObject(i));
                if (parsedChallenge != null) {
                    challengeList.add(parsedChallenge);
                }
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
            challengeList.clear();
        }
        return challengeList;
    }

    /**
     * Builds one Challenge from its JSON. "id", "type", "started_at", "ended_at" and "updated_at"
     * are required, and a missing one returns null. The state is set to ChallengeState.INVALID and
     * the boolean flag to false, so the object leaves here without a real state.
     */
    @Nullable
    public Challenge parseChallenge(@NonNull JSONObject challengeJson) {
        try {
            long challengeId = challengeJson.getLong("id");
            // An unknown type string does not fail parsing; it becomes ChallengeType.INVALID.
            ChallengeType challengeType = ChallengeType.fromServerKey(challengeJson.getString("type"));

            Date startedAt = DateUtils.dateFromISO8601(challengeJson.getString("started_at"));
            Date endsAt = DateUtils.dateFromISO8601(challengeJson.getString("ended_at"));

            Date updatedAt = DateUtils.dateFromISO8601(challengeJson.getString("updated_at"));
            // Without "visible_at", the challenge counts as visible from the moment of parsing.
            Date visibleAt = new Date();
            if (challengeJson.has("visible_at")) {
                visibleAt = DateUtils.dateFromISO8601(challengeJson.getString("visible_at"));
            }

            Map<String, Object> challengeConfigData = new LinkedTreeMap<>();
            if (challengeJson.has("challenge_config_data")) {
                // optString yields the nested object's JSON text, or the text "null" for a JSON
                // null, which is checked before the text is parsed again. A parse failure leaves
                // the map empty instead of rejecting the challenge.
                String configRawValue = challengeJson.optString("challenge_config_data");
                if (!TextUtils.isEmpty(configRawValue) && !TextUtils.equals(configRawValue, "null")) {
                    try {
                        JSONObject challengeConfigJson = new JSONObject(configRawValue);
                        challengeConfigData = parseConfigData(challengeConfigJson);
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        WFApplication.getInstance().caughtException(e);
                    }
                }
            }

            Map<String, Object> previousProgress = parsePreviousProgress(challengeJson);
            // Previous-progress entries are merged last, so their "progress", "goal_value" and
            // "completed" strings overwrite config keys with the same names.
            challengeConfigData.putAll(previousProgress);

            return new Challenge(challengeId, ChallengeState.INVALID, challengeType, startedAt, endsAt, updatedAt, false, challengeConfigData, visibleAt);
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }

        return null;
    }

    /**
     * Parses the contained data into challenge goal objects.
     * @param challengeId challenge id associated with the goals.
     * @param challengeJsonContainer Either a Challenge JSON object with a "progress" array, or an object
     *                              with a "challenges" array, from which the challenge with the matching
     *                              id is used.
     * @return List of non-null challenge goal objects. This can be empty if parsing failed, if there were no
     * goals present, or if there was no matching Challenge JSON object present.
     */
    @NonNull
    public List<ChallengeGoal> parseChallengeGoals(long challengeId, @NonNull JSONObject challengeJsonContainer) {
        List<ChallengeGoal> goalsList = new ArrayList<>();
        try {
            JSONArray goals;
            ChallengeType challengeType;
            // The presence of "progress" decides the input shape. A single challenge object is
            // read directly; otherwise the container's "challenges" array is searched for the id.
            // If no challenge matches, findChallengeById returns null, and the resulting
            // NullPointerException is caught below, which yields an empty list.
            if (!challengeJsonContainer.has("progress")) {
                JSONObject challengeJson = findChallengeById(challengeId, challengeJsonContainer);
                challengeType = ChallengeType.fromServerKey(challengeJson.getString("type"));
                goals = challengeJson.getJSONArray("progress");
            } else {
                challengeType = ChallengeType.fromServerKey(challengeJsonContainer.getString("type"));
                goals = challengeJsonContainer.getJSONArray("progress");
            }

            for (int i = 0; i < goals.length(); i++) {
                // A goal that fails to parse is dropped on its own, but a broken goals array
                // clears every goal already gathered.
                ChallengeGoal parsedGoal = parseChallengeGoal(challengeId, challengeType, goals.getJSONObject(i));
                if (parsedGoal != null) {
                    goalsList.add(parsedGoal);
                }
            }
        } catch (JSONException | NullPointerException e) {
            WFApplication.getInstance().caughtException(e);
            goalsList.clear();
        }
        return goalsList;
    }

    /**
     * Scans the "challenges" array in order, comparing each element's "id". Returns the first
     * match, or null when nothing matches or an element lacks a numeric id.
     */
    @Nullable
    private static JSONObject findChallengeById(long challengeId, @NonNull JSONObject challengeJsonContainer) {
        try {
            JSONArray challengeArray = challengeJsonContainer.getJSONArray("challenges");
            for (int i = 0; i < challengeArray.length(); i++) {
                long currentChallengeId = challengeArray.getJSONObject(i).getLong("id");
                if (currentChallengeId == challengeId) {
                    return challengeArray.getJSONObject(i);
                }
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }
        return null;
    }

    /**
     * Builds one ChallengeGoal. "index", "progress", "goal_value" and "type" are required, and a
     * missing one returns null. The optional fields fall back to the defaults given in their opt
     * calls.
     */
    @Nullable
    private ChallengeGoal parseChallengeGoal(long challengeId, @NonNull ChallengeType challengeType, @NonNull JSONObject goalJson) {
        try {
            int goalIndex = goalJson.getInt("index");
            long currentProgress = goalJson.getLong("progress");
            long goalValue = goalJson.getLong("goal_value");
            boolean isGoalCompleted = goalJson.optBoolean("completed", false);
            boolean attemptsMayFail = goalJson.optBoolean("attempts_may_fail", false);

            String nextAttemptAt = goalJson.optString("next_attempt_at", null);
            long attemptWaitInterval = goalJson.optLong("attempt_wait_interval", 1440);
            boolean lastAttemptFailed = goalJson.optBoolean("last_attempt_failed", false);

            LinkedTreeMap<String, Object> completesWith = new LinkedTreeMap<>();
            // "completes_with" becomes a map only when its text forms a JSON object; otherwise the
            // JSONException is reported and the map stays empty.
            if (goalJson.has("completes_with")) {
                String completesWithRawValue = goalJson.optString("completes_with");
                if (!TextUtils.isEmpty(completesWithRawValue) && !TextUtils.equals(completesWithRawValue, "null")) {
                    try {
                        JSONObject completesWithJson = new JSONObject(completesWithRawValue);
                        completesWith = parseConfigData(completesWithJson);
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        WFApplication.getInstance().caughtException(e);
                    }
                }
            }

            ChallengeGoalType goalType = ChallengeGoalType.fromServerKey(goalJson.getString("type"));
            String subType = goalJson.optString("subtype");
            Map<String, Object> goalConfigData = new LinkedTreeMap<>();
            if (goalJson.has("goal_config_data")) {
                String goalConfigRawValue = goalJson.optString("goal_config_data");
                if (!TextUtils.isEmpty(goalConfigRawValue) && !TextUtils.equals(goalConfigRawValue, "null")) {
                    try {
                        JSONObject goalConfigJson = new JSONObject(goalConfigRawValue);
                        goalConfigData = parseConfigData(goalConfigJson);
                    } catch (IllegalStateException | JsonSyntaxException | JSONException e) {
                        WFApplication.getInstance().caughtException(e);
                    }
                }
            }

            // For a weekly goal of unknown type, every supported language must have a config map
            // under its language code. That map, or any map nested in it, must hold the
            // description key chosen by the subtype and the goal value. The first language that
            // fails marks the goal INVALID and stops the loop.
            if (goalType == ChallengeGoalType.UNKNOWN && challengeType == ChallengeType.WEEKLY) {
                for (Game.GameLanguage supportedLanguage : Game.GameLanguage.getSupportedLanguages()) {
                    Map<String, Object> goalConfigMap = (Map<String, Object>) goalConfigData.get(supportedLanguage.toLanguageCode());
                    if (goalConfigMap == null) {
                        // It doesn't match with a goal that this client understands,
                        // so this implies that this is a ChallengeGoalType that cannot be handled
                        // by the client in any capacity.
                        goalType = ChallengeGoalType.INVALID;
                        break;
                    } else {
                        // Example: subtype "word" with goal_value 3 requires
                        // "weekly_challenge_goal_description_subtype_plural", while no subtype
                        // with goal_value 1 requires "weekly_challenge_goal_description".
                        boolean isCompleteWordPresent = !TextUtils.isEmpty(subType);
                        boolean isSingleQuantity = goalValue > 1;

                        if (isCompleteWordPresent && isSingleQuantity) {
                            if (!doesMapContainKey(goalConfigMap, "weekly_challenge_goal_description_subtype_plural")) {
                                goalType = ChallengeGoalType.INVALID;
                                break;
                            }
                        } else if (isCompleteWordPresent && !isSingleQuantity) {
                            if (!doesMapContainKey(goalConfigMap, "weekly_challenge_goal_description_subtype")) {
                                goalType = ChallengeGoalType.INVALID;
                                break;
                            }
                        } else if (!isCompleteWordPresent && isSingleQuantity) {
                            if (!doesMapContainKey(goalConfigMap, "weekly_challenge_goal_description_plural")) {
                                goalType = ChallengeGoalType.INVALID;
                                break;
                            }
                        } else if (!isCompleteWordPresent && !isSingleQuantity) {
                            if (!doesMapContainKey(goalConfigMap, "weekly_challenge_goal_description")) {
                                goalType = ChallengeGoalType.INVALID;
                                break;
                            }
                        }
                    }
                }
            }

            // The goal state is not derived from the JSON here; every parsed goal starts as
            // INVALID.
            ChallengeGoalState goalState = ChallengeGoalState.INVALID;

            return new ChallengeGoal(goalIndex, challengeId, goalType, subType, goalState, currentProgress, goalValue, goalConfigData, isGoalCompleted, attemptsMayFail, nextAttemptAt, attemptWaitInterval, lastAttemptFailed, completesWith);
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }

        return null;
    }

    /**
     * Generates the challenge reward objects from the data provided in the challenge JSON.
     * @param challengeId id of the challenge associated with the rewards
     * @param challengeContainer this object should have either a "rewards" parameter, or it should
     *                          have a "challenges" parameter nested with proper JSONObjects.
     * @return List of non-null ChallengeRewards, which may be empty if there are no rewards present.
     * If challengeContainer has a "challenges" parameter, then the challenge with the matching
     * challengeId will be used to fetch the rewards. Challenge rewards use goal index -1; goal
     * rewards use the index of their goal.
     */
    @NonNull
    public List<ChallengeReward> parseChallengeRewards(long challengeId, @NonNull JSONObject challengeContainer) {
        List<ChallengeReward> rewardList = new ArrayList<>();
        try {
            // Reads either the challenge itself or, when a "challenges" array exists, the entry
            // with the matching id. If no entry matches, the next call throws a
            // NullPointerException, which empties the result.
            JSONObject challengeJson = challengeContainer;
            if (challengeContainer.has("challenges")) {
                challengeJson = findChallengeById(challengeId, challengeContainer);
            }

            // Challenge-level rewards get goal index -1. If "rewards" is absent, optJSONObject
            // gives null and the helper's own catch returns an empty list, so goal rewards are
            // still collected.
            JSONObject rewardJson = challengeJson.optJSONObject("rewards");
            rewardList.addAll(parseRewardsForChallenge(rewardJson, challengeId, -1));

            if (challengeJson.has("progress")) {
                JSONArray challengeGoalArray = challengeJson.getJSONArray("progress");
                // Goal rewards use the array position i as their goal index. For example, rewards
                // in the third "progress" element get 2, which need not equal that goal's "index"
                // field.
                for (int i = 0; i < challengeGoalArray.length(); i++) {
                    JSONObject challengeGoalObject = challengeGoalArray.getJSONObject(i);
                    if (challengeGoalObject.has("rewards")) {
                        JSONObject goalRewardJson = challengeGoalObject.optJSONObject("rewards");
                        if (goalRewardJson != null) {
                            rewardList.addAll(parseRewardsForChallenge(goalRewardJson, challengeId, i));
                        }
                    }
                }
            }
        } catch (JSONException | NullPointerException e) {
            WFApplication.getInstance().caughtException(e);
            rewardList.clear();
        }
        return rewardList;
    }

    /**
     * Turns one "rewards" object into a list with badges first, then packages, each with INVALID
     * state and an empty config map.
     */
    @NonNull
    private List<ChallengeReward> parseRewardsForChallenge(@NonNull JSONObject challengeRewardJson, long challengeId, long goalIndex) {
        List<ChallengeReward> challengeRewardList = new ArrayList<>();
        try {
            ChallengeRewardState rewardState = ChallengeRewardState.INVALID;

            JSONArray badges = challengeRewardJson.optJSONArray("badges");
            // Badge rewards are numbered by their array position. A badge the repository cannot
            // create is skipped, which leaves a gap in that numbering. The unlock value is the
            // created badge's id as a decimal string.
            for (int i = 0; badges != null && badgeRepository != null && i < badges.length(); i++) {
                JSONObject badgeJson = badges.getJSONObject(i);
                BadgeController badge = badgeRepository.createBadge(badgeJson.toString());

                if (badge != null) {
                    String rewardUnlockValue = Long.toString(badge.getId());
                    challengeRewardList.add(new ChallengeReward(i, challengeId, goalIndex, ChallengeRewardType.BADGE, rewardUnlockValue, rewardState, new LinkedTreeMap<String, Object>()));
                }
            }

            JSONArray packages = challengeRewardJson.optJSONArray("packages");
            for (int i = 0; packages != null && i < packages.length(); i++) {
                JSONObject packageJson = packages.getJSONObject(i);
                String productId = packageJson.getString("id");
                // Package rewards are numbered by the list's current size, continuing after the
                // badges: with two created badges, the first package gets 2. The unlock value is
                // the package's "id" string.
                challengeRewardList.add(new ChallengeReward(challengeRewardList.size(), challengeId, goalIndex, ChallengeRewardType.PACKAGE, productId, rewardState, new LinkedTreeMap<String, Object>()));
            }
        } catch (JSONException | NullPointerException e) {
            WFApplication.getInstance().caughtException(e);
            // Any failure discards both the badges and the packages gathered from this rewards
            // object.
            challengeRewardList.clear();
        }
        return challengeRewardList;
    }

    /**
     * Depth-first search for a key in a map and in every map nested in its values; a null map
     * gives false. Example: {"en": {"texts": {"k": 1}}} contains "k" at the third level.
     */
    @VisibleForTesting
    public boolean doesMapContainKey(Map<String, Object> map, String key) {
        if (map != null) {
            Set<String> keySets = map.keySet();
            for (String currentKey : keySets) {
                if (TextUtils.equals(currentKey, key)) {
                    return true;
                } else {
                    // Search nested maps as well.
                    Object obj = map.get(currentKey);
                    if (obj instanceof Map && doesMapContainKey((Map<String, Object>) obj, key)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Converts a JSON object into a LinkedTreeMap by passing its text through the injected Gson; a
     * syntax error is reported and yields an empty map.
     */
    @NonNull
    private LinkedTreeMap<String, Object> parseConfigData(JSONObject configJsonObject) {
        LinkedTreeMap<String, Object> configData;
        try {
            configData = gson.fromJson(configJsonObject.toString(), LinkedTreeMap.class);
        } catch (JsonSyntaxException e) {
            WFApplication.getInstance().caughtException(e);
            configData = new LinkedTreeMap<>();
        }
        return configData;
    }

    /**
     * Reads only the first element of the "previous_progress" array and stores its three fields as
     * strings, e.g. progress 4 becomes "4". An empty array, a non-array value or a missing field
     * throws JSONException and yields an empty map, and that error is not reported.
     */
    private static Map<String, Object> parsePreviousProgress(JSONObject challengeJson) {
        Map<String, Object> previousProgressMap = new HashMap<>();
        try {
            if (challengeJson.has("previous_progress")) {
                String previousProgressRawValue = challengeJson.optString("previous_progress");

                JSONArray previousProgressArray = new JSONArray(previousProgressRawValue);
                JSONObject previousProgressJson = previousProgressArray.getJSONObject(0);
                if (previousProgressJson != null) {
                    long progress = previousProgressJson.getLong("progress");
                    long goalValue = previousProgressJson.getLong("goal_value");
                    boolean completed = previousProgressJson.getBoolean("completed");

                    previousProgressMap.put("progress", Long.toString(progress));
                    previousProgressMap.put("goal_value", Long.toString(goalValue));
                    previousProgressMap.put("completed", Boolean.toString(completed));
                }
            }
        } catch (JSONException e) {
            previousProgressMap.clear();
        }
        return previousProgressMap;
    }
}
