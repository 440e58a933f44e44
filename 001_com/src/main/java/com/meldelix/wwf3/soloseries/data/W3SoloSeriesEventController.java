/*
 * Wraps one solo-series ChallengeController and derives, in the constructor, the event's display
 * data, one level controller per challenge goal and, when enabled, mastery star thresholds. The
 * steps run in a fixed order: loadCustomViewData sets masteryOn, sponsoredContent, botId and the
 * URLs, initLevels then reads botId and sponsoredContent to build levels and find the current one,
 * and initMasteryRewards runs last and only when masteryOn is true. After construction the view
 * fields and levels stay fixed. State and time queries, such as isCompleted, hasExpired and
 * isOpen, ask the challenge controller and the server-adjusted clock again on every call.
 */
package com.meldelix.wwf3.soloseries.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeUserData;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.challenge.domain.ChallengeScoreWinConditionController;
import com.meldelix.words2.challenge.domain.ChallengeWinConditionController;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoFactory
public class W3SoloSeriesEventController {

    private static final String logTag = "W3SoloSeriesEventController";

    private String name;
    private long botId;

    private Words2Application app;

    private String bannerUrl;
    private String characterUrl;
    private String centerAnimUrl;
    private String particleAnimUrl;
    private String ladderHeaderCharacterUrl;
    private String ladderHeaderBannerUrl;

    private BadgeController masteryBadge;
    private W3SoloSeriesEOSConfig mEosConfig;

    /**
     * Set by initLevels from level completion and active-game data, not from the challenge state.
     */
    private boolean started = false;
    private boolean sponsoredContent = false;
    private boolean masteryOn = false;
    /**
     * Both star totals stay 0 unless mastery is on and the first win condition is a score
     * condition.
     */
    private int totalStarsEarned;
    private int totalStarsGoal;

    /**
     * One controller per challenge goal, in the order getGoals returns them.
     */
    private List<W3SoloSeriesLevelController> levels;

    private List<ChallengeIntervalRewardController> masteryRewards;

    /**
     * First level that is not complete. It stays null when every level is complete, unless mastery
     * is enabled and the challenge is in a completed state.
     */
    private W3SoloSeriesLevelController currentOpenLevel;
    private ChallengeController challengeController;
    private ServerTimeProvider serverTimeProvider;
    private SoloSeriesActiveGameManager activeGameManager;
    private BadgeRepository badgeRepository;
    private W3SoloSeriesManager soloSeriesManager;
    private Words2UserCenter userCenter;
    private ExceptionLogger exceptionLogger;

    // Maps unique identifiers to their star target
    private Map<String, Integer> starThresholds;
    /**
     * Keyed by the same reward unique ids as starThresholds. Both maps stay null unless
     * initMasteryRewards reaches its loop.
     */
    private Map<String, ChallengeIntervalRewardController> finalMasteryRewards;

    /**
     * Orders rewards by ascending interval, so after sorting the last element has the highest
     * interval.
     */
    private Comparator<ChallengeIntervalRewardController> masteryRewardComparator = (leftItem, rightItem) -> compareByInterval(leftItem, rightItem);

    private static int compareByInterval(ChallengeIntervalRewardController leftItem, ChallengeIntervalRewardController rightItem) {
        return Integer.compare(leftItem.getInterval(), rightItem.getInterval());
    }

    public W3SoloSeriesEventController(@NonNull ChallengeController challengeController,
                                       @Provided ServerTimeProvider serverTimeProvider,
                                       @Provided Words2Application app,
                                       @Provided SoloSeriesActiveGameManager activeGameManager,
                                       @Provided W3SoloSeriesManager soloSeriesManager,
                                       @Provided ExceptionLogger exceptionLogger,
                                       @Provided BadgeRepository badgeRepository,
                                       @Provided Words2UserCenter userCenter,
                                       @Provided W3SoloSeriesEOSConfig eosConfig) {
        this.serverTimeProvider = serverTimeProvider;
        this.app = app;
        this.activeGameManager = activeGameManager;
        this.exceptionLogger = exceptionLogger;
        this.soloSeriesManager = soloSeriesManager;
        this.badgeRepository = badgeRepository;
        this.userCenter = userCenter;
        this.mEosConfig = eosConfig;
        this.challengeController = challengeController;
        // Must run first: it sets botId and sponsoredContent, which initLevels passes into each
        // level, and masteryOn, which is tested below.
        loadCustomViewData(challengeController);
        initLevels(challengeController);
        if (masteryOn) {
            initMasteryRewards(challengeController);
        }
    }

