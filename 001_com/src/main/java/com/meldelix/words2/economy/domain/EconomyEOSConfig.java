/*
 * Reads the wwf2_economy_sources EOS optimization into cached feature flags, a store FTUE payout
 * and a coin cap, and copies a per-source currency amount into EconomyRepository. The constructor
 * calls initialize(), which computes every flag once. On each successful EOS assignment,
 * onEventDispatched asks the economy manager to reload currency sources, and loadCurrencySources()
 * re-reads the payout, cap and source amounts without recomputing the flags. Several getters
 * combine a cached flag with a live check on billing support, the supported game version or
 * whether the coin cap FTUE was seen. clearData() turns most cached flags off.
 */
package com.meldelix.words2.economy.domain;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.domain.IGameVersionManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Scoped as a singleton, so the cached flags are meant to be shared by everything that injects
 * this config within the component.
 */
@Singleton
public class EconomyEOSConfig extends EOSConfig
{
    private static final String TAG = "EconomyEOSConfig";

    private EOSManager mEOSManager;
    private EconomyRepository mEconomyRepository;
    private EconomyGooglePlayManager mGooglePlayManager;
    private IGameVersionManager mGameVersionManager;
    private ExceptionLogger mExceptionLogger;

    /**
     * Injected under the name is_tablet; when alwaysEnabled is false, a tablet keeps the economy
     * off even if EOS sets store_enabled.
     */
    private boolean isTablet;

    // Hardcoded override that turns the economy features on regardless of EOS
    private boolean alwaysEnabled;

    //Keys are cached here once they are fetched for first time.
    private boolean economyEnabled;
    private boolean blockAfterTurnUX;
    private boolean newGameboardEnabled;
    private boolean coinCapEnabled;
    private boolean storeFtueEnabled;
    private boolean storeTabEnabled;
    private boolean wordRadarOptimizationEnabled;
    private boolean swapPlusOptimizationEnabled;
    private boolean wordFinderOptimizationEnabled;
    private boolean profileFramesEnabled;
    private boolean profileFramesStoreEnabled;
    private boolean storeIAPEnabled;
    /**
     * -1 marks a missing cap: clearData sets it, and initialize or loadCurrencySources turn the
     * cap feature off when EOS yields -1 while the cap is on.
     */
    private long coinCapAmount;
    private int ftuePayout;
    /**
     * Stays null unless the EOS JSON holds a primitive id; clearData leaves it untouched.
     */
    private String weeklyChallengeRewardPackage;

    /**
     * The only sources loadCurrencySources writes when the economy is off, so referral rewards
     * still get their EOS amounts.
     */
    private static final CurrencySource[] REFERRAL_SOURCES = {
            CurrencySource.REFERRAL_RECIPIENT_COINS,
            CurrencySource.REFERRAL_RECIPIENT_NO_ADS,
            CurrencySource.REFERRAL_SENDER_COINS,
            CurrencySource.REFERRAL_SENDER_NO_ADS,
    };

