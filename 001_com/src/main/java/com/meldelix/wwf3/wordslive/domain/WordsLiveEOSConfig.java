/*
 * Reads the words_live optimization from EOSManager into fields and exposes them through getters
 * for the live cell, countdowns, manifest polling, inline notifications and asset URLs. The
 * constructor only stores its collaborators, and initialize does every read after the base
 * initialize, so the getters return false, 0 or null until initialize has run. Each variable read
 * passes its own default, and five text defaults come from string resources through the
 * application context. clearData resets only the enabled flag and leaves every other value as last
 * read.
 */
package com.meldelix.wwf3.wordslive.domain;

import android.content.Context;

import com.google.common.base.Enums;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.R;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * One shared instance per injection component, so values read by initialize are seen by every
 * class that injects it, such as WordsLiveHelper.
 */
@Singleton
public class WordsLiveEOSConfig extends EOSConfig implements WordsLiveConstants {
    // The "words_live" optimization config variables
    private boolean enabled;
    /**
     * Null until initialize runs; afterwards TOP or BOTTOM, since an unknown config string falls
     * back to TOP.
     */
    private LiveCellPosition liveCellPlacement;
    private String gameRulesUrl;
    private boolean ctaInFab; // option for FAB location
    /**
     * Countdown thresholds in seconds, read in initialize with defaults of 10800 for the long and
     * 900 for the short threshold.
     */
    private int longCellCountdownSeconds;
    private int shortCellCountdownSeconds;
    private int liveStreamGamesShown;
    private int homepageGamesShown;
    private int videoRefreshCooldown;
    private boolean videoRefresh;
    private boolean liveCell; // If a live cell should be shown
    private String manifestUrl;
    private boolean clientRulesHardGate;
    private int manifestGameExpiryThresholdSeconds;
    private String clientAssetsBaseUrl;
    private int manifestFetchWarmLaunchCooldownSeconds;
    private int manifestPollingSeconds;
    private int periodicMemorySamplingSeconds;
    private String inlineTitle;
    private String inlineDescription;
    private String ftueImage;
    /**
     * Kept as long, unlike the int thresholds above, and read with long defaults of 120 and 20
     * seconds.
     */
    private long inlineDisplayBeforeGameStartSeconds;
    private long inlineDisplayStaggerMaxThresholdSeconds;
    private boolean inlineEnabled;
    private String technicalDifficultyInlineTitle;
    private String technicalDifficultyInlineDescription;
    private boolean technicalInlineEnabled;
    private String gameboardInlineDescription;
    private String inlineHostImage;

    // Live cell copies and images
    private String cellLogo;
    private String longCellCountdownCopy;
    private String longCellCountdownImage;
    private String shortCellCountdownCopy;
    private String shortCellCountdownImage;

    private String liveCellCopy;
    private String liveCellCountdownImage;

    private String techDifficultiesCellCopy;
    private String techDifficultiesCellImage;

    // Optimization variant
    String optimizationVariant;

    // base url for WordsLive screen
    String baseUrl;

    /**
     * Source of the words_live optimization; used only inside initialize.
     */
    private final EOSManager eosManager;
    /**
     * Used only to load the string-resource defaults for the inline notification text.
     */
    private final Context applicationContext;

    /**
     * Stores collaborators without reading any configuration, so initialize must be called before
     * the getters return configured values.
     */
    @Inject
    public WordsLiveEOSConfig(EventBus eventBus, EOSManager eosManager, @Named("application_context") Context applicationContext) {
        super(eventBus);
        this.eosManager = eosManager;
        this.applicationContext = applicationContext;
    }