    /**
     * Reads only the first win condition. A missing or non-score condition, or an empty reward
     * list, is logged and leaves the mastery fields unset.
     */
    private void initMasteryRewards(@NonNull final ChallengeController challengeController) {
        final List<ChallengeWinConditionController> conditions = challengeController.getWinConditions();
        if (ListUtils.isEmpty(conditions)) {
            exceptionLogger.caughtException(logTag, new Exception("No Valid Win Conditions Present for Solo Challenge"));
            return;
        }

        final ChallengeWinConditionController baseCondition = conditions.get(0);
        if (baseCondition instanceof ChallengeScoreWinConditionController) {
            final ChallengeScoreWinConditionController winCondition = (ChallengeScoreWinConditionController) baseCondition;

            // The score to win is treated as the total star goal and the current score as the
            // stars earned so far.
            totalStarsGoal = winCondition.getScoreToWin();
            totalStarsEarned = winCondition.getCurrentScore();

            masteryRewards = challengeController.getIntervalRewards(baseCondition);

            if (ListUtils.isEmpty(masteryRewards)) {
                exceptionLogger.caughtException(logTag, new Exception("No Valid Interval Rewards Present for Solo Challenge"));
                return;
            }

            starThresholds = new HashMap<>();
            finalMasteryRewards = new HashMap<>();
            // The sort has to come before the loop, because the loop assumes the last element is
            // the top reward and takes the mastery badge from it.
            Collections.sort(masteryRewards, masteryRewardComparator);

            ChallengeIntervalRewardController intervalReward;
            int curInterval;

            for (int i = 0, count = masteryRewards.size(); i < count; i++) {
                intervalReward = masteryRewards.get(i);
                // Treats the interval as a percentage of the star goal and rounds up. With
                // interval 50 and goal 45: 50 / 100 * 45 = 22.5, and ceil gives 23 stars.
                curInterval = (int)Math.ceil(intervalReward.getInterval() / 100d * totalStarsGoal);
                // Rewards that share a unique id overwrite each other, so the later one (higher
                // interval) is kept.
                starThresholds.put(intervalReward.getUniqueIdForRewardType(), curInterval);
                finalMasteryRewards.put(intervalReward.getUniqueIdForRewardType(), intervalReward);
                // The mastery badge comes only from the highest-interval reward. If the repository
                // has no such badge, masteryBadge stays null and nothing is granted.
                if (i == count-1) { // last item so add badge
                    masteryBadge = badgeRepository.getBadge(intervalReward.getBadgeId());
                    if (masteryBadge != null) {
                        try {
                            final long userId = userCenter.getUserId();
                            final String badgeId = BadgeUserData.getUniqueId(masteryBadge.id(), userId);
                            // Grants the badge only when earned stars equal the goal exactly and
                            // no user-badge record exists yet, so building the controller again
                            // does not grant it twice.
                            if (totalStarsEarned == totalStarsGoal && !badgeRepository.doesBadgeUserDataExist(badgeId)) { //have mastery stars but no badge, award it!
                                badgeRepository.grantBadgeToUser(userId, masteryBadge.id());
                            }
                        } catch (UserNotFoundException e) {
                            exceptionLogger.caughtException(e);
                        }
                    }
                }
            }
        } else {
            exceptionLogger.caughtException(logTag, new Exception("No Valid Win Conditions Present for Solo Challenge"));
        }
    }

    /**
     * Builds the level list and works out which level is current and whether the event has
     * started.
     */
    private void initLevels(@NonNull final ChallengeController challengeController) {
        int index = 0;
        final List<ChallengeGoalController> goalControllers = challengeController.getGoals();
        final List<W3SoloSeriesLevelController> levelControllers = new ArrayList<>();
        // The EOS client-authoritative setting is passed to every level as its gameInProgress
        // argument.
        final boolean gameInProgress = mEosConfig.isClientAuthoritativeEnabled();
        for (final ChallengeGoalController goalController : goalControllers) {
            // getBotId returns the botId from the custom view config, or 0 when the config had no
            // "config" map.
            levelControllers.add(new W3SoloSeriesLevelController(goalController, getBotId(), sponsoredContent, gameInProgress));
        }
        levels = levelControllers;

        // Determine if event has started from level data
        started = false;
        // index counts only the complete levels at the front of the list and stops at the first
        // incomplete one. For example, levels [done, done, open, done] give index 2, and the third
        // level becomes current.
        for (W3SoloSeriesLevelController level : levels) {
            if (level.isComplete()) {
                index++;
            } else {
                currentOpenLevel = level;
                break;
            }
        }

        // The event counts as started if at least one leading level is complete, or if an active
        // game already exists for this challenge id.
        started = index != 0 || activeGameManager.doesGameExistForChallengeId(getChallengeId());

        // Assumes at least one goal exists, since get(size - 1) throws IndexOutOfBoundsException
        // on an empty list.
        if (soloSeriesManager.isMasteryEnabled() && currentOpenLevel == null && (isCompleted() || isNewlyCompleted())) { // if completed, treat last level as current, can be used to access mastery data
            currentOpenLevel = levels.get(levels.size() - 1);
        }
    }