    @Inject
    public EconomyEOSConfig(EOSManager eosManager,
                            EventBus eventBus,
                            EconomyRepository economyRepository,
                            EconomyGooglePlayManager googlePlayManager,
                            IGameVersionManager gameVersionManager,
                            ExceptionLogger exceptionLogger,
                            Words2Application.WordsSku sku,
                            @Named("is_tablet") boolean isTablet) {
        super(eventBus);

        mEOSManager = eosManager;
        mEconomyRepository = economyRepository;
        mGooglePlayManager = googlePlayManager;
        mGameVersionManager = gameVersionManager;
        mExceptionLogger = exceptionLogger;
        // Must be set before initialize(), because every flag computed there reads it; with it
        // true most flags are on whatever EOS returns, and the coin cap defaults to 1500.
        alwaysEnabled = true;
        this.isTablet = isTablet;
        // Runs during construction, so every getter has a value as soon as the object is injected.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        final Optimization optimization = mEOSManager.getOptimization("wwf2_economy_sources");

        // Precedence makes this alwaysEnabled || (store_enabled && !isTablet), so with
        // alwaysEnabled true tablets get the economy too.
        economyEnabled = alwaysEnabled
                ||
                EOSManager.getOptimizationVariable(optimization, "store_enabled", false)
                    && !isTablet;
        // When the economy is off, nothing below is assigned, so those fields keep their earlier
        // values (false, 0 or null on first construction).
        if (economyEnabled) {
            blockAfterTurnUX = alwaysEnabled || EOSManager.getOptimizationVariable(optimization, "block_atux", false);
            newGameboardEnabled = alwaysEnabled || EOSManager.getOptimizationVariable(optimization, "cocos3_enabled", false);
            coinCapEnabled = alwaysEnabled || EOSManager.getOptimizationVariable(optimization, "coin_cap_enabled", false);

            // Store FTUE
            storeFtueEnabled = alwaysEnabled || EOSManager.getOptimizationVariable(optimization, "store_ftue_enabled", false);
            // Read from EOS even when alwaysEnabled is true, falling back to 60 when the key is
            // absent.
            ftuePayout = EOSManager.getOptimizationVariable(optimization, "source_ftue_complete", 60);

            // Store tab is only available from Lollipop on
            storeTabEnabled = !Utils.isLowerThanLollipop()
                    && (alwaysEnabled || EOSManager.getOptimizationVariable(optimization, "store_tab_enabled", false));

            // Forced on independently of EOS
            wordRadarOptimizationEnabled = true;
            swapPlusOptimizationEnabled = true;
            wordFinderOptimizationEnabled = true;

            profileFramesEnabled = alwaysEnabled || EOSManager.getOptimizationVariable(optimization, "profile_frames_enabled", false);
            profileFramesStoreEnabled = alwaysEnabled || EOSManager.getOptimizationVariable(optimization, "profile_frames_store_enabled", false);

            // The default is 1500 with alwaysEnabled and -1 otherwise. Example: alwaysEnabled
            // false, coin_cap_enabled true and no coin_cap_amount key gives -1, so an exception is
            // logged and the cap is turned off.
            coinCapAmount = EOSManager.getOptimizationVariable(optimization, "coin_cap_amount", alwaysEnabled ? 1500L : -1L);
            if (coinCapAmount == -1 && coinCapEnabled) {
                // invalid coin cap limit, disable feature
                mExceptionLogger.caughtException(new Exception("Invalid Coin Cap Limit when coin cap is enabled"));
                coinCapEnabled = false;
            }

            storeIAPEnabled = alwaysEnabled || EOSManager.getOptimizationVariable(optimization, "coin_iap_enabled", false);

            // Weekly Challenge Reward Info
            final String optimizationWeeklyChallengeRewardPackageInfo = EOSManager.getOptimizationVariable(optimization, "source_wc_complete_package", null);
            // Null or empty strings skip parsing; the text is expected to be a JSON object with an
            // id field, e.g. {"id":"pack"} yields pack.
            if (null != optimizationWeeklyChallengeRewardPackageInfo && 0 < optimizationWeeklyChallengeRewardPackageInfo.length()) {
                try {
                    // getAsJsonObject throws when the text is not a JSON object; that and any
                    // parse error reach the catch below and leave the package unchanged.
                    final JsonElement mtxPackageElement = new JsonParser().parse(optimizationWeeklyChallengeRewardPackageInfo).getAsJsonObject().get("id");
                    if (null != mtxPackageElement) {
                        // A missing id is ignored without logging. Numbers and booleans are
                        // primitives too, so an id of 5 is stored as "5".
                        if (mtxPackageElement.isJsonPrimitive()) {
                            weeklyChallengeRewardPackage = mtxPackageElement.getAsString();
                        }
                        else {
                            mExceptionLogger.log(TAG, "Weekly Challenge reward package id is not a string: " + optimizationWeeklyChallengeRewardPackageInfo);
                        }
                    }
                }
                catch (final Exception ex) {
                    mExceptionLogger.caughtException(new Exception("Failed to parse for Weekly Challenge reward package: " + ex));
                }
            }

            // Stash all of the sources in EconomyRepository.
            final Map<CurrencySource, Long> sources = new HashMap<>();
            // Every CurrencySource gets an entry, with 0 when EOS has no value for its key.
            for (final CurrencySource source : CurrencySource.values()) {
                sources.put(source, EOSManager.getOptimizationVariable(optimization, source.getKey(), 0L));
            }
            mEconomyRepository.setSources(sources);
        }
    }

    /**
     * True once wwf2_economy_sources has been assigned in EOS.
     */
    @Override
    public boolean canDeregisterEOSAssignEvent() {
        return mEOSManager.getOptimization("wwf2_economy_sources") != null;
    }

    /**
     * Called through the economy manager after EOS assignment; it reuses the economyEnabled
     * computed in initialize() to choose between all sources and the referral subset.
     */
    public void loadCurrencySources() {
        final Optimization optimization = mEOSManager.getOptimization("wwf2_economy_sources");

        final CurrencySource[] sourcesToLoad;
        // When the economy is off, only the four referral sources go into the map, so the
        // repository receives no amount for any other source.
        if (economyEnabled) {
            // Load all of the sources from EOS.
            sourcesToLoad = CurrencySource.values();
            // Payout and cap are refreshed with the same defaults and the same -1 check as in
            // initialize().
            ftuePayout = EOSManager.getOptimizationVariable(optimization, "source_ftue_complete", 60);
            coinCapAmount = EOSManager.getOptimizationVariable(optimization, "coin_cap_amount", alwaysEnabled ? 1500L : -1L);
            if (coinCapAmount == -1 && coinCapEnabled) {
                // invalid coin cap limit, disable feature
                mExceptionLogger.caughtException(new Exception("Invalid Coin Cap Limit when coin cap is enabled"));
                coinCapEnabled = false;
            }
        } else {
            sourcesToLoad = REFERRAL_SOURCES;
        }

        // Stash all of the sources in EconomyRepository.
        final Map<CurrencySource, Long> sources = new HashMap<>();
        for (final CurrencySource source : sourcesToLoad) {
            sources.put(source, EOSManager.getOptimizationVariable(optimization, source.getKey(), 0L));
        }
        mEconomyRepository.setSources(sources);
    }