    @Override
    public void initialize() {
        super.initialize();
        // May return null; the null is still handed to every getOptimizationVariable call below,
        // each of which passes its own default.
        Optimization optimization = this.eosManager.getOptimization("words_live");

        // The variant is assigned only when an optimization exists; otherwise optimizationVariant
        // keeps its earlier value, which is null on a fresh instance.
        if (optimization != null) {
            this.optimizationVariant = optimization.getVariant();
        }

        // enabled - false to default
        this.enabled = EOSManager.getOptimizationVariable(optimization, "enabled", /*defaultValue=*/false);

        // video_refresh - false to turn off wordsLive video refreshing
        this.videoRefresh = EOSManager.getOptimizationVariable(optimization, "video_refresh", /*defaultValue=*/false);

        // live_cell - false to turn off live cell
        this.liveCell = EOSManager.getOptimizationVariable(optimization, "live_cell", /*defaultValue=*/false);

        // option for FAB location, false to default
        this.ctaInFab = EOSManager.getOptimizationVariable(optimization, "fab", /*defaultValue=*/false);

        // Countdown thresholds - 3 hour and 15 minute default
        this.longCellCountdownSeconds = EOSManager.getOptimizationVariable(optimization, "long_cell_countdown_seconds", 3 * 60 * 60);
        // Long threshold defaults to 3 * 60 * 60 = 10800 seconds, short to 15 * 60 = 900 seconds.
        this.shortCellCountdownSeconds = EOSManager.getOptimizationVariable(optimization, "short_cell_countdown_seconds", (15 * 60));

        // Number of live stream games to display, default to 3
        this.liveStreamGamesShown = EOSManager.getOptimizationVariable(optimization, "live_stream_games_shown", 3);

        // Number of live stream games to display on the homepage, default to 5
        this.homepageGamesShown = EOSManager.getOptimizationVariable(optimization, "homepage_games_shown", 5);

        this.videoRefreshCooldown = EOSManager.getOptimizationVariable(optimization, "video_refresh_cooldown", 30);

        // base url for wordsLive screen, null as default
        this.baseUrl = EOSManager.getOptimizationVariable(optimization, "base_url", /*defaultValue=*/null);

        // Passing null as the default means this and the copy and image values below can be null,
        // so consumers must handle a missing string.
        this.cellLogo = EOSManager.getOptimizationVariable(optimization, "cell_logo", null);

        this.longCellCountdownCopy =  EOSManager.getOptimizationVariable(optimization, "long_cell_countdown_copy", /*defaultValue=*/null);
        this.longCellCountdownImage = EOSManager.getOptimizationVariable(optimization, "long_cell_countdown_image", /*defaultValue=*/null);

        this.shortCellCountdownCopy = EOSManager.getOptimizationVariable(optimization, "short_cell_countdown_copy",/*defaultValue=*/null);
        this.shortCellCountdownImage = EOSManager.getOptimizationVariable(optimization, "short_cell_countdown_image",/*defaultValue=*/null);

        this.liveCellCopy = EOSManager.getOptimizationVariable(optimization, "live_cell_copy", /*defaultValue=*/null);
        this.liveCellCountdownImage = EOSManager.getOptimizationVariable(optimization, "live_cell_countdown_image",/*defaultValue=*/null);

        this.techDifficultiesCellCopy = EOSManager.getOptimizationVariable(optimization, "tech_difficulties_cell_copy", /*defaultValue=*/null);
        this.techDifficultiesCellImage = EOSManager.getOptimizationVariable(optimization, "tech_difficulties_cell_image", /*defaultValue=*/null);
        // The string is upper-cased and matched by enum name, with TOP as fallback: "bottom"
        // becomes BOTTOM and gives BOTTOM, while "middle" becomes MIDDLE, has no match and gives
        // TOP.
        this.liveCellPlacement = Enums.getIfPresent(LiveCellPosition.class, EOSManager.getOptimizationVariable(optimization, "live_cell_placement", "top").toUpperCase()).or(LiveCellPosition.TOP);

        this.gameRulesUrl = EOSManager.getOptimizationVariable(optimization, "game_rules_url", /*defaultValue=*/null);

        this.manifestUrl = EOSManager.getOptimizationVariable(optimization, "manifest_url", /*defaultValue=*/null);

        // The only boolean here whose default is true, so client-side gating of game rules stays
        // on unless the config turns it off.
        this.clientRulesHardGate = EOSManager.getOptimizationVariable(optimization, "client_rules_hard_gate", /*defaultValue=*/true);

        // Defaults to 30 * 60 = 1800 seconds.
        this.manifestGameExpiryThresholdSeconds = EOSManager.getOptimizationVariable(optimization, "manifest_game_expiry_threshold_seconds", 30 * 60);

        // The default base ends with a slash so WordsLiveHelper can append "Android/" directly; a
        // configured value must end with a slash as well.
        this.clientAssetsBaseUrl = EOSManager.getOptimizationVariable(optimization, "client_assets_base_url", "https://cdn.example/NativeClient/Assets/");

        // Defaults to 60 * 60 = 3600 seconds.
        this.manifestFetchWarmLaunchCooldownSeconds = EOSManager.getOptimizationVariable(optimization, "manifest_fetch_warm_launch_cooldown_seconds", 60 * 60);

        // Defaults to 5 * 60 = 300 seconds.
        this.manifestPollingSeconds = EOSManager.getOptimizationVariable(optimization, "manifest_polling_seconds", 5 * 60);

        // Defaults to 10 seconds.
        this.periodicMemorySamplingSeconds = EOSManager.getOptimizationVariable(optimization, "periodic_memory_sampling_seconds", 10);

        this.ftueImage = EOSManager.getOptimizationVariable(optimization, "ftue_image", /*defaultValue=*/null);

        // The resource string is loaded even when the variable is set, because the default
        // argument is evaluated before the call, so the application context must be able to load
        // resources whenever initialize runs.
        this.inlineTitle = EOSManager.getOptimizationVariable(optimization, "inline_title", this.applicationContext.getString(R.string.words_live_inline_notification_title));

        this.inlineDescription = EOSManager.getOptimizationVariable(optimization, "inline_description", this.applicationContext.getString(R.string.words_live_inline_notification_description));

        // 2L * 60 = 120 seconds; the L suffix makes the default a long to match the field.
        this.inlineDisplayBeforeGameStartSeconds = EOSManager.getOptimizationVariable(optimization, "inline_display_before_game_start_seconds", /*defaultValue=*/2L * 60);

        // The 20L literal keeps this default a long as well.
        this.inlineDisplayStaggerMaxThresholdSeconds = EOSManager.getOptimizationVariable(optimization, "inline_display_stagger_max_threshold_seconds", /*defaultValue=*/20L);

        this.inlineEnabled = EOSManager.getOptimizationVariable(optimization, "inline_enabled", /*defaultValue=*/false);

        // Same resource-backed default as the inline title above.
        this.technicalDifficultyInlineTitle = EOSManager.getOptimizationVariable(optimization, "technical_difficulty_inline_title", 
            this.applicationContext.getString(R.string.words_live_technical_difficulty_inline_notification_title));

        this.technicalDifficultyInlineDescription = EOSManager.getOptimizationVariable(optimization, "technical_difficulty_inline_description", 
            this.applicationContext.getString(R.string.words_live_technical_difficulty_inline_notification_description));

        this.technicalInlineEnabled = EOSManager.getOptimizationVariable(optimization, "technical_inline_enabled", /*defaultValue=*/false);

        // The variable key is gb_inline_description, which differs from the field name.
        this.gameboardInlineDescription = EOSManager.getOptimizationVariable(optimization, "gb_inline_description", 
            this.applicationContext.getString(R.string.words_live_gameboard_inline_notification_description));

        // Exposed through getGameboardInlineNotificationImage.
        this.inlineHostImage = EOSManager.getOptimizationVariable(optimization, "inline_host_image", /*defaultValue=*/null);
    }

