package com.meldelix.words2.config.domain;

import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The game's server-driven settings: each value is registered with {@link Config} under its server
 * key, so {@link Config#saveConfig} accepts it, and is read back from the stored config with its
 * default when the server has sent none.
 */
public class Words2Config extends Config {

    /**
     * The string is the key looked up in the stored config; the field name matters only inside
     * this class. Changing the string, spelling included, reads a different entry. 86400 seconds
     * is 24 hours.
     */
    private static final ConfigValue<Long> achievementDefinitionsStalenessIntervalSeconds = new ConfigValue<>("AchievementDefinitionsStalenessIntervalSeconds", 86400L);
    private static final ConfigValue<String> achievementIconBaseImageUrl = new ConfigValue<>("AchievementIconBaseImageUrl", "");
    private static final ConfigValue<Long> achievementLevelsStalenessIntervalSeconds = new ConfigValue<>("AchievementLevelsStalenessIntervalSeconds", 86400L);
    /**
     * 3600 seconds is one hour, a shorter wait than the 24 hours the definitions and levels get.
     */
    private static final ConfigValue<Long> achievementProgressStalenessIntervalSeconds = new ConfigValue<>("AchievementProgressStalenessIntervalSeconds", 3600L);
    private static final ConfigValue<Integer> achievementsCompletedPopupLimit = new ConfigValue<>("AchievementsCompletedPopupLimit", 3);
    private static final ConfigValue<Integer> achievementsSurfacingWindowSeconds = new ConfigValue<>("AchievementsSurfacingWindowSeconds", 86400);
    private static final ConfigValue<Long> adTrackingTimeOut = new ConfigValue<>("AdTrackingTimeOut", 5000L);
    private static final ConfigValue<String> appPresencePackageNameForPrestitial = new ConfigValue<>("AppPresencePackageNameForPrestitial", "");
    private static final ConfigValue<String> appVersion = new ConfigValue<>("AppVersion", "");
    /**
     * 3600 seconds: renewal starts when an hour or less is left.
     */
    private static final ConfigValue<Long> authTokenExpirationRenewalThresholdSeconds = new ConfigValue<>("AuthTokenExpirationRenewalThresholdSeconds", 3600L);
    private static final ConfigValue<String> badgesBaseImageUrl = new ConfigValue<>("BadgesBaseImageUrl", "");
    private static final ConfigValue<String> blackListedWords = new ConfigValue<>("BlackListedWords", "");
    private static final ConfigValue<String> whiteListedWords = new ConfigValue<>("WhiteListedWords", "");
    private static final ConfigValue<String> brandedSoloPlayCreateGameDescription = new ConfigValue<>("BrandedSoloPlayCreateGameDescription", "");
    private static final ConfigValue<String> brandedSoloPlayCreateGameTitle = new ConfigValue<>("BrandedSoloPlayCreateGameTitle", "");
    /**
     * Experiment values default to variant 0; this one and six others are listed for override from
     * the admin screen.
     */
    private static final ConfigValue<Integer> brandedSoloPlayExperiment = new ConfigValue<>("BrandedSoloPlayExperiment", 0);
    private static final ConfigValue<Long> brandedSoloPlayId = new ConfigValue<>("BrandedSoloPlayId", 0L);
    private static final ConfigValue<JSONObject> cacheTrimExpression = new ConfigValue<>("CacheTrimExpression", new JSONObject());
    private static final ConfigValue<Float> challengeClaimableRewardDelay = new ConfigValue<>("ChallengeClaimableRewardDelay", 1.5f);
    private static final ConfigValue<String> commChannelCellBehavior = new ConfigValue<>("CommChannelCellBehavior", "");
    private static final ConfigValue<String> commChannelCellScheduling = new ConfigValue<>("CommChannelCellScheduling", "");
    private static final ConfigValue<Integer> commChannelExperiment = new ConfigValue<>("CommChannelExperiment", 0);
    private static final ConfigValue<String> commChannelId = new ConfigValue<>("CommChannelId", "");
    private static final ConfigValue<JSONObject> commChannelImageURL = new ConfigValue<>("CommChannelImageURL", new JSONObject());
    private static final ConfigValue<Integer> commChannelLocalizedExperiment = new ConfigValue<>("CommChannelLocalizedExperiment", 0);
    private static final ConfigValue<Integer> commChannelMinAppVersion = new ConfigValue<>("CommChannelMinAppVersion", 0);
    private static final ConfigValue<Integer> commChannelMinOS = new ConfigValue<>("CommChannelMinOS", 0);
    private static final ConfigValue<String> commChannelRedirectDisplay = new ConfigValue<>("CommChannelRedirectDisplay", "");
    private static final ConfigValue<JSONObject> commChannelRedirectURL = new ConfigValue<>("CommChannelRedirectURL", new JSONObject());
    private static final ConfigValue<Boolean> commChannelShowForPayer = new ConfigValue<>("CommChannelShowForPayer", Boolean.FALSE);
    private static final ConfigValue<JSONArray> commsChannelList = new ConfigValue<>("CommsChannelList", new JSONArray());
    private static final ConfigValue<Integer> communityDataExperiment = new ConfigValue<>("CommunityDataExperiment", 0);
    private static final ConfigValue<Integer> communityExperiment = new ConfigValue<>("CommunityExperiment", 0);
    private static final ConfigValue<Boolean> communityPrestitialEnabled = new ConfigValue<>("CommunityPrestitialEnabled", Boolean.FALSE);
    private static final ConfigValue<Boolean> communityPrestitialNotNowButtonOptsOut = new ConfigValue<>("CommunityPrestitialNotNowButtonOptsOut", Boolean.FALSE);
    private static final ConfigValue<Integer> communityPrestitialSessionCount = new ConfigValue<>("CommunityPrestitialSessionCount", 3);
    private static final ConfigValue<Integer> dbCleanupExperiment = new ConfigValue<>("DbCleanupExperiment", 0);
    private static final ConfigValue<Long> dbCleanupInterval = new ConfigValue<>("DbCleanupInterval", 604800000L);
    private static final ConfigValue<Integer> dbCleanupOldGamesThresholdInDays = new ConfigValue<>("DbCleanupOldGamesThresholdInDays", 60);
    private static final ConfigValue<String> dictionaryLogoAssetName = new ConfigValue<>("DictionaryLogoAssetName", "logo_dictionary_old");
    private static final ConfigValue<Long> economyStalenessInterval = new ConfigValue<>("EconomyStalenessInterval", 3600000L);
    /**
     * With the defaults: one entry notification per session and at most 3 in any 86400-second
     * (24-hour) timeframe, with a 300-second (five-minute) suppression.
     */
    private static final ConfigValue<Integer> entryNotifMaxPerSession = new ConfigValue<>("EntryNotifMaxPerSession", 1);
    private static final ConfigValue<Integer> entryNotifMaxPerTimeframe = new ConfigValue<>("EntryNotifMaxPerTimeframe", 3);
    private static final ConfigValue<Long> entryNotifSuppressionSeconds = new ConfigValue<>("EntryNotifSuppressionSeconds", 300L);
    private static final ConfigValue<Long> entryNotifTimeframeSeconds = new ConfigValue<>("EntryNotifTimeframeSeconds", 86400L);
    /**
     * 3600000 milliseconds is one hour.
     */
    private static final ConfigValue<Long> eosWarmLaunchStalenessIntervalMilliseconds = new ConfigValue<>("EosWarmLaunchStalenessIntervalMilliseconds", 3600000L);
    /**
     * 604800 seconds is seven days.
     */
    private static final ConfigValue<Long> facebookReconnectCooldownSeconds = new ConfigValue<>("FacebookReconnectCooldownSeconds", 604800L);
    private static final ConfigValue<Long> fastModeExpirationTime = new ConfigValue<>("FastModeExpirationTime", 86400L);
    /**
     * The 86400-second cool-downs in this group are one day each.
     */
    private static final ConfigValue<Integer> fastModeGameCreateToolTipCoolDownPeriodInSeconds = new ConfigValue<>("FastModeGameCreateToolTipCoolDownPeriodInSeconds", 86400);
    private static final ConfigValue<Integer> fastModeGameCreateToolTipMaxGames = new ConfigValue<>("FastModeGameCreateToolTipMaxGames", 5);
    private static final ConfigValue<Integer> fastModeGameCreateToolTipMinMoves = new ConfigValue<>("FastModeGameCreateToolTipMinMoves", 5);
    private static final ConfigValue<Integer> fastModeGameCreateToolTipViewCap = new ConfigValue<>("FastModeGameCreateToolTipViewCap", 3);
    private static final ConfigValue<Integer> fastModeGameModeToolTipMinGameOvers = new ConfigValue<>("FastModeGameModeToolTipMinGameOvers", 1);
    private static final ConfigValue<String> fastModeNativeAdSlot = new ConfigValue<>("FastModeNativeAdSlot", "");
    private static final ConfigValue<Integer> fastModePrestitialCoolDownPeriodInSeconds = new ConfigValue<>("FastModePrestitialCoolDownPeriodInSeconds", 86400);
    private static final ConfigValue<Integer> fastModePrestitialMaxGames = new ConfigValue<>("FastModePrestitialMaxGames", 5);
    private static final ConfigValue<Integer> fastModePrestitialMinGameOvers = new ConfigValue<>("FastModePrestitialMinGameOvers", 1);
    private static final ConfigValue<Integer> fastModePrestitialMinMoves = new ConfigValue<>("FastModePrestitialMinMoves", 5);
    private static final ConfigValue<Integer> fastModePrestitialViewCap = new ConfigValue<>("FastModePrestitialViewCap", 3);
    private static final ConfigValue<JSONArray> forceLogoutPBRErrors = new ConfigValue<>("ForceLogoutPBRErrors", new JSONArray());
    /**
     * A 24-hour cool-down with at most 3 views.
     */
    private static final ConfigValue<Integer> hindsightRepromptCoolDownInHours = new ConfigValue<>("HindsightRepromptCoolDownInHours", 24);
    private static final ConfigValue<Integer> hindsightRepromptMaxViewsAmount = new ConfigValue<>("HindsightRepromptMaxViewsAmount", 3);
    private static final ConfigValue<Integer> hindsightSurfaceAfterNumMoves = new ConfigValue<>("HindsightSurfaceAfterNumMoves", 5);
    private static final ConfigValue<JSONObject> houseAdsConfig = new ConfigValue<>("HouseAdsConfig", new JSONObject());
    private static final ConfigValue<Integer> inlineNotifShowDuration = new ConfigValue<>("InlineNotifShowDuration", 4000);
    private static final ConfigValue<Long> inlineNotifSupressionDuration = new ConfigValue<>("InlineNotifSupressionDuration", 10000L);
    private static final ConfigValue<Boolean> isWTEHindsightFeatureEnabled = new ConfigValue<>("IsWTEHindsightFeatureEnabled", Boolean.FALSE);
    private static final ConfigValue<Integer> languageOptOutMovesCount = new ConfigValue<>("LanguageOptOutMovesCount", 5);
    private static final ConfigValue<Integer> languageOptOutResignCount = new ConfigValue<>("LanguageOptOutResignCount", 3);
    private static final ConfigValue<Long> languageOptOutResignTimeInterval = new ConfigValue<>("LanguageOptOutResignTimeInterval", 604800L);
    private static final ConfigValue<String> lapserInviteFbMessengerUrl = new ConfigValue<>("LapserInviteFbMessengerUrl", "");
    /**
     * Held as a float, so "1.10" and "1.1" are the same version, and 1.10 ranks below 1.9.
     */
    private static final ConfigValue<Float> lastLanguageUpdateVersion = new ConfigValue<>("LastLanguageUpdateVersion", 0f);
    /**
     * The poll timers come as a general value plus one each for Words1 and Words2, all with the
     * same defaults.
     */
    private static final ConfigValue<Long> longPollTimer = new ConfigValue<>("LongPollTimer", 300000L);
    private static final ConfigValue<Long> longPollTimerWords1 = new ConfigValue<>("LongPollTimerWords1", 300000L);
    private static final ConfigValue<Long> longPollTimerWords2 = new ConfigValue<>("LongPollTimerWords2", 300000L);
    private static final ConfigValue<Long> shortPollTimer = new ConfigValue<>("ShortPollTimer", 60000L);
    private static final ConfigValue<Long> shortPollTimerWords1 = new ConfigValue<>("ShortPollTimerWords1", 60000L);
    private static final ConfigValue<Long> shortPollTimerWords2 = new ConfigValue<>("ShortPollTimerWords2", 60000L);
    private static final ConfigValue<Boolean> mFSAllCheckedOnLaunch = new ConfigValue<>("MFSAllCheckedOnLaunch", Boolean.TRUE);
    private static final ConfigValue<Integer> mFSExcludedIdsCooldownDays = new ConfigValue<>("MFSExcludedIdsCooldownDays", 7);
    private static final ConfigValue<Integer> mFSFriendLimit = new ConfigValue<>("MFSFriendLimit", 50);
    private static final ConfigValue<Integer> mFSNoOfSuggested = new ConfigValue<>("MFSNoOfSuggested", 10);
    private static final ConfigValue<String> movesListNativeAdSlot = new ConfigValue<>("MovesListNativeAdSlot", "");
    private static final ConfigValue<Integer> multiLanguageFTUECoolDownPeriodInSecondsForFastMode = new ConfigValue<>("MultiLanguageFTUECoolDownPeriodInSecondsForFastMode", 86400);
    private static final ConfigValue<String> nukeToken = new ConfigValue<>("NukeToken", "");
    private static final ConfigValue<String> offersAnimationOverlayBaseJsonUrl = new ConfigValue<>("OffersAnimationOverlayBaseJsonUrl", "");
    private static final ConfigValue<String> offersFCBaseUrl = new ConfigValue<>("OffersFCBaseUrl", "");
    private static final ConfigValue<String> offersIconBaseUrl = new ConfigValue<>("OffersIconBaseUrl", "");
    private static final ConfigValue<JSONArray> offersValidPackages = new ConfigValue<>("OffersValidPackages", new JSONArray());
    private static final ConfigValue<Integer> offlineFastModeMaxAutoPass = new ConfigValue<>("OfflineFastModeMaxAutoPass", 3);
    private static final ConfigValue<Integer> offlineSoloPlayMaxGames = new ConfigValue<>("OfflineSoloPlayMaxGames", 5);
    private static final ConfigValue<Long> offlineSoloPlayResponseTime = new ConfigValue<>("OfflineSoloPlayResponseTime", 3000L);
    /**
     * Coach ids: 2 offline and 3 online unless the server sends others. isOfflineBot and
     * isWordsCoachId compare user ids against these.
     */
    private static final ConfigValue<Long> offlineWordsCoachId = new ConfigValue<>("OfflineWordsCoachId", 2L);
    private static final ConfigValue<Boolean> shouldPruneOfflineGames = new ConfigValue<>("ShouldPruneOfflineGames", Boolean.FALSE);
    private static final ConfigValue<Long> onlineWordsCoachId = new ConfigValue<>("OnlineWordsCoachId", 3L);
    private static final ConfigValue<JSONArray> overrideDevicesPhone = new ConfigValue<>("OverrideDevicesPhone", new JSONArray());
    private static final ConfigValue<JSONArray> overrideDevicesTablet = new ConfigValue<>("OverrideDevicesTablet", new JSONArray());
    private static final ConfigValue<JSONArray> practicePartnerBotIds = new ConfigValue<>("PracticePartnerBotIds", new JSONArray());
    private static final ConfigValue<String> profileFrameBaseImageUrl = new ConfigValue<>("ProfileFrameBaseImageUrl", "");
    private static final ConfigValue<Integer> rateMeLapsedMoveCount = new ConfigValue<>("RateMeLapsedMoveCount", 10);
    private static final ConfigValue<Integer> rateMeNonLapsedMoveCount = new ConfigValue<>("RateMeNonLapsedMoveCount", 20);
    /**
     * Kept as a string even though the default is a number.
     */
    private static final ConfigValue<String> rateMeStarRating = new ConfigValue<>("RateMeStarRating", "4");
    private static final ConfigValue<Integer> referralMaxDays = new ConfigValue<>("ReferralMaxDays", 30);
    private static final ConfigValue<JSONArray> referralsFilteredDomains = new ConfigValue<>("ReferralsFilteredDomains", new JSONArray());
    private static final ConfigValue<Long> resultGamesExpiry = new ConfigValue<>("ResultGamesExpiry", 86400000L);
    /**
     * Read back as a set of integers through toIntegerSet; non-numeric entries become 0.
     */
    private static final ConfigValue<JSONArray> smsApprovedAreaCodes = new ConfigValue<>("SmsApprovedAreaCodes", new JSONArray());
    private static final ConfigValue<JSONArray> smsApprovedManufactorerCountryCodes = new ConfigValue<>("SmsApprovedManufactorerCountryCodes", new JSONArray());
    private static final ConfigValue<JSONArray> smsApprovedPhoneCountryCodes = new ConfigValue<>("SmsApprovedPhoneCountryCodes", new JSONArray());
    private static final ConfigValue<String> smsInviteLink = new ConfigValue<>("SmsInviteLink", "");
    private static final ConfigValue<String> socialShareUrl = new ConfigValue<>("SocialShareUrl", "");
    private static final ConfigValue<Float> soloPlayBotFudgeFactorMedium = new ConfigValue<>("SoloPlayBotFudgeFactorMedium", 0.5f);
    private static final ConfigValue<Integer> soloPlayBotMaxAllowedScore = new ConfigValue<>("SoloPlayBotMaxAllowedScore", 100);
    private static final ConfigValue<Integer> soloPlayBotScoreDifferenceBound = new ConfigValue<>("SoloPlayBotScoreDifferenceBound", 50);
    private static final ConfigValue<Float> soloPlayBotScoreDifferentialMultiplierBound = new ConfigValue<>("SoloPlayBotScoreDifferentialMultiplierBound", 0.2f);
    private static final ConfigValue<Float> soloPlayBotSensitivityMax = new ConfigValue<>("SoloPlayBotSensitivityMax", 1f);
    private static final ConfigValue<JSONArray> stickersPacks = new ConfigValue<>("StickersPacks", new JSONArray());
    private static final ConfigValue<String> storeBannerBaseImageUrl = new ConfigValue<>("StoreBannerBaseImageUrl", "");
    private static final ConfigValue<Integer> storeConfirmationCoinLimit = new ConfigValue<>("StoreConfirmationCoinLimit", 0);
    private static final ConfigValue<JSONArray> strategyCellTips = new ConfigValue<>("StrategyCellTips", new JSONArray());
    /**
     * 86400 seconds is one day; the streak refresh below waits 3600 seconds, one hour.
     */
    private static final ConfigValue<Integer> streakDailySummaryTaxonomyCooldownSeconds = new ConfigValue<>("StreakDailySummaryTaxonomyCooldownSeconds", 86400);
    private static final ConfigValue<Integer> streakRefreshCooldownSeconds = new ConfigValue<>("StreakRefreshCooldownSeconds", 3600);
    private static final ConfigValue<JSONObject> supportedGameVersions = new ConfigValue<>("SupportedGameVersions", new JSONObject());
    private static final ConfigValue<String> thirdPartyAppsToTrack = new ConfigValue<>("ThirdPartyAppsToTrack", "");
    private static final ConfigValue<String> tosAcceptConfim = new ConfigValue<>("TosAcceptConfim", "");
    private static final ConfigValue<Boolean> tosAcceptForce = new ConfigValue<>("TosAcceptForce", Boolean.FALSE);
    private static final ConfigValue<String> tosAcceptMessage = new ConfigValue<>("TosAcceptMessage", "");
    private static final ConfigValue<String> tosAcceptTitle = new ConfigValue<>("TosAcceptTitle", "");
    private static final ConfigValue<Integer> typingIndicatorInactivityTimeout = new ConfigValue<>("TypingIndicatorInactivityTimeout", 10);
    private static final ConfigValue<Integer> wTEHindsightExperiment = new ConfigValue<>("WTEHindsightExperiment", 0);
    private static final ConfigValue<Long> weeklyChallengeGamelistAutoRotateTime = new ConfigValue<>("WeeklyChallengeGamelistAutoRotateTime", 5000L);
    private static final ConfigValue<Long> weeklyChallengeZoomDelay = new ConfigValue<>("WeeklyChallengeZoomDelay", 5000L);
    private static final ConfigValue<Long> weeklyChallengeZoomTimeout = new ConfigValue<>("WeeklyChallengeZoomTimeout", 30000L);
    private static final ConfigValue<JSONObject> wordOfTheDayList = new ConfigValue<>("WordOfTheDayList", new JSONObject());
    private static final ConfigValue<String> wordieGamesBottomDescription = new ConfigValue<>("WordieGamesBottomDescription", "");
    private static final ConfigValue<String> wordieGamesDescription = new ConfigValue<>("WordieGamesDescription", "");
    private static final ConfigValue<String> words2FastModeNativeAdSlot = new ConfigValue<>("Words2FastModeNativeAdSlot", "");
    private static final ConfigValue<Integer> zoomCommandMaxQueueSize = new ConfigValue<>("ZoomCommandMaxQueueSize", 50);
    private static final ConfigValue<Integer> zoomCommandRetryInerval = new ConfigValue<>("ZoomCommandRetryInerval", 3);
    private static final ConfigValue<Integer> zoomMaxSocketReconnectRetryAttempts = new ConfigValue<>("ZoomMaxSocketReconnectRetryAttempts", 5);
    /**
     * Port 443 and host "localhost" hold only until the server sends values of its own.
     */
    private static final ConfigValue<Integer> zoomPortNumber = new ConfigValue<>("ZoomPortNumber", 443);
    private static final ConfigValue<String> zoomServerHostName = new ConfigValue<>("ZoomServerHostName", "localhost");
    private static final ConfigValue<Integer> zoomSocketCheckInterval = new ConfigValue<>("ZoomSocketCheckInterval", 30);
    private static final ConfigValue<Integer> zoomSocketReconnectAttemptDelayMultiplier = new ConfigValue<>("ZoomSocketReconnectAttemptDelayMultiplier", 2);
    /**
     * 1000 milliseconds is one second.
     */
    private static final ConfigValue<Long> zoomSocketReconnectAttemptStartDelayInMillis = new ConfigValue<>("ZoomSocketReconnectAttemptStartDelayInMillis", 1000L);
    private static final ConfigValue<Boolean> isAchievementsExperimentOn = new ConfigValue<>("IsAchievementsExperimentOn", Boolean.FALSE);
    private static final ConfigValue<Boolean> isAppTrackingEnabled = new ConfigValue<>("IsAppTrackingEnabled", Boolean.FALSE);
    private static final ConfigValue<Boolean> isChatContextEnabled = new ConfigValue<>("IsChatContextEnabled", Boolean.TRUE);
    private static final ConfigValue<Boolean> isCommunityEnabled = new ConfigValue<>("IsCommunityEnabled", Boolean.FALSE);
    private static final ConfigValue<Boolean> isWordOfTheDayEnabled = new ConfigValue<>("IsWordOfTheDayEnabled", Boolean.TRUE);
    private static final ConfigValue<Boolean> isDeleteAllMessagesEnabled = new ConfigValue<>("IsDeleteAllMessagesEnabled", Boolean.TRUE);
    private static final ConfigValue<Boolean> isDeleteMessagesEnabled = new ConfigValue<>("IsDeleteMessagesEnabled", Boolean.TRUE);
    private static final ConfigValue<Boolean> isEntryNotifV2Enabled = new ConfigValue<>("IsEntryNotifV2Enabled", Boolean.FALSE);
    private static final ConfigValue<Boolean> isFacebookReconnectDialogEnabled = new ConfigValue<>("IsFacebookReconnectDialogEnabled", Boolean.FALSE);
    private static final ConfigValue<Boolean> isFastModeLocalized = new ConfigValue<>("IsFastModeLocalized", Boolean.TRUE);
    private static final ConfigValue<Boolean> isHindsightFeatureEnabled = new ConfigValue<>("IsHindsightFeatureEnabled", Boolean.FALSE);
    private static final ConfigValue<Boolean> isNewDialogSystemEnabled = new ConfigValue<>("IsNewDialogSystemEnabled", Boolean.TRUE);
    private static final ConfigValue<Boolean> isProfileNamePopulateEnabled = new ConfigValue<>("IsProfileNamePopulateEnabled", Boolean.FALSE);
    private static final ConfigValue<Boolean> isRNSoloChallengeNotifsEnabled = new ConfigValue<>("IsRNSoloChallengeNotifsEnabled", Boolean.FALSE);
    private static final ConfigValue<Boolean> isStickersEnabled = new ConfigValue<>("IsStickersEnabled", Boolean.TRUE);
    private static final ConfigValue<Boolean> isTosAcceptMessageHtmlFormatted = new ConfigValue<>("IsTosAcceptMessageHtmlFormatted", Boolean.FALSE);
    private static final ConfigValue<Boolean> isTypingIndicatorEnabled = new ConfigValue<>("IsTypingIndicatorEnabled", Boolean.TRUE);
    private static final ConfigValue<Boolean> isWelcomeFTUEEnabled = new ConfigValue<>("IsWelcomeFTUEEnabled", Boolean.TRUE);
    private static final ConfigValue<Boolean> shouldShowExtendedWelcomeFTUE = new ConfigValue<>("ShouldShowExtendedWelcomeFTUE", Boolean.FALSE);
    private static final ConfigValue<Boolean> shouldShowWTEHindsightToPayers = new ConfigValue<>("ShouldShowWTEHindsightToPayers", Boolean.FALSE);
    /**
     * Expected to hold a "payers" and a "nonpayers" object; getWTEHindsightConfigs reads them.
     */
    private static final ConfigValue<JSONObject> wteHindsightConfigs = new ConfigValue<>("WTEHindsightConfigs", new JSONObject());
    /**
     * A prefix; getBadgeFAQUrl appends the language code to it.
     */
    private static final ConfigValue<String> badgeFAQUrl = new ConfigValue<>("BadgeFAQUrl", "");

    // The experiments that the admin screen lists and may override.
    private static final List<ConfigValue<Integer>> experiments = Arrays.asList(brandedSoloPlayExperiment,
            commChannelExperiment, commChannelLocalizedExperiment, communityDataExperiment, communityExperiment,
            dbCleanupExperiment, wTEHindsightExperiment);

    /**
     * Read and set only inside the synchronized init. It is set before the registrations, so if
     * one throws partway, later calls do not retry.
     */
    private static boolean registered;

    // Registers every value with Config, so the server's entries for them are taken in.
    public static synchronized void init() {
        // init may run more than once, as overrideExperiment shows; only the first call registers.
        if (registered) {
            return;
        }
        registered = true;
        // Every value declared above needs a line here, or the server's entry for it is not taken
        // in. soloModeClicks is the exception: the static block further down registers it at class
        // load.
        putConfigValue(achievementDefinitionsStalenessIntervalSeconds);
        putConfigValue(achievementIconBaseImageUrl);
        putConfigValue(achievementLevelsStalenessIntervalSeconds);
        putConfigValue(achievementProgressStalenessIntervalSeconds);
        putConfigValue(achievementsCompletedPopupLimit);
        putConfigValue(achievementsSurfacingWindowSeconds);
        putConfigValue(adTrackingTimeOut);
        putConfigValue(appPresencePackageNameForPrestitial);
        putConfigValue(appVersion);
        putConfigValue(authTokenExpirationRenewalThresholdSeconds);
        putConfigValue(badgesBaseImageUrl);
        putConfigValue(blackListedWords);
        putConfigValue(whiteListedWords);
        putConfigValue(brandedSoloPlayCreateGameDescription);
        putConfigValue(brandedSoloPlayCreateGameTitle);
        putConfigValue(brandedSoloPlayExperiment);
        putConfigValue(brandedSoloPlayId);
        putConfigValue(cacheTrimExpression);
        putConfigValue(challengeClaimableRewardDelay);
        putConfigValue(commChannelCellBehavior);
        putConfigValue(commChannelCellScheduling);
        putConfigValue(commChannelExperiment);
        putConfigValue(commChannelId);
        putConfigValue(commChannelImageURL);
        putConfigValue(commChannelLocalizedExperiment);
        putConfigValue(commChannelMinAppVersion);
        putConfigValue(commChannelMinOS);
        putConfigValue(commChannelRedirectDisplay);
        putConfigValue(commChannelRedirectURL);
        putConfigValue(commChannelShowForPayer);
        putConfigValue(commsChannelList);
        putConfigValue(communityDataExperiment);
        putConfigValue(communityExperiment);
        putConfigValue(communityPrestitialEnabled);
        putConfigValue(communityPrestitialNotNowButtonOptsOut);
        putConfigValue(communityPrestitialSessionCount);
        putConfigValue(dbCleanupExperiment);
        putConfigValue(dbCleanupInterval);
        putConfigValue(dbCleanupOldGamesThresholdInDays);
        putConfigValue(dictionaryLogoAssetName);
        putConfigValue(economyStalenessInterval);
        putConfigValue(entryNotifMaxPerSession);
        putConfigValue(entryNotifMaxPerTimeframe);
        putConfigValue(entryNotifSuppressionSeconds);
        putConfigValue(entryNotifTimeframeSeconds);
        putConfigValue(eosWarmLaunchStalenessIntervalMilliseconds);
        putConfigValue(facebookReconnectCooldownSeconds);
        putConfigValue(fastModeExpirationTime);
        putConfigValue(fastModeGameCreateToolTipCoolDownPeriodInSeconds);
        putConfigValue(fastModeGameCreateToolTipMaxGames);
        putConfigValue(fastModeGameCreateToolTipMinMoves);
        putConfigValue(fastModeGameCreateToolTipViewCap);
        putConfigValue(fastModeGameModeToolTipMinGameOvers);
        putConfigValue(fastModeNativeAdSlot);
        putConfigValue(fastModePrestitialCoolDownPeriodInSeconds);
        putConfigValue(fastModePrestitialMaxGames);
        putConfigValue(fastModePrestitialMinGameOvers);
        putConfigValue(fastModePrestitialMinMoves);
        putConfigValue(fastModePrestitialViewCap);
        putConfigValue(forceLogoutPBRErrors);
        putConfigValue(hindsightRepromptCoolDownInHours);
        putConfigValue(hindsightRepromptMaxViewsAmount);
        putConfigValue(hindsightSurfaceAfterNumMoves);
        putConfigValue(houseAdsConfig);
        putConfigValue(inlineNotifShowDuration);
        putConfigValue(inlineNotifSupressionDuration);
        putConfigValue(isWTEHindsightFeatureEnabled);
        putConfigValue(languageOptOutMovesCount);
        putConfigValue(languageOptOutResignCount);
        putConfigValue(languageOptOutResignTimeInterval);
        putConfigValue(lapserInviteFbMessengerUrl);
        putConfigValue(lastLanguageUpdateVersion);
        putConfigValue(longPollTimer);
        putConfigValue(longPollTimerWords1);
        putConfigValue(longPollTimerWords2);
        putConfigValue(shortPollTimer);
        putConfigValue(shortPollTimerWords1);
        putConfigValue(shortPollTimerWords2);
        putConfigValue(mFSAllCheckedOnLaunch);
        putConfigValue(mFSExcludedIdsCooldownDays);
        putConfigValue(mFSFriendLimit);
        putConfigValue(mFSNoOfSuggested);
        putConfigValue(movesListNativeAdSlot);
        putConfigValue(multiLanguageFTUECoolDownPeriodInSecondsForFastMode);
        putConfigValue(nukeToken);
        putConfigValue(offersAnimationOverlayBaseJsonUrl);
        putConfigValue(offersFCBaseUrl);
        putConfigValue(offersIconBaseUrl);
        putConfigValue(offersValidPackages);
        putConfigValue(offlineFastModeMaxAutoPass);
        putConfigValue(offlineSoloPlayMaxGames);
        putConfigValue(offlineSoloPlayResponseTime);
        putConfigValue(offlineWordsCoachId);
        putConfigValue(shouldPruneOfflineGames);
        putConfigValue(onlineWordsCoachId);
        putConfigValue(overrideDevicesPhone);
        putConfigValue(overrideDevicesTablet);
        putConfigValue(practicePartnerBotIds);
        putConfigValue(profileFrameBaseImageUrl);
        putConfigValue(rateMeLapsedMoveCount);
        putConfigValue(rateMeNonLapsedMoveCount);
        putConfigValue(rateMeStarRating);
        putConfigValue(referralMaxDays);
        putConfigValue(referralsFilteredDomains);
        putConfigValue(resultGamesExpiry);
        putConfigValue(smsApprovedAreaCodes);
        putConfigValue(smsApprovedManufactorerCountryCodes);
        putConfigValue(smsApprovedPhoneCountryCodes);
        putConfigValue(smsInviteLink);
        putConfigValue(socialShareUrl);
        putConfigValue(soloPlayBotFudgeFactorMedium);
        putConfigValue(soloPlayBotMaxAllowedScore);
        putConfigValue(soloPlayBotScoreDifferenceBound);
        putConfigValue(soloPlayBotScoreDifferentialMultiplierBound);
        putConfigValue(soloPlayBotSensitivityMax);
        putConfigValue(stickersPacks);
        putConfigValue(storeBannerBaseImageUrl);
        putConfigValue(storeConfirmationCoinLimit);
        putConfigValue(strategyCellTips);
        putConfigValue(streakDailySummaryTaxonomyCooldownSeconds);
        putConfigValue(streakRefreshCooldownSeconds);
        putConfigValue(supportedGameVersions);
        putConfigValue(thirdPartyAppsToTrack);
        putConfigValue(tosAcceptConfim);
        putConfigValue(tosAcceptForce);
        putConfigValue(tosAcceptMessage);
        putConfigValue(tosAcceptTitle);
        putConfigValue(typingIndicatorInactivityTimeout);
        putConfigValue(wTEHindsightExperiment);
        putConfigValue(weeklyChallengeGamelistAutoRotateTime);
        putConfigValue(weeklyChallengeZoomDelay);
        putConfigValue(weeklyChallengeZoomTimeout);
        putConfigValue(wordOfTheDayList);
        putConfigValue(wordieGamesBottomDescription);
        putConfigValue(wordieGamesDescription);
        putConfigValue(words2FastModeNativeAdSlot);
        putConfigValue(zoomCommandMaxQueueSize);
        putConfigValue(zoomCommandRetryInerval);
        putConfigValue(zoomMaxSocketReconnectRetryAttempts);
        putConfigValue(zoomPortNumber);
        putConfigValue(zoomServerHostName);
        putConfigValue(zoomSocketCheckInterval);
        putConfigValue(zoomSocketReconnectAttemptDelayMultiplier);
        putConfigValue(zoomSocketReconnectAttemptStartDelayInMillis);
        putConfigValue(isAchievementsExperimentOn);
        putConfigValue(isAppTrackingEnabled);
        putConfigValue(isChatContextEnabled);
        putConfigValue(isCommunityEnabled);
        putConfigValue(isWordOfTheDayEnabled);
        putConfigValue(isDeleteAllMessagesEnabled);
        putConfigValue(isDeleteMessagesEnabled);
        putConfigValue(isEntryNotifV2Enabled);
        putConfigValue(isFacebookReconnectDialogEnabled);
        putConfigValue(isFastModeLocalized);
        putConfigValue(isHindsightFeatureEnabled);
        putConfigValue(isNewDialogSystemEnabled);
        putConfigValue(isProfileNamePopulateEnabled);
        putConfigValue(isRNSoloChallengeNotifsEnabled);
        putConfigValue(isStickersEnabled);
        putConfigValue(isTosAcceptMessageHtmlFormatted);
        putConfigValue(isTypingIndicatorEnabled);
        putConfigValue(isWelcomeFTUEEnabled);
        putConfigValue(shouldShowExtendedWelcomeFTUE);
        putConfigValue(shouldShowWTEHindsightToPayers);
        putConfigValue(wteHindsightConfigs);
        putConfigValue(badgeFAQUrl);
    }

    public static long getAchievementDefinitionsStalenessIntervalSeconds() {
        return getLong(achievementDefinitionsStalenessIntervalSeconds);
    }

    public static String getAchievementIconBaseImageUrl() {
        return getString(achievementIconBaseImageUrl);
    }

    public static long getAchievementLevelsStalenessIntervalSeconds() {
        return getLong(achievementLevelsStalenessIntervalSeconds);
    }

    public static long getAchievementProgressStalenessIntervalSeconds() {
        return getLong(achievementProgressStalenessIntervalSeconds);
    }

    public static Integer getAchievementsCompletedPopupLimit() {
        return getInt(achievementsCompletedPopupLimit);
    }

    public static Integer getAchievementsSurfacingWindowSeconds() {
        return getInt(achievementsSurfacingWindowSeconds);
    }

    public static long getAdTrackingTimeOut() {
        return getLong(adTrackingTimeOut);
    }

    public static String getAppPresencePackageNameForPrestitial() {
        return getString(appPresencePackageNameForPrestitial);
    }

    public static String getAppVersion() {
        return getString(appVersion);
    }

    public static long getAuthTokenExpirationRenewalThresholdSeconds() {
        return getLong(authTokenExpirationRenewalThresholdSeconds);
    }

    public static String getBadgesBaseImageUrl() {
        return getString(badgesBaseImageUrl);
    }

    public static String getBlackListedWords() {
        return getString(blackListedWords);
    }

    public static String getWhiteListedWords() {
        return getString(whiteListedWords);
    }

    public static String getBrandedSoloPlayCreateGameDescription() {
        return getString(brandedSoloPlayCreateGameDescription);
    }

    public static String getBrandedSoloPlayCreateGameTitle() {
        return getString(brandedSoloPlayCreateGameTitle);
    }

    public static int getBrandedSoloPlayExperiment() {
        return getInt(brandedSoloPlayExperiment);
    }

    public static long getBrandedSoloPlayId() {
        return getLong(brandedSoloPlayId);
    }

    public static JSONObject getCacheTrimExpression() {
        return getJSONObject(cacheTrimExpression);
    }

    public static float getChallengeClaimableRewardDelay() {
        return getFloat(challengeClaimableRewardDelay);
    }

    public static String getCommChannelCellBehavior() {
        return getString(commChannelCellBehavior);
    }

    public static String getCommChannelCellScheduling() {
        return getString(commChannelCellScheduling);
    }

    public static int getCommChannelExperiment() {
        return getInt(commChannelExperiment);
    }

    public static String getCommChannelId() {
        return getString(commChannelId);
    }

    public static JSONObject getCommChannelImageURL() {
        return getJSONObject(commChannelImageURL);
    }

    public static int getCommChannelLocalizedExperiment() {
        return getInt(commChannelLocalizedExperiment);
    }

    public static int getCommChannelMinAppVersion() {
        return getInt(commChannelMinAppVersion);
    }

    public static int getCommChannelMinOS() {
        return getInt(commChannelMinOS);
    }

    public static String getCommChannelRedirectDisplay() {
        return getString(commChannelRedirectDisplay);
    }

    public static JSONObject getCommChannelRedirectURL() {
        return getJSONObject(commChannelRedirectURL);
    }

    public static boolean getCommChannelShowForPayer() {
        return getBoolean(commChannelShowForPayer);
    }

    public static JSONArray getCommsChannelList() {
        return getJSONArray(commsChannelList);
    }

    public static int getCommunityDataExperiment() {
        return getInt(communityDataExperiment);
    }

    public static int getCommunityExperiment() {
        return getInt(communityExperiment);
    }

    public static boolean getCommunityPrestitialEnabled() {
        return getBoolean(communityPrestitialEnabled);
    }

    public static boolean getCommunityPrestitialNotNowButtonOptsOut() {
        return getBoolean(communityPrestitialNotNowButtonOptsOut);
    }

    public static int getCommunityPrestitialSessionCount() {
        return getInt(communityPrestitialSessionCount);
    }

    public static int getDbCleanupExperiment() {
        return getInt(dbCleanupExperiment);
    }

    public static long getDbCleanupInterval() {
        return getLong(dbCleanupInterval);
    }

    public static int getDbCleanupOldGamesThresholdInDays() {
        return getInt(dbCleanupOldGamesThresholdInDays);
    }

    public static String getDictionaryLogoAssetName() {
        return getString(dictionaryLogoAssetName);
    }

    public static long getEconomyStalenessInterval() {
        return getLong(economyStalenessInterval);
    }

    public static int getEntryNotifMaxPerSession() {
        return getInt(entryNotifMaxPerSession);
    }

    public static int getEntryNotifMaxPerTimeframe() {
        return getInt(entryNotifMaxPerTimeframe);
    }

    public static long getEntryNotifSuppressionSeconds() {
        return getLong(entryNotifSuppressionSeconds);
    }

    public static long getEntryNotifTimeframeSeconds() {
        return getLong(entryNotifTimeframeSeconds);
    }

    public static long getEosWarmLaunchStalenessIntervalMilliseconds() {
        return getLong(eosWarmLaunchStalenessIntervalMilliseconds);
    }

    public static long getFacebookReconnectCooldownSeconds() {
        return getLong(facebookReconnectCooldownSeconds);
    }

    public static long getFastModeExpirationTime() {
        return getLong(fastModeExpirationTime);
    }

    public static int getFastModeGameCreateToolTipCoolDownPeriodInSeconds() {
        return getInt(fastModeGameCreateToolTipCoolDownPeriodInSeconds);
    }

    public static int getFastModeGameCreateToolTipMaxGames() {
        return getInt(fastModeGameCreateToolTipMaxGames);
    }

    public static int getFastModeGameCreateToolTipMinMoves() {
        return getInt(fastModeGameCreateToolTipMinMoves);
    }

    public static int getFastModeGameCreateToolTipViewCap() {
        return getInt(fastModeGameCreateToolTipViewCap);
    }

    public static int getFastModeGameModeToolTipMinGameOvers() {
        return getInt(fastModeGameModeToolTipMinGameOvers);
    }

    public static String getFastModeNativeAdSlot() {
        return getString(fastModeNativeAdSlot);
    }

    public static int getFastModePrestitialCoolDownPeriodInSeconds() {
        return getInt(fastModePrestitialCoolDownPeriodInSeconds);
    }

    public static int getFastModePrestitialMaxGames() {
        return getInt(fastModePrestitialMaxGames);
    }

    public static int getFastModePrestitialMinGameOvers() {
        return getInt(fastModePrestitialMinGameOvers);
    }

    public static int getFastModePrestitialMinMoves() {
        return getInt(fastModePrestitialMinMoves);
    }

    public static int getFastModePrestitialViewCap() {
        return getInt(fastModePrestitialViewCap);
    }

    public static JSONArray getForceLogoutPBRErrors() {
        return getJSONArray(forceLogoutPBRErrors);
    }

    public static int getHindsightRepromptCoolDownInHours() {
        return getInt(hindsightRepromptCoolDownInHours);
    }

    public static int getHindsightRepromptMaxViewsAmount() {
        return getInt(hindsightRepromptMaxViewsAmount);
    }

    public static int getHindsightSurfaceAfterNumMoves() {
        return getInt(hindsightSurfaceAfterNumMoves);
    }

    public static JSONObject getHouseAdsConfig() {
        return getJSONObject(houseAdsConfig);
    }

    public static int getInlineNotifShowDuration() {
        return getInt(inlineNotifShowDuration);
    }

    public static long getInlineNotifSupressionDuration() {
        return getLong(inlineNotifSupressionDuration);
    }

    public static boolean getIsWTEHindsightFeatureEnabled() {
        return getBoolean(isWTEHindsightFeatureEnabled);
    }

    public static int getLanguageOptOutMovesCount() {
        return getInt(languageOptOutMovesCount);
    }

    public static int getLanguageOptOutResignCount() {
        return getInt(languageOptOutResignCount);
    }

    public static long getLanguageOptOutResignTimeInterval() {
        return getLong(languageOptOutResignTimeInterval);
    }

    public static String getLapserInviteFbMessengerUrl() {
        return getString(lapserInviteFbMessengerUrl);
    }

    public static float getLastLanguageUpdateVersion() {
        return getFloat(lastLanguageUpdateVersion);
    }

    public static long getLongPollTimer() {
        return getLong(longPollTimer);
    }

    public static long getLongPollTimerWords1() {
        return getLong(longPollTimerWords1);
    }

    public static long getLongPollTimerWords2() {
        return getLong(longPollTimerWords2);
    }

    public static long getShortPollTimer() {
        return getLong(shortPollTimer);
    }

    public static long getShortPollTimerWords1() {
        return getLong(shortPollTimerWords1);
    }

    public static long getShortPollTimerWords2() {
        return getLong(shortPollTimerWords2);
    }

    public static boolean getMFSAllCheckedOnLaunch() {
        return getBoolean(mFSAllCheckedOnLaunch);
    }

    public static int getMFSExcludedIdsCooldownDays() {
        return getInt(mFSExcludedIdsCooldownDays);
    }

    public static int getMFSFriendLimit() {
        return getInt(mFSFriendLimit);
    }

    public static int getMFSNoOfSuggested() {
        return getInt(mFSNoOfSuggested);
    }

    public static String getMovesListNativeAdSlot() {
        return getString(movesListNativeAdSlot);
    }

    public static int getMultiLanguageFTUECoolDownPeriodInSecondsForFastMode() {
        return getInt(multiLanguageFTUECoolDownPeriodInSecondsForFastMode);
    }

    public static String getNukeToken() {
        return getString(nukeToken);
    }

    public static String getOffersAnimationOverlayBaseJsonUrl() {
        return getString(offersAnimationOverlayBaseJsonUrl);
    }

    public static String getOffersFCBaseUrl() {
        return getString(offersFCBaseUrl);
    }

    public static String getOffersIconBaseUrl() {
        return getString(offersIconBaseUrl);
    }

    public static List<String> getOffersValidPackages() {
        // A new list on each call, so editing it leaves the config as it is. Entries that are not
        // strings come back as text: 5 becomes "5".
        return toStringList(getJSONArray(offersValidPackages));
    }

    public static int getOfflineFastModeMaxAutoPass() {
        return getInt(offlineFastModeMaxAutoPass);
    }

    public static int getOfflineSoloPlayMaxGames() {
        return getInt(offlineSoloPlayMaxGames);
    }

    public static long getOfflineSoloPlayResponseTime() {
        return getLong(offlineSoloPlayResponseTime);
    }

    public static long getOfflineWordsCoachId() {
        return getLong(offlineWordsCoachId);
    }

    public static boolean getShouldPruneOfflineGames() {
        return getBoolean(shouldPruneOfflineGames);
    }

    public static long getOnlineWordsCoachId() {
        return getLong(onlineWordsCoachId);
    }

    public static List<String> getOverrideDevicesPhone() {
        // Same conversion as getOffersValidPackages.
        return toStringList(getJSONArray(overrideDevicesPhone));
    }

    public static List<String> getOverrideDevicesTablet() {
        return toStringList(getJSONArray(overrideDevicesTablet));
    }

    public static JSONArray getPracticePartnerBotIds() {
        return getJSONArray(practicePartnerBotIds);
    }

    public static String getProfileFrameBaseImageUrl() {
        return getString(profileFrameBaseImageUrl);
    }

    public static int getRateMeLapsedMoveCount() {
        return getInt(rateMeLapsedMoveCount);
    }

    public static int getRateMeNonLapsedMoveCount() {
        return getInt(rateMeNonLapsedMoveCount);
    }

    public static String getRateMeStarRating() {
        return getString(rateMeStarRating);
    }

    public static int getReferralMaxDays() {
        return getInt(referralMaxDays);
    }

    public static List<String> getReferralsFilteredDomains() {
        // Same conversion as getOffersValidPackages.
        return toStringList(getJSONArray(referralsFilteredDomains));
    }

    public static long getResultGamesExpiry() {
        return getLong(resultGamesExpiry);
    }

    public static Set<Integer> getSmsApprovedAreaCodes() {
        // A new set on each call; duplicate codes collapse into one.
        return toIntegerSet(getJSONArray(smsApprovedAreaCodes));
    }

    public static Set<Integer> getSmsApprovedManufactorerCountryCodes() {
        return toIntegerSet(getJSONArray(smsApprovedManufactorerCountryCodes));
    }

    public static Set<Integer> getSmsApprovedPhoneCountryCodes() {
        return toIntegerSet(getJSONArray(smsApprovedPhoneCountryCodes));
    }

    public static String getSmsInviteLink() {
        return getString(smsInviteLink);
    }

    public static String getSocialShareUrl() {
        return getString(socialShareUrl);
    }

    public static float getSoloPlayBotFudgeFactorMedium() {
        return getFloat(soloPlayBotFudgeFactorMedium);
    }

    public static int getSoloPlayBotMaxAllowedScore() {
        return getInt(soloPlayBotMaxAllowedScore);
    }

    public static int getSoloPlayBotScoreDifferenceBound() {
        return getInt(soloPlayBotScoreDifferenceBound);
    }

    public static float getSoloPlayBotScoreDifferentialMultiplierBound() {
        return getFloat(soloPlayBotScoreDifferentialMultiplierBound);
    }

    public static float getSoloPlayBotSensitivityMax() {
        return getFloat(soloPlayBotSensitivityMax);
    }

    public static JSONArray getStickersPacks() {
        return getJSONArray(stickersPacks);
    }

    public static String getStoreBannerBaseImageUrl() {
        return getString(storeBannerBaseImageUrl);
    }

    public static int getStoreConfirmationCoinLimit() {
        return getInt(storeConfirmationCoinLimit);
    }

    public static JSONArray getStrategyCellTips() {
        return getJSONArray(strategyCellTips);
    }

    public static int getStreakDailySummaryTaxonomyCooldownSeconds() {
        return getInt(streakDailySummaryTaxonomyCooldownSeconds);
    }

    public static int getStreakRefreshCooldownSeconds() {
        return getInt(streakRefreshCooldownSeconds);
    }

    public static JSONObject getSupportedGameVersions() {
        return getJSONObject(supportedGameVersions);
    }

    public static String getThirdPartyAppsToTrack() {
        return getString(thirdPartyAppsToTrack);
    }

    public static String getTosAcceptConfim() {
        return getString(tosAcceptConfim);
    }

    public static boolean getTosAcceptForce() {
        return getBoolean(tosAcceptForce);
    }

    public static String getTosAcceptMessage() {
        return getString(tosAcceptMessage);
    }

    public static String getTosAcceptTitle() {
        return getString(tosAcceptTitle);
    }

    public static int getTypingIndicatorInactivityTimeout() {
        return getInt(typingIndicatorInactivityTimeout);
    }

    public static int getWTEHindsightExperiment() {
        return getInt(wTEHindsightExperiment);
    }

    public static long getWeeklyChallengeGamelistAutoRotateTime() {
        return getLong(weeklyChallengeGamelistAutoRotateTime);
    }

    public static long getWeeklyChallengeZoomDelay() {
        return getLong(weeklyChallengeZoomDelay);
    }

    public static long getWeeklyChallengeZoomTimeout() {
        return getLong(weeklyChallengeZoomTimeout);
    }

    public static JSONObject getWordOfTheDayList() {
        return getJSONObject(wordOfTheDayList);
    }

    public static String getWordieGamesBottomDescription() {
        return getString(wordieGamesBottomDescription);
    }

    public static String getWordieGamesDescription() {
        return getString(wordieGamesDescription);
    }

    public static String getWords2FastModeNativeAdSlot() {
        return getString(words2FastModeNativeAdSlot);
    }

    public static int getZoomCommandMaxQueueSize() {
        return getInt(zoomCommandMaxQueueSize);
    }

    public static int getZoomCommandRetryInerval() {
        return getInt(zoomCommandRetryInerval);
    }

    public static int getZoomMaxSocketReconnectRetryAttempts() {
        return getInt(zoomMaxSocketReconnectRetryAttempts);
    }

    public static int getZoomPortNumber() {
        return getInt(zoomPortNumber);
    }

    public static String getZoomServerHostName() {
        return getString(zoomServerHostName);
    }

    public static int getZoomSocketCheckInterval() {
        return getInt(zoomSocketCheckInterval);
    }

    public static int getZoomSocketReconnectAttemptDelayMultiplier() {
        return getInt(zoomSocketReconnectAttemptDelayMultiplier);
    }

    public static long getZoomSocketReconnectAttemptStartDelayInMillis() {
        return getLong(zoomSocketReconnectAttemptStartDelayInMillis);
    }

    public static boolean isAchievementsExperimentOn() {
        return getBoolean(isAchievementsExperimentOn);
    }

    public static boolean isAppTrackingEnabled() {
        return getBoolean(isAppTrackingEnabled);
    }

    public static boolean isChatContextEnabled() {
        return getBoolean(isChatContextEnabled);
    }

    public static boolean isCommunityEnabled() {
        return getBoolean(isCommunityEnabled);
    }

    public static boolean isWordOfTheDayEnabled() {
        return getBoolean(isWordOfTheDayEnabled);
    }

    public static boolean isDeleteAllMessagesEnabled() {
        return getBoolean(isDeleteAllMessagesEnabled);
    }

    public static boolean isDeleteMessagesEnabled() {
        return getBoolean(isDeleteMessagesEnabled);
    }

    public static boolean isEntryNotifV2Enabled() {
        return getBoolean(isEntryNotifV2Enabled);
    }

    public static boolean isFacebookReconnectDialogEnabled() {
        return getBoolean(isFacebookReconnectDialogEnabled);
    }

    public static boolean isFastModeLocalized() {
        return getBoolean(isFastModeLocalized);
    }

    public static boolean isHindsightFeatureEnabled() {
        return getBoolean(isHindsightFeatureEnabled);
    }

    public static boolean isNewDialogSystemEnabled() {
        return getBoolean(isNewDialogSystemEnabled);
    }

    public static boolean isProfileNamePopulateEnabled() {
        return getBoolean(isProfileNamePopulateEnabled);
    }

    public static boolean isRNSoloChallengeNotifsEnabled() {
        return getBoolean(isRNSoloChallengeNotifsEnabled);
    }

    public static boolean isStickersEnabled() {
        return getBoolean(isStickersEnabled);
    }

    public static boolean isTosAcceptMessageHtmlFormatted() {
        return getBoolean(isTosAcceptMessageHtmlFormatted);
    }

    public static boolean isTypingIndicatorEnabled() {
        return getBoolean(isTypingIndicatorEnabled);
    }

    public static boolean isWelcomeFTUEEnabled() {
        return getBoolean(isWelcomeFTUEEnabled);
    }

    public static boolean shouldShowExtendedWelcomeFTUE() {
        return getBoolean(shouldShowExtendedWelcomeFTUE);
    }

    public static boolean shouldShowWTEHindsightToPayers() {
        return getBoolean(shouldShowWTEHindsightToPayers);
    }

    // The FAQ page for the given language: the configured URL with the language code appended.
    public static String getBadgeFAQUrl(GameLanguage language) {
        // A null language gives the stored URL unchanged.
        String url = getString(badgeFAQUrl);
        // The code is appended with no separator, so the configured URL must end where the code
        // belongs, for example after "lang=".
        return language == null ? url : url + language.toLanguageCode();
    }

    // A Watch-to-Earn setting from the group of users it applies to: "nonpayers" when ads are
    // shown, else "payers". A missing setting reads 0.
    public static int getWTEHindsightConfigs(boolean showsAds, String key) {
        // optJSONObject gives null when the group is missing or is not an object.
        JSONObject group = getJSONObject(wteHindsightConfigs).optJSONObject(showsAds ? "nonpayers" : "payers");
        // optInt also reads numeric strings: with {"payers":{"cap":"2"}}, showsAds false and key
        // "cap" give 2, while showsAds true gives 0.
        return group == null ? 0 : group.optInt(key, 0);
    }

    public static boolean isOfflineBot(long userId) {
        // The id comes from config: 2 unless the server sends another.
        return userId == getOfflineWordsCoachId();
    }

    public static boolean isWordsCoachId(long userId) {
        // True for either coach id, 3 or 2 by default; if both are set to one id, that id is also
        // the offline bot.
        return userId == getOnlineWordsCoachId() || isOfflineBot(userId);
    }

    // The Words Coach has no profile to show.
    public static boolean canShowProfile(long userId) {
        return !isWordsCoachId(userId);
    }

    public static int getWordsCoachUserName(boolean offlineBot) {
        return R.string.words_coach_user_name;
    }

    public static int getWordsCoachUserProfilePicture(boolean offlineBot) {
        return R.drawable.default_avatar_background;
    }

    public static int getNoWordsCoachError() {
        return R.string.words_coach_retired_title;
    }

    public static boolean isSoloModeGame(GameCreateType createType) {
        // Only these two create types count as solo.
        return createType == GameCreateType.OfflineSoloMode || createType == GameCreateType.FastSoloMode;
    }

    // The tracking name of a create type given by its index; an unknown index maps to "unknown".
    public static String mapCreateGameTypeToKingdom(int createGameType) {
        // Scans every value; the first type whose index matches wins.
        for (GameCreateType type : GameCreateType.values()) {
            if (type.index() == createGameType) {
                return type.zTrackString();
            }
        }
        return "unknown";
    }

    // Counts the taps on the solo mode cell, kept with the stored config.
    public static void onSoloModeClicked() {
        // Saved under the key string next to the server entries. This relies on soloModeClicks
        // being registered, which the static block below does at class load.
        saveConfig(Collections.<String, Object>singletonMap(soloModeClicks.getFieldName(), getInt(soloModeClicks) + 1));
    }

    /**
     * The method above may use this field, but the static block must stay below it: static
     * initializers run top to bottom, and a forward reference there does not compile.
     */
    private static final ConfigValue<Integer> soloModeClicks = new ConfigValue<>("SoloModeClicks", 0);

    static {
        // Registered at class load rather than in init, so counting works even before init has
        // run.
        putConfigValue(soloModeClicks);
    }

    public static List<String> getOverridableExperiments() {
        // A new list on each call, in the order of the experiments list.
        List<String> names = new ArrayList<>();
        for (ConfigValue<Integer> experiment : experiments) {
            names.add(experiment.getFieldName());
        }
        return names;
    }

    public static int getExperimentVariant(String experimentName) {
        // Names must match exactly, case included.
        for (ConfigValue<Integer> experiment : experiments) {
            if (experiment.getFieldName().equals(experimentName)) {
                return getInt(experiment);
            }
        }
        // Any other name is left to Config's own experiment lookup.
        return getVariantForExperiment(experimentName);
    }

    // Stores the variant as if the server had sent it.
    public static void overrideExperiment(String experimentName, int variant) {
        // Registers the keys first, so the saved entry is taken in even when nothing has called
        // init yet.
        init();
        // The name is saved as given; getExperimentVariant reads the stored value back for the
        // seven listed experiments.
        saveConfig(Collections.<String, Object>singletonMap(experimentName, variant));
    }

    private static List<String> toStringList(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optString turns a non-string entry into its text: 5 becomes "5".
            list.add(array.optString(i));
        }
        return list;
    }

    private static Set<Integer> toIntegerSet(JSONArray array) {
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            // optInt cuts fractions, reads numeric strings and turns anything else into 0: [1,
            // "44", "x", 1, 2.7] gives {0, 1, 2, 44}.
            set.add(array.optInt(i));
        }
        return set;
    }
}