    public boolean isEconomyEnabled() {
        return economyEnabled;
    }

    public boolean isStoreIAPEnabled() {
        return storeIAPEnabled;
    }

    public void setWordRadarOptimizationEnabled(boolean inValue) {
        wordRadarOptimizationEnabled = inValue;
    }

    public void setSwapPlusOptimizationEnabled(boolean inValue) {
        swapPlusOptimizationEnabled = inValue;
    }

    public void setWordFinderOptimizationEnabled(boolean inValue) {
        wordFinderOptimizationEnabled = inValue;
    }

    public boolean shouldBlockAfterTurnUX() {
        return blockAfterTurnUX;
    }

    public boolean isStoreTabEnabled() {
        return storeTabEnabled;
    }

    /**
     * True if either frame flag is on, so enabling only the frames store still shows frames.
     */
    public boolean canShowProfileFrames() {
        return profileFramesStoreEnabled || profileFramesEnabled;
    }

    public boolean canShowProfileFramesStore() { return profileFramesStoreEnabled; }

    public boolean isNewGameboardEnabled() { return newGameboardEnabled; }

    /**
     * The setters above can switch these features off at runtime, but economyEnabled still gates
     * each of them.
     */
    public boolean isWordRadarEnabled() {
        return wordRadarOptimizationEnabled && economyEnabled;
    }

    public boolean isCoinIAPEnabled() {
        // Billing support is read live from the Google Play manager, so the result can change
        // after billing initialization reports back even though the cached flags stay the same.
        return storeIAPEnabled && economyEnabled &&  mGooglePlayManager.isBillingSupported();
    }

    public boolean isSwapPlusEnabled() {
        // Also needs the highest supported game version to reach the tile swap plus version.
        return economyEnabled && swapPlusOptimizationEnabled
                && mGameVersionManager.getMaximumSupportedGameVersion() >= mGameVersionManager.tileSwapPlusVersion();
    }

    public boolean isWordFinderEnabled() {
        return economyEnabled && wordFinderOptimizationEnabled;
    }

    /**
     * Returns the same field as getCoinCapLimit; -1 means no valid cap.
     */
    public long getCoinCap() {
        return coinCapAmount;
    }

    public boolean shouldShowCoinCapFtue() {
        // True only until the repository records that the FTUE was seen, and only while both the
        // cap and the economy are enabled.
        return !mEconomyRepository.getCoinCapFtueSeen() && coinCapEnabled && economyEnabled;
    }

    public boolean isCoinCapEnabled() {
        return coinCapEnabled;
    }

    public long getCoinCapLimit() {
        return coinCapAmount;
    }

    // The coin payout for completing the store FTUE
    public int getStoreFtuePayout() {
        return ftuePayout;
    }

    // EOS Flag - store FTUE enabled
    public boolean isStoreFtueEnabled() {
        return storeFtueEnabled;
    }

    // Weekly Challenge reward package
    public String getWeeklyChallengeRewardPackage() {
        return weeklyChallengeRewardPackage;
    }

    @Override
    public void onEventDispatched(Event event) {
        // The base handler runs first; then only EOS_ASSIGN_SUCCEEDED triggers a source reload.
        super.onEventDispatched(event);

        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                // The economy manager is taken from the component provider on each event, not
                // injected.
                W2ComponentProvider.get().provideEconomyManager().loadCurrencySources();
                break;
            default:
                break;
        }
    }

    @Override
    public void clearData() {
        // Sets coinCapAmount to -1 and every other listed flag or payout to off or 0;
        // alwaysEnabled, isTablet and the weekly challenge package are left as they are, and
        // nothing is recomputed here.
        super.clearData();
        economyEnabled = false;
        blockAfterTurnUX = false;
        newGameboardEnabled = false;
        coinCapEnabled = false;
        coinCapAmount = -1L;
        storeFtueEnabled = false;
        ftuePayout = 0;
        storeTabEnabled = false;
        storeIAPEnabled = false;
        wordRadarOptimizationEnabled = false;
        swapPlusOptimizationEnabled = false;
        wordFinderOptimizationEnabled = false;
        profileFramesEnabled = false;
        profileFramesStoreEnabled = false;
    }
}