    /**
     * Reads "mastery_on" from the top-level config. It then takes the name, bot and image settings
     * from the sponsored override if there is one, and otherwise from the same top-level config.
     */
    private void loadCustomViewData(@NonNull ChallengeController challengeController) {
        Map<String, Object> viewConfig = challengeController.getCustomViewData();
        if (!MapUtils.isEmpty(viewConfig)) {
            // A missing or non-Boolean value leaves masteryOn false.
            Object tempMastery = viewConfig.get("mastery_on");
            if (tempMastery instanceof Boolean) {
                masteryOn = (Boolean)tempMastery;
            }

            Map<String, Object> viewData;

            final Map<String, Object> sponsoredData = getSponsoredData(viewConfig);
            // Once sponsored data is chosen, sponsoredContent is true and every later lookup in
            // this method reads from it rather than from viewConfig.
            if (!MapUtils.isEmpty(sponsoredData)) {
                viewData = sponsoredData;
                sponsoredContent = true;
            } else {
                viewData = viewConfig;
            }

            // Looks up a per-language entry under the device UI language code, then under English.
            // The name is set only if the entry found is a Map, and a blank name becomes "UNNAMED
            // EVENT". If neither entry is a Map, name stays null.
            Object nameObj = viewData.get(LocalizationManager.getDeviceUIGameLanguageCode());

            if (nameObj == null) {
                nameObj = viewData.get(GameLanguage.ENGLISH.toLanguageCode());
            }

            if (nameObj instanceof Map) {
                name = (String)((Map) nameObj).get("name");
                if (TextUtils.isEmpty(name)) {
                    name = "UNNAMED EVENT";
                }
            }

            Object advanced3 = viewData.get("config");
            if (advanced3 instanceof Map) {
                Map<String, Object> adv3Data = (Map<String, Object>)advanced3;

                try {
                    // Expects the id as a Double. A missing key (unboxing null) or a value of
                    // another type throws, and any exception here selects bot 6.
                    botId = ((Double)adv3Data.get("bot_id")).longValue();
                } catch (Exception e) { //data may be bad, fall back to the default bot
                    botId = 6l;
                }

                centerAnimUrl = (String)adv3Data.get("center_celeb_anim_url");
                particleAnimUrl = (String)adv3Data.get("particle_celeb_anim_url");

                String baseUrl = (String)adv3Data.get("banner_url");
                // This local name shadows the event-name field, so the banner image name never
                // replaces the event name.
                String name = (String)adv3Data.get("banner_image_name");

                bannerUrl = UIUtils.getVariableDensityImageUrl(app, baseUrl, name);

                baseUrl = (String)adv3Data.get("right_image_url");
                name = (String)adv3Data.get("right_image_name");

                // Unlike the banner and ladder images, the character URL is built only when both
                // its base URL and its image name are present; otherwise it stays null.
                if (!TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(name)) {
                    characterUrl = UIUtils.getVariableDensityImageUrl(app, baseUrl, name);
                }

                // Both ladder header images share one "base_url", which is separate from the
                // banner's and character's base URLs.
                baseUrl = (String)adv3Data.get("base_url");
                String characterImageName = (String)adv3Data.get("ladder_header_character_image_name");
                String bannerImageName = (String)adv3Data.get("ladder_header_banner_image_name");

                ladderHeaderCharacterUrl = UIUtils.getVariableDensityImageUrl(app, baseUrl, characterImageName);
                ladderHeaderBannerUrl = UIUtils.getVariableDensityImageUrl(app, baseUrl, bannerImageName);
            }
        }
    }

    /**
     * Returns null when ads are off or the config is empty. Otherwise it returns whatever
     * ChallengeManagerUtils finds under the "sc_sponsored" override key.
     */
    @Nullable
    private Map<String, Object> getSponsoredData(@NonNull Map<String, Object> viewConfig) {
        return app.shouldShowAds() && !MapUtils.isEmpty(viewConfig) ?
                ChallengeManagerUtils.tryGetDataWithOverrideKey(viewConfig, "sc_sponsored") : null;
    }

