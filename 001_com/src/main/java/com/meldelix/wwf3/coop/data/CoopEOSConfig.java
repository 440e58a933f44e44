/*
 * Reads co-op settings once from two remote optimization configs and caches them in fields that
 * the getters return. The constructor calls loadEOSValues. That method takes the four feature text
 * strings from the sponsored-content optimization when its enabled flag is true, and from the
 * "wwf3_tvt" optimization otherwise. Every other value comes from "wwf3_tvt", using the defaults
 * below when a variable is absent. The text getters swap in app string resources when a cached
 * string is empty, and the cached values change only if loadEOSValues runs again.
 */
package com.meldelix.wwf3.coop.data;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CoopEOSConfig
{
    /**
     * Fallbacks passed to getOptimizationVariable when the optimization does not supply the
     * variable.
     */
    private static final int DEFAULT_TEAM_SIZE = 5;
    /**
     * One default is shared by the lobby, in-game and in-game speedup polling frequencies.
     */
    private static final int DEFAULT_GWF_POLLING_FREQUENCY = 10;
    private static final int DEFAULT_SPEED_UP_POINTS_REMAINING = 50;

    /**
     * Variable names looked up inside the optimizations; the string value, not the constant's
     * name, is what must match the remote config.
     */
    private static final String LOBBY_POLLING_FREQUENCY = "lobby_polling_frequency";
    private static final String INGAME_POLLING_FREQUENCY = "ingame_polling_frequency";
    private static final String INGAME_POLLING_SPEEDUP_POINTS_REMANINIG = "ingame_polling_speedup_points_remaining";
    private static final String INGAME_POLLING_SPEEDUP_FREQUENCY = "ingame_polling_speedup_frequency";
    private static final String TEAM_SIZE_VAR = "team_size";
    private static final String COOP_ENABLED_VAR = "is_enabled";
    private static final String FAB_ON_VAR = "fab_on";
    private static final String FEATURE_CAROUSEL_ON_VAR = "feature_carousel_on";
    private static final String NOTURN_UX_ON_VAR = "noturn_ux_on";
    private static final String CREATE_GAME_CELL_ON_VAR = "game_creation_page";
    private static final String VERBOSE_DEBUG_OUTPUT_VAR = "verbose_debug_output";
    private static final String FEATURE_CAROUSEL_DESC_VAR = "feature_carousel_description";
    private static final String FEATURE_CAROUSEL_TITLE_VAR = "feature_carousel_header_title";
    private static final String FEATURE_DESC_VAR = "feature_description";
    private static final String FEATURE_TITLE_VAR = "feature_title";
    private static final String SPONSORED_CONTENT_ENABLED = "sponsored_content_enabled";
    private static final String SPLUNK_ENABLED_VAR = "log_to_splunk";
    private static final String TRY_FREE_TAG_VAR = "try_it_free_tag_enabled";

    private final EOSManager mEOSManager;
    private final Context mContext;

    /**
     * Starts at the default, but loadEOSValues overwrites it during construction with the remote
     * value or the same default.
     */
    private int mTeamSize = DEFAULT_TEAM_SIZE;

    /**
     * These fields stay zero or false only until the constructor's loadEOSValues call fills them.
     */
    private int mInGamePollingFrequency;
    private int mLobbyPollingFrequency;
    private int mInGamePollingSpeedupPointsRemaining;
    private int mInGamePollingSpeedupFrequency;

    private boolean mIsCoopEnabled;
    private boolean mIsFABEnabled;
    private boolean mIsCreateGameCellEnabled;
    private boolean mIsFeatureCarouselEnabled;
    private boolean mIsNoTurnUXEnabled;
    private boolean mIsVerboseDebugModeEnabled;
    private boolean mIsSponsoredContentEnabled;
    private boolean mIsSplunkLoggingEnabled;
    private boolean mShowTryFreeTag;

    /**
     * May hold an empty string from the loader's defaults; the matching getters then return a
     * resource string instead.
     */
    private String mFeatureCarouselDescription;
    private String mFeatureCarouselTitle;
    private String mFeatureDescription;
    private String mFeatureTitle;

    /**
     * All values are read here, once; later changes to the optimizations are not seen unless
     * loadEOSValues is called again. The application is kept as the Context used to resolve
     * fallback strings.
     */
    @Inject
    public CoopEOSConfig(EOSManager eosManager,
                         Words2Application application)
    {
        mEOSManager = eosManager;
        mContext = application;
        loadEOSValues();
    }

    /**
     * Package-private, so code in this package can call it again to refresh every cached value
     * from the current optimizations.
     */
    void loadEOSValues()
    {
        Optimization tradeOffOptimization = mEOSManager.getOptimization("wwf3_tvt");
        Optimization sponsoredContentOptimization = mEOSManager.getOptimization("wwf3_sponsored_content");
        // The sponsored flag is read first because it decides which optimization supplies the four
        // feature strings below.
        mIsSponsoredContentEnabled = EOSManager.getOptimizationVariable(sponsoredContentOptimization, SPONSORED_CONTENT_ENABLED, false);
        // Example: with the sponsored flag true, a title set only in "wwf3_tvt" is ignored and the
        // title comes from the sponsored optimization alone.
        if (mIsSponsoredContentEnabled) {
            mFeatureTitle = EOSManager.getOptimizationVariable(sponsoredContentOptimization, FEATURE_TITLE_VAR, "");
            mFeatureDescription = EOSManager.getOptimizationVariable(sponsoredContentOptimization, FEATURE_DESC_VAR, "");
            mFeatureCarouselTitle = EOSManager.getOptimizationVariable(sponsoredContentOptimization, FEATURE_CAROUSEL_TITLE_VAR, "");
            mFeatureCarouselDescription = EOSManager.getOptimizationVariable(sponsoredContentOptimization, FEATURE_CAROUSEL_DESC_VAR, "");
        } else {
            mFeatureTitle = EOSManager.getOptimizationVariable(tradeOffOptimization, FEATURE_TITLE_VAR, "");
            mFeatureDescription = EOSManager.getOptimizationVariable(tradeOffOptimization, FEATURE_DESC_VAR, "");
            mFeatureCarouselTitle = EOSManager.getOptimizationVariable(tradeOffOptimization, FEATURE_CAROUSEL_TITLE_VAR, "");
            mFeatureCarouselDescription = EOSManager.getOptimizationVariable(tradeOffOptimization, FEATURE_CAROUSEL_DESC_VAR, "");
        }
        // These values always come from "wwf3_tvt", whatever the sponsored flag says.
        mTeamSize = EOSManager.getOptimizationVariable(tradeOffOptimization, TEAM_SIZE_VAR, DEFAULT_TEAM_SIZE);
        // Co-op, FAB, create-game cell, carousel, no-turn UX and the try-free tag default to on;
        // verbose debug output and Splunk logging default to off.
        mIsCoopEnabled = EOSManager.getOptimizationVariable(tradeOffOptimization, COOP_ENABLED_VAR, true);
        mLobbyPollingFrequency = EOSManager.getOptimizationVariable(tradeOffOptimization, LOBBY_POLLING_FREQUENCY, DEFAULT_GWF_POLLING_FREQUENCY);
        mInGamePollingFrequency = EOSManager.getOptimizationVariable(tradeOffOptimization, INGAME_POLLING_FREQUENCY, DEFAULT_GWF_POLLING_FREQUENCY);
        mInGamePollingSpeedupPointsRemaining = EOSManager.getOptimizationVariable(tradeOffOptimization, INGAME_POLLING_SPEEDUP_POINTS_REMANINIG, DEFAULT_SPEED_UP_POINTS_REMAINING);
        mInGamePollingSpeedupFrequency = EOSManager.getOptimizationVariable(tradeOffOptimization, INGAME_POLLING_SPEEDUP_FREQUENCY, DEFAULT_GWF_POLLING_FREQUENCY);
        mIsFABEnabled = EOSManager.getOptimizationVariable(tradeOffOptimization, FAB_ON_VAR, true);
        mIsCreateGameCellEnabled = EOSManager.getOptimizationVariable(tradeOffOptimization, CREATE_GAME_CELL_ON_VAR, true);
        mIsFeatureCarouselEnabled = EOSManager.getOptimizationVariable(tradeOffOptimization, FEATURE_CAROUSEL_ON_VAR, true);
        mIsNoTurnUXEnabled = EOSManager.getOptimizationVariable(tradeOffOptimization, NOTURN_UX_ON_VAR, true);
        mIsVerboseDebugModeEnabled = EOSManager.getOptimizationVariable(tradeOffOptimization, VERBOSE_DEBUG_OUTPUT_VAR, false);
        mIsSplunkLoggingEnabled = EOSManager.getOptimizationVariable(tradeOffOptimization, SPLUNK_ENABLED_VAR, false);
        mShowTryFreeTag = EOSManager.getOptimizationVariable(tradeOffOptimization, TRY_FREE_TAG_VAR, true);
    }

    public boolean isSplunkLoggingEnabled() { return mIsSplunkLoggingEnabled; }

    public int getLobbyPollingFrequency()
    {
        return mLobbyPollingFrequency;
    }

    public int getInGamePollingFrequency()
    {
        return mInGamePollingFrequency;
    }

    public int getSpeedUpPointsRemaining()
    {
        return mInGamePollingSpeedupPointsRemaining;
    }

    public int getInGamePollingSpeedupFrequency()
    {
        return mInGamePollingSpeedupFrequency;
    }

    public int getTeamSize()
    {
        return mTeamSize;
    }

    public boolean isCoopEnabled()
    {
        return mIsCoopEnabled;
    }

    public boolean isFABEnabled()
    {
        return mIsFABEnabled;
    }

    public boolean isCreateGameCellEnabled()
    {
        return mIsCreateGameCellEnabled;
    }

    public boolean isFeatureCarouselEnabled()
    {
        return mIsFeatureCarouselEnabled;
    }

    public boolean isNoTurnUXEnabled()
    {
        return mIsNoTurnUXEnabled;
    }

    public boolean isVerboseDebugModeEnabled()
    {
        return mIsVerboseDebugModeEnabled;
    }

    public boolean isSponsoredContentEnabled() { return mIsSponsoredContentEnabled; }

    /**
     * Returns the remote title, or the coop_mode_title resource when it is null or empty.
     */
    public String getFeatureTitle()
    {
        if (TextUtils.isEmpty(mFeatureTitle)) {
            return mContext.getString(R.string.coop_mode_title);
        }
        return mFeatureTitle;
    }

    public String getFeatureDescription()
    {
        if (TextUtils.isEmpty(mFeatureDescription)) {
            return mContext.getString(R.string.coop_mode_description);
        }
        return mFeatureDescription;
    }

    public String getFeatureCarouselTitle()
    {
        if (TextUtils.isEmpty(mFeatureCarouselTitle)) {
            return mContext.getString(R.string.coop_feature_carousel_header);
        }
        return mFeatureCarouselTitle;
    }

    /**
     * Falls back to the same coop_mode_description resource that getFeatureDescription uses.
     */
    public String getFeatureCarouselDescription()
    {
        if (TextUtils.isEmpty(mFeatureCarouselDescription)) {
            return mContext.getString(R.string.coop_mode_description);
        }
        return mFeatureCarouselDescription;
    }

    public boolean shouldShowTryFreeTag()
    {
        return mShowTryFreeTag;
    }

    @Override
    public String toString()
    {
        String temp =  "Team Size :" + getTeamSize();
        return "<=========| CoopEOSConfig |==========>\n" + temp;
    }
}
