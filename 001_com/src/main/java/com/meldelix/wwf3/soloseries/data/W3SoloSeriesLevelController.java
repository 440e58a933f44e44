/*
 * Builds one solo series level's view of a challenge goal. The constructor picks localized bot
 * copy, falling back across sponsorship and language. It then fills default bot-config keys and
 * parses rewards, the last attempt's metadata and the star thresholds into fields. Getters either
 * return those cached values or read live state from the ChallengeGoalController, such as
 * completion, attempt timing and coin cost. Parsing happens once, so later changes to the goal's
 * rewards, attempt metadata or thresholds only show up in a new controller, while the state
 * getters reflect them at once.
 */
package com.meldelix.wwf3.soloseries.data;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.badge.data.Badge;
import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.BadgeMapper;
import com.meldelix.words2.badge.domain.BadgeMapper_Factory;
import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class W3SoloSeriesLevelController {

    /**
     * Set when the field is initialized, before the constructor body, because loadRewards uses it
     * from the constructor when the rewards data contains badges.
     */
    @Inject
    BadgeMapper badgeMapper = BadgeMapper_Factory.newBadgeMapper();
    
    /**
     * Source of all level data; the constructor reads from it once and several getters keep
     * reading from it on every call.
     */
    private ChallengeGoalController challengeGoal;
    private long botId;
    /**
     * Holds the same map returned by getConfigCustomData; the constructor adds default keys to it
     * in place, and getBotConfig serializes it.
     */
    private Map<String, Object> botConfigData;
    private final boolean sponsored;
    private boolean clientAuthoritative;
    private List<BadgeController> badgeRewards;
    /**
     * This NONE initializer is overwritten by loadRewards, which resets the field before parsing.
     */
    private MysteryBoxType mysteryBoxReward = MysteryBoxType.NONE;
    private String mysteryBoxPackageIdentifier;

    /**
     * gameId, the two scores and numStars stay 0 when the goal has no attempt metadata, because
     * loadAttemptMeta returns early and leaves the Java defaults.
     */
    private long gameId;
    private int playerScore;
    private int numStars;
    private int botScore;
    /**
     * Comma-separated star thresholds, built once by buildStarThresholdsString.
     */
    private String starThresholdsString;

    private String botName;
    private String tagLine;
    private String pictureUrl;
    private String profileFrameId;
    private String botChallengeText;
    private String botEOGWinText;
    private String botEOGLossText;
    private String botGameboardChatText;
    private int displayedDifficulty;

    public W3SoloSeriesLevelController(@NonNull ChallengeGoalController challengeGoal,
                                       long botId,
                                       boolean sponsored,
                                       boolean clientAuthoritative) {
        this.challengeGoal = challengeGoal;
        this.botId = botId;
        this.botConfigData = this.challengeGoal.getConfigCustomData();
        this.sponsored = sponsored;
        this.clientAuthoritative = clientAuthoritative;

        String uiLanguage = LocalizationManager.getDeviceUIGameLanguageCode();
        Map<String, Object> customViewData = null;

        // Sponsored levels look for copy under the sc_sponsored entry, first in the device UI
        // language and then in English.
        if (this.sponsored) {
            customViewData = ChallengeManagerUtils.getSponsoredLocalizedCustomViewData(
                    uiLanguage,
                    this.challengeGoal.getCustomViewData(),
                    "sc_sponsored",
                    true
            );

            // If we couldn't get data for the desired language, fall back to English.
            if (MapUtils.isEmpty(customViewData)) {
                customViewData = ChallengeManagerUtils.getSponsoredLocalizedCustomViewData(
                        GameLanguage.ENGLISH.toLanguageCode(),
                        this.challengeGoal.getCustomViewData(),
                        "sc_sponsored",
                        true
                );
            }
        }

        // If we couldn't find any sponsored data or we're not sponsored, fall back to the normal custom data.
        if (MapUtils.isEmpty(customViewData)) {
            // Reached when the level is not sponsored or both sponsored lookups came back empty;
            // the same UI-language-then-English order applies to the plain localized data.
            customViewData = this.challengeGoal.getLocalizedCustomData(uiLanguage);

            if (MapUtils.isEmpty(customViewData)) {
                customViewData = this.challengeGoal.getLocalizedCustomData(GameLanguage.ENGLISH.toLanguageCode());
            }
        }

        // Each text field falls back to a fixed default when its key is absent, so getters return
        // a placeholder rather than null; profileFrameId alone defaults to null.
        this.botName = ChallengeManagerUtils.extractField(customViewData, "bot_name", "unnamed bot", String.class);
        this.tagLine = ChallengeManagerUtils.extractField(customViewData, "tag_line", "empty tag line", String.class);
        this.pictureUrl = ChallengeManagerUtils.extractField(customViewData, "bot_picture_url", "http://images.example/zmedia/image/8dff834fe0886467bee6b8f07c924b981c0c1136:0:1679009524", String.class);
        this.profileFrameId = ChallengeManagerUtils.extractField(customViewData, "bot_profile_frame_id", null, String.class);
        this.botChallengeText = ChallengeManagerUtils.extractField(customViewData, "bot_versus_copy", "", String.class);
        this.botEOGWinText = ChallengeManagerUtils.extractField(customViewData, "bot_eog_win_copy", "", String.class);
        this.botEOGLossText = ChallengeManagerUtils.extractField(customViewData, "bot_eog_lose_copy", "", String.class);
        this.botGameboardChatText = ChallengeManagerUtils.extractField(customViewData, "bot_gameboard_chat_copy", "", String.class);
        // The stored value must be a Double and is truncated, so 3.0 gives 3 and 2.9 gives 2;
        // without the key the difficulty is 1.
        this.displayedDifficulty = customViewData.containsKey("displayed_difficulty") ? ((Double)customViewData.get("displayed_difficulty")).intValue() : 1;

        // Defaults are only added for missing keys, so values already present in the config data
        // take precedence; a config that already has server_bot false keeps false.
        if (!botConfigData.containsKey("bot_id")) {
            botConfigData.put("bot_id", this.botId);
        }

        if (!botConfigData.containsKey("server_bot")) {
            botConfigData.put("server_bot", Boolean.TRUE);
        }

        if (!botConfigData.containsKey("client_authoritative")) {
            botConfigData.put("client_authoritative", this.clientAuthoritative);
        }

        if (!botConfigData.containsKey("bot_name")) {
            botConfigData.put("bot_name", this.botName);
        }

        // These three loads read separate parts of the goal and write separate fields, so their
        // order here does not change the results.
        loadRewards();

        loadAttemptMeta();

        buildStarThresholdsString();
    }

    /**
     * @return The index of this level.
     */
    public int getIndex() {
        return this.challengeGoal.getIndex();
    }

    /**
     * True only while the goal reports IN_PROGRESS and is not yet marked completed; a completed
     * goal still in that state returns false.
     */
    public boolean isInProgress() {
        if (this.challengeGoal.getState() != ChallengeGoalState.IN_PROGRESS) {
            return false;
        }

        return !this.isComplete();
    }

    public boolean isComplete() {
        return this.challengeGoal.getCompleted();
    }

    public boolean hasRewards() {
        // Any badge, or a mystery box other than NONE, counts as a reward.
        return !ListUtils.isEmpty(this.badgeRewards) || hasMysteryBoxReward();
    }

    public boolean hasMysteryBoxReward() {
        return this.mysteryBoxReward != MysteryBoxType.NONE;
    }

    public MysteryBoxType getMysteryBoxReward() {
        return this.mysteryBoxReward;
    }

    public String getMysteryBoxPackageIdentifier() {
        return this.mysteryBoxPackageIdentifier;
    }

    public long getAttemptWaitInterval() {
        return this.challengeGoal.getAttemptWaitInterval();
    }

    public long getNextAttemptMillis() {
        // Returns -1 when no next attempt time is set or it has already passed, so callers can
        // treat a negative value as no wait.
        if (isWaitingForNextAttempt()) {
            return this.challengeGoal.getNextAttemptAt().getTime();
        } else {
            return -1L;
        }
    }

    public boolean isWaitingForNextAttempt() {
        if (this.challengeGoal.getNextAttemptAt() == null) {
            return false;
        }
        // Compares the server-adjusted client clock with the next attempt time; equal times count
        // as no longer waiting.
        return W3ComponentProvider.get().provideServerTime().getClientServerAdjustedTime() < this.challengeGoal.getNextAttemptAt().getTime();
    }

    public boolean isRetrying() {
        return this.challengeGoal.getLastAttemptFailed();
    }

    public long getGameId() {
        return this.gameId;
    }

    public int getPlayerScore() {
        return this.playerScore;
    }

    public int getNumStars() {
        return this.numStars;
    }

    public int getBotScore() {
        return this.botScore;
    }

    public String getBotName() {
        return this.botName;
    }

    public String getTagLine() {
        return this.tagLine;
    }

    public String getPictureUrl() {
        return this.pictureUrl;
    }

    public String getProfileFrameId() {
        return this.profileFrameId;
    }

    public int getDisplayedDifficulty() {
        return this.displayedDifficulty;
    }

    public String getBotChallengeText() {
        return this.botChallengeText;
    }

    public String getBotEOGWinText() {
        return this.botEOGWinText;
    }

    public String getBotEOGLossText() {
        return this.botEOGLossText;
    }

    public String getBotGameboardChatText() {
        return this.botGameboardChatText;
    }

    public JsonObject getBotConfig() {
        // Serializes the config map to JSON with the shared Gson instance and parses it back. The
        // resulting JsonObject includes the defaults added in the constructor, and each call
        // builds a new object.
        return new JsonParser().parse(GsonProvider.getInstance().toJson(this.botConfigData, LinkedTreeMap.class)).getAsJsonObject();
    }

    public long getBotId() {
        return this.botId;
    }

    public int getBypassWaitCoinCost() {
        return this.challengeGoal.getBypassAttemptWaitCoinCost();
    }

    public long getClaimableRewardId() {
        return this.challengeGoal.getClaimableRewardId();
    }

    /**
     * Resets all reward fields first, so without rewards data the level has an empty badge list,
     * mystery box NONE and an empty package identifier.
     */
    private void loadRewards() {
        this.badgeRewards = new ArrayList<>();
        this.mysteryBoxReward = MysteryBoxType.NONE;
        this.mysteryBoxPackageIdentifier = "";

        Map rewardsData = this.challengeGoal.getRewardsData();
        if (rewardsData == null) {
            return;
        }

        if (rewardsData.containsKey("badges")) {
            try {
                // The badges value is turned back into text and reparsed as a JSON array; each
                // entry needs badge_id, type, title and image_name.
                JSONArray badgeJSONArray = new JSONArray(rewardsData.get("badges").toString());
                int badgesCount = badgeJSONArray.length();
                for (int i = 0; i < badgesCount; i++) {
                    final JSONObject badgeJSON = badgeJSONArray.getJSONObject(i);
                    final long badgeId = badgeJSON.getLong("badge_id");
                    final BadgeType type = BadgeType.fromServerKey(badgeJSON.getString("type"));
                    final String title = badgeJSON.getString("title");
                    final String imageName = badgeJSON.getString("image_name");

                    final Badge badge = new Badge(badgeId, type, title, imageName, new LinkedTreeMap<>());
                    this.badgeRewards.add(badgeMapper.map(badge));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Only the first claimable is used. Its id string sets both the mystery box type and the
        // package identifier, so with two entries a warning is logged and the second is ignored.
        if (rewardsData.containsKey("claimables")) {
            try {
                JSONArray claimablesJSONArray = new JSONArray(rewardsData.get("claimables").toString());
                int claimablesCount = claimablesJSONArray.length();

                if (claimablesCount > 1) {
                    Log.w("SSLevelController", "Solo Series levels are only supposed to grant 1 Mystery Box. " +
                            "There are currently " + claimablesCount + " claimable entries. Taking the first one.");
                }

                if (claimablesCount > 0) {
                    JSONObject claimableJSON = claimablesJSONArray.getJSONObject(0);
                    String identifier = claimableJSON.getString("id");
                    this.mysteryBoxReward = MysteryBoxType.fromIdentifier(identifier);

                    this.mysteryBoxPackageIdentifier = identifier;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadAttemptMeta() {
        Map<String, Object> attemptMeta = this.challengeGoal.getAttemptMeta();

        // Null or empty metadata leaves the score, star and game id fields at 0.
        if (MapUtils.isEmpty(attemptMeta)) {
            return;
        }

        if (attemptMeta.containsKey("game_id")) {
            // Numeric values are read as Double and narrowed, so 12345.0 becomes game id 12345.
            this.gameId = ((Double)attemptMeta.get("game_id")).longValue();
        } else {
            this.gameId = 0L;
        }

        final Object starsValue = attemptMeta.get("stars");
        if (starsValue != null) {
            this.numStars = ((Double)starsValue).intValue();
        } else {
            this.numStars = 0;
        }

        if (attemptMeta.containsKey("scores")) {
            final Object scores = attemptMeta.get("scores");
            if (scores instanceof Map<?, ?>) {
                // A non-numeric key or a non-Double value stops the loop, keeping whatever scores
                // were set before it.
                try {
                    Map<String, Object> scoreMap = (Map<String, Object>) scores;
                    for (final String key : scoreMap.keySet()) {
                        // Score keys are user ids: the key equal to botId sets botScore and any
                        // other sets playerScore. With botId 7 and scores {"7": 250.0, "42":
                        // 310.0}, botScore is 250 and playerScore is 310.
                        int userIdFromScoreMap = Integer.parseInt(key);
                        if (userIdFromScoreMap == this.botId) {
                            this.botScore = ((Double)scoreMap.get(key)).intValue();
                        } else {
                            this.playerScore = ((Double)scoreMap.get(key)).intValue();
                        }
                    }
                } catch (Exception e) {
                    // invalid scores format;
                }
            }
        }
    }

    /**
     * Joins the thresholds with commas and no spaces, so [100, 250, 400] gives "100,250,400" and
     * an empty list gives an empty string.
     */
    private void buildStarThresholdsString() {
        final List<Integer> starThresholds = this.challengeGoal.getStarThresholds();
        StringBuilder thresholdsBuilder = new StringBuilder();

        final int starLevelsCount = starThresholds.size();
        if (!ListUtils.isEmpty(starThresholds)) {
            for (int i = 0; i < starLevelsCount; i++) {
                thresholdsBuilder.append(starThresholds.get(i));
                // Skips the separator after the last entry so there is no trailing comma.
                if (i != starLevelsCount - 1) {
                    thresholdsBuilder.append(',');
                }
            }
        }

        this.starThresholdsString = thresholdsBuilder.toString();
    }

    public String getStarThresholdsString() {
        return this.starThresholdsString;
    }

}