    /**
     * True for users in the words_live optimization's referral_control variant.
     */
    public boolean isReferralControl() {
        // Constant-first equals returns false when optimizationVariant is null, as it is before
        // initialize or when no optimization was ever found.
        return "referral_control".equals(this.optimizationVariant);
    }

    /**
     * The WordsLive screen's base url (base_url), null when not configured.
     */
    public String getBaseUrl() {
        return this.baseUrl;
    }

    /**
     * False before initialize, after clearData, and whenever the enabled variable is unset.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Backed by the fab variable, default false.
     */
    public boolean shouldShowCTAInFAB() {
        return ctaInFab;
    }

    public boolean shouldVideoRefresh() {
        return videoRefresh;
    }

    /**
     * Backed by live_cell, default false.
     */
    public boolean showLiveCell() {
        return liveCell;
    }

    /**
     * Backed by client_rules_hard_gate, which defaults to true.
     */
    public boolean shouldGateGameRulesOnClient() {
        return clientRulesHardGate;
    }

    public int getLongCellCountdownSeconds() {
        return this.longCellCountdownSeconds;
    }

    public int getShortCellCountdownSeconds() {
        return this.shortCellCountdownSeconds;
    }

    public int getLiveStreamGamesShown() {
        return this.liveStreamGamesShown;
    }