    public boolean usingSponsoredContent() {
        return sponsoredContent;
    }

    public String getName() {
        return name;
    }

    public long getBotId() {
        return botId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getCharacterUrl() {
        return characterUrl;
    }

    public String getCenterAnimUrl() {
        return centerAnimUrl;
    }

    public String getParticleAnimUrl() {
        return particleAnimUrl;
    }

    public String getLadderHeaderCharacterUrl() {
        return ladderHeaderCharacterUrl;
    }

    public String getLadderHeaderBannerUrl() {
        return ladderHeaderBannerUrl;
    }

    public boolean isNew() {
        return challengeController.getState() == ChallengeState.NEW;
    }

    public boolean isInProgress() {
        return challengeController.getState() == ChallengeState.IN_PROGRESS;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isNewlyCompleted() {
        return challengeController.getState() == ChallengeState.NEWLY_COMPLETED;
    }

    public boolean isCompleted() {
        return challengeController.getState() == ChallengeState.COMPLETED;
    }

    /**
     * Compares the challenge end time with the server-adjusted clock, both in milliseconds. The
     * result can change between calls.
     */
    public boolean hasExpired() {
        return challengeController.getEndTime().getTime() < serverTimeProvider.getClientServerAdjustedTime();
    }

    public ChallengeController getChallengeController() {
        return challengeController;
    }

    public List<W3SoloSeriesLevelController> getLevels() {
        return levels;
    }

    public boolean hasBadge() {
        return challengeController.hasBadge();
    }

    public boolean hasMasteryBadge() {
        return masteryBadge != null;
    }

    public BadgeController getBadge() {
        return challengeController.getBadge();
    }

    public BadgeController getMasteryBadge() {
        return masteryBadge;
    }

    public Date getStartTime() {
        return challengeController.getStartTime();
    }

    public Date getEndTime() {
        return challengeController.getEndTime();
    }

    /**
     * Strictly before the start time. At the exact start millisecond, neither isScheduled nor
     * isOpen is true.
     */
    public boolean isScheduled() {
        return serverTimeProvider.getClientServerAdjustedTime() < getStartTime().getTime();
    }

    /**
     * Open means strictly after the start, not in the COMPLETED state and not past the end time. A
     * NEWLY_COMPLETED challenge can still count as open.
     */
    public boolean isOpen() {
        return (serverTimeProvider.getClientServerAdjustedTime() > getStartTime().getTime() && !isCompleted() && !hasExpired());
    }

    public long getChallengeId() {
        return challengeController.getChallengeId();
    }

    public W3SoloSeriesLevelController getCurrentOpenLevel() {
        return currentOpenLevel;
    }

    /**
     * In either completed state this returns the number of levels. Otherwise it returns the
     * current level's getIndex(), or 0 when there is no current level.
     */
    public int getNumBotsBeat() {
        if (isCompleted() || isNewlyCompleted()) {
            return getLevels().size();
        } else if (currentOpenLevel != null) {
            return currentOpenLevel.getIndex();
        }
        return 0;
    }

    public boolean isMasteryOn() {
        return masteryOn;
    }

    public int getTotalStarsEarned() {
        return totalStarsEarned;
    }

    public int getTotalStarsGoal() {
        return totalStarsGoal;
    }

    public List<ChallengeIntervalRewardController> getMasteryRewards() {
        return masteryRewards;
    }

    /**
     * Returns 0 when no thresholds were built. When the map is non-empty, an id missing from it
     * returns null, which fails when unboxed to int, so only ids taken from the mastery rewards
     * are valid.
     */
    public int getStarThreshold(@NonNull final String uniqueStarId) {
        return !MapUtils.isEmpty(starThresholds) ? starThresholds.get(uniqueStarId) : 0;
    }

    /**
     * Checks the reward map and the reward for null before calling the String overload, which
     * reads the map without checking it.
     */
    public boolean isFinalMasteryReward(@Nullable final ClaimableItem reward) {
        return !MapUtils.isEmpty(finalMasteryRewards) && reward != null && isFinalMasteryReward(reward.packageIdentifier());
    }

    /**
     * Expects finalMasteryRewards to be built. A reward counts as final only if it is in the map
     * and has a positive badge id, and an empty identifier returns false.
     */
    public boolean isFinalMasteryReward(final String packageIdentifier) {
        if (TextUtils.isEmpty(packageIdentifier)) {
            return false;
        }
        ChallengeIntervalRewardController tmp = finalMasteryRewards.get(packageIdentifier);
        return tmp != null && tmp.getBadgeId() > 0l;
    }
}