    public int getHomepageGamesShown() {
        return this.homepageGamesShown;
    }

    public int getVideoRefreshCooldown() {
        return this.videoRefreshCooldown;
    }

    public int getManifestFetchWarmLaunchCooldownSeconds() {
        return this.manifestFetchWarmLaunchCooldownSeconds;
    }

    public String getCellLogo() {
        return this.cellLogo;
    }

    public String getLongCellCountdownCopy() {
        return this.longCellCountdownCopy;
    }

    public String getLongCellCountdownImage() {
        return this.longCellCountdownImage;
    }

    public String getShortCellCountdownCopy() {
        return this.shortCellCountdownCopy;
    }

    public String getShortCellCountdownImage() {
        return this.shortCellCountdownImage;
    }

    public String getLiveCellCopy() {
        return this.liveCellCopy;
    }

    public String getLiveCellCountdownImage() {
        return this.liveCellCountdownImage;
    }

    public String getTechDifficultiesCellCopy() {
        return this.techDifficultiesCellCopy;
    }

    public String getTechDifficultiesCellImage() {
        return this.techDifficultiesCellImage;
    }

    /**
     * Null until initialize; otherwise TOP or BOTTOM.
     */
    public LiveCellPosition getLiveCellPlacement() {
        return liveCellPlacement;
    }

    public String getGameRulesUrl() {
        return this.gameRulesUrl;
    }

    /**
     * Backed by manifest_url and null by default.
     */
    public String getGameManifestUrl() {
        return this.manifestUrl;
    }

    public int getManifestGameExpiryThresholdSeconds() {
        return this.manifestGameExpiryThresholdSeconds;
    }

    public int getManifestPollingSeconds() {
        return this.manifestPollingSeconds;
    }

    public int getPeriodicMemorySamplingSeconds() {
        return this.periodicMemorySamplingSeconds;
    }

    public String getInlineNotificationTitle() {
        return this.inlineTitle;
    }

    public String getInlineNotificationDescription() {
        return this.inlineDescription;
    }

    public long getInlineNotificationDisplayBeforeGameStartSeconds() {
        return this.inlineDisplayBeforeGameStartSeconds;
    }

    public long getInlineNotificationDisplayStaggerMaxThresholdSeconds() {
        return this.inlineDisplayStaggerMaxThresholdSeconds;
    }

    public boolean isInlineNotificationEnabled() {
        return this.inlineEnabled;
    }

    public String getTechnicalDifficultyInlineNotificationTitle() {
        return this.technicalDifficultyInlineTitle;
    }

    public String getTechnicalDifficultyInlineNotificationDescription() {
        return this.technicalDifficultyInlineDescription;
    }

    public boolean isTechnicalDifficultyInlineNotificationEnabled() {
        return this.technicalInlineEnabled;
    }

    /**
     * Returns the value of inline_host_image, null by default.
     */
    public String getGameboardInlineNotificationImage() {
        return this.inlineHostImage;
    }

    /**
     * Returns gb_inline_description, with a string-resource default.
     */
    public String getGameboardInlineNotificationDescription() {
        return this.gameboardInlineDescription;
    }

    /**
     * WordsLiveHelper appends "Android/" to this value to build image asset URLs.
     */
    public String getClientAssetsBaseUrl() {
        return this.clientAssetsBaseUrl;
    }

    public String getFtueImage() {
        return this.ftueImage;
    }

    @Override
    public void clearData() {
        // Base data is cleared first, then only enabled is reset, so isEnabled reads false while
        // every other value keeps what initialize last read.
        super.clearData();
        this.enabled = false;
    }

    /**
     * Returns false unconditionally, overriding the base answer.
     */
    @Override
    public boolean canDeregisterEOSAssignEvent() {
        return false;
    }

    /**
     * Matched by name against the upper-cased live_cell_placement string in initialize, with TOP
     * as the fallback.
     */
    public static enum LiveCellPosition {
        TOP,
        BOTTOM
    }
}
