/*
 * Runs the game's coin economy: it decides which product types the store offers, loads and filters
 * store packages, runs coin and in-app purchases, and credits coins and items from purchases,
 * claims and package grants. The enabledProductTypes list and the grantedFtueFlags set are the
 * shared state. initialize fills them from the economy config, onIapSupportChanged and
 * lateEnablePowerupsIfAble extend them later from background threads, and onLogout replaces them
 * with empty collections. Every grant path ends in InventoryManager or W2CustomTilesRepository,
 * and coin grants go through a cap check that publishes CoinCapException events on coinCapRelay.
 * initialize must run before package visibility or product checks give useful answers.
 */
package com.meldelix.words2.economy.domain;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.wwf3.common.network.WFNetworkException;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.wwf3.dependency.ui.DependencyProtocol;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.data.PackagePurchaseResult;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserPreferences;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * Held as one instance, so the enabled product list and FTUE flags are shared by every caller
 * until onLogout replaces them.
 */
@Singleton
public class EconomyManager {
    private static final String TAG = "EconomyManager";

    /**
     * Each FTUE flag string is passed to grantPackage as a package identifier and kept in
     * grantedFtueFlags; each is paired with an InventoryItemType flag item that the hasGrantedFtue
     * methods also check.
     */
    public static final String STORE_FTUE_FLAG = "wwf2_store_ftue";
    public static final String HINDSIGHT_FTUE_FLAG = "wwf2_hindsight_ftue";
    public static final String TILE_SWAP_PLUS_FTUE_FLAG = "wwf2_tile_swap_plus_ftue";
    public static final String WORD_FINDER_FTUE_FLAG = "wwf3_word_finder_ftue";
    public static final String WORD_RADAR_FTUE_FLAG = "wwf2_heat_map_ftue";

    private final EconomyRepository economyRepository;
    private final InventoryManager inventoryManager;
    private final EconomyGooglePlayManager googlePlayManager;
    private final IUserCenter userCenter;
    private final ClaimableManager claimableManager;
    private final ExceptionLogger exceptionLogger;
    private final EventBus eventBus;
    protected BundleManager bundleManager;
    private UserPreferences userPreferences;

    /**
     * Set to true by loadCurrencySources and back to false by onLogout.
     */
    private AtomicBoolean coinCurrencySourcesLoaded = new AtomicBoolean(false);

    /**
     * Only created when initialize finds that not all powerups are unlocked; it is unsubscribed
     * once they all are, or on logout.
     */
    private Subscriber<Void> allPowerupsSubscriber;

    /**
     * Insertion-ordered list that drives package visibility and isProductEnabled; initialize
     * clears and refills it, and later additions come from IAP support and late powerup enabling.
     */
    protected List<InventoryItemType> enabledProductTypes = new ArrayList<>();
    /**
     * Within this class it is only queried by isOfferValidForStoreBanner and pruned by
     * removeOfferFromValidOffersList.
     */
    protected Set<String> validOfferIds = new HashSet<>();

    /**
     * Local record of FTUE packages requested this session, so the hasGrantedFtue checks answer
     * true before the inventory holds the flag item; a failed grant removes its entry again.
     */
    private Set<String> grantedFtueFlags = new HashSet<>();

    private DependencyManager dependencyManager;

    /**
     * A PublishRelay never terminates, so every CoinCapException reaches only the subscribers
     * present when coinCapError runs; earlier events are not replayed.
     */
    private PublishRelay<CoinCapException> coinCapRelay;

    private EconomyEOSConfig economyEOSConfig;
    private DependencyProtocol dependencyProtocol;

    private W2CustomTilesRepository customTilesRepository;

    /**
     * Only stores the collaborators and creates the relay; no config is read or network call made
     * until initialize.
     */
    @Inject
    public EconomyManager(EconomyRepository economyRepository,
                          EconomyEOSConfig economyEOSConfig,
                          InventoryManager inventoryManager,
                          BundleManager bundleManager,
                          Words2UserPreferences userPreferences,
                          EconomyGooglePlayManager googlePlayManager,
                          Words2UserCenter userCenter,
                          EventBus eventBus,
                          ExceptionLogger exceptionLogger,
                          DependencyManager dependencyManager,
                          DependencyProtocol dependencyProtocol,
                          ClaimableManager claimableManager,
                          W2CustomTilesRepository customTilesRepository) {
        this.economyRepository = economyRepository;
        this.economyEOSConfig = economyEOSConfig;
        this.inventoryManager = inventoryManager;
        this.googlePlayManager = googlePlayManager;
        this.userCenter = userCenter;
        this.bundleManager = bundleManager;
        this.userPreferences = userPreferences;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.dependencyManager = dependencyManager;
        this.dependencyProtocol = dependencyProtocol;
        this.coinCapRelay = PublishRelay.create();
        this.claimableManager = claimableManager;
        this.customTilesRepository = customTilesRepository;
    }

    public void initialize() {
        if (!this.economyEOSConfig.isEconomyEnabled()) {
            // we need to make sure economy is enabled before we allow EconomyManager to initialize.
            return;
        }
        // Apply staleness interval from Config to the repository.
        this.economyRepository.setStalenessInterval(Words2Config.getEconomyStalenessInterval());
        // Clearing first lets initialize run again without duplicating entries; mystery box
        // doobers and hindsight are always offered once the economy is on.
        this.enabledProductTypes.clear();
        this.enabledProductTypes.add(InventoryItemType.MYSTERY_BOX_DOOBER);
        this.enabledProductTypes.add(InventoryItemType.HINDSIGHT);

        if (this.economyEOSConfig.isWordRadarEnabled()) {
            this.enabledProductTypes.add(InventoryItemType.WORD_RADAR);
        }
        if (this.economyEOSConfig.isSwapPlusEnabled()) {
            this.enabledProductTypes.add(InventoryItemType.SWAP_PLUS);
        }
        // Both bundles need both powerups; for example, with word radar on and swap plus off,
        // neither BUNDLE_A nor BUNDLE_B is added.
        if(this.economyEOSConfig.isWordRadarEnabled() && this.economyEOSConfig.isSwapPlusEnabled()) {
            this.enabledProductTypes.add(InventoryItemType.BUNDLE_A);
            this.enabledProductTypes.add(InventoryItemType.BUNDLE_B);
        }
        if(this.economyEOSConfig.canShowProfileFramesStore()) {
            this.enabledProductTypes.add(InventoryItemType.PROFILE_FRAME_COFFEE);
            this.enabledProductTypes.add(InventoryItemType.PROFILE_FRAME_KOALA);
            this.enabledProductTypes.add(InventoryItemType.PROFILE_FRAME_MONSTER);
            this.enabledProductTypes.add(InventoryItemType.PROFILE_FRAME_SPACE);
            this.enabledProductTypes.add(InventoryItemType.PROFILE_FRAME_ORANGE_TEXTURE);
            this.enabledProductTypes.add(InventoryItemType.PROFILE_FRAME_THIN_BLUE);
        }
        // No-ads products are offered only while InventoryManager still reports that ads should
        // show.
        if (this.inventoryManager.shouldShowAds()) {
            this.enabledProductTypes.add(InventoryItemType.NO_ADS);
            this.enabledProductTypes.add(InventoryItemType.NO_THIRD_PARTY_ADS_GOOD_CODE);
        }
        if (this.economyEOSConfig.isWordFinderEnabled()) {
            this.enabledProductTypes.add(InventoryItemType.WORD_FINDER);
        }

        // Subscribing with an empty onNext warms the package cache and runs validation in the
        // background; any error is only logged.
        getStorePackages().subscribeOn(W2Schedulers.executorScheduler()).subscribe(Actions.empty(), this.exceptionLogger::caughtException);

        if (this.economyEOSConfig.isStoreIAPEnabled()) {
            // The support flag arrives on the executor thread, so onIapSupportChanged changes
            // enabledProductTypes off the calling thread.
            googlePlayManager.initialize().subscribeOn(W2Schedulers.executorScheduler()).subscribe(this::onIapSupportChanged, this::logError);
        }

        // The store FTUE package is requested only when neither the local flag set nor the
        // inventory flag item shows it was granted.
        boolean hasGrantedFtueFlag = (this.grantedFtueFlags.contains(STORE_FTUE_FLAG) ||
                this.inventoryManager.hasItem(InventoryItemType.STORE_FTUE_FLAG));
        if (!hasGrantedFtueFlag) {
            this.grantFtuePackage(STORE_FTUE_FLAG);
        }

        setupProductDependentFtueTasks();

        // After each inventory refresh the subscriber re-runs late enabling and unsubscribes
        // itself once all three powerups are enabled; the refresh stream is assumed not to end, so
        // the terminal callbacks are left empty.
        if (!allPowerupsUnlocked()) {
            allPowerupsSubscriber = new Subscriber<Void>() {
                @Override
                public final void onCompleted() {
                    // cannot be called.
                }

                @Override
                public final void onError(Throwable e) {
                    // cannot be called.
                }

                @Override
                public final void onNext(Void nothing) {
                    lateEnablePowerupsIfAble();
                    if (allPowerupsUnlocked()) {
                        allPowerupsSubscriber.unsubscribe();
                    }
                }
            };
            inventoryManager.onInventoryRefreshedObservable().subscribeOn(Schedulers.computation()).subscribe(allPowerupsSubscriber);
        }
    }

    /**
     * A false value changes nothing. IAP_COIN is added only when billing support is reported and
     * coin IAP is enabled in config, and REFRESH_STORE then asks the store to rebuild.
     */
    private void onIapSupportChanged(boolean enabled) {
        if (enabled && this.economyEOSConfig.isCoinIAPEnabled()) {
            this.enabledProductTypes.add(InventoryItemType.IAP_COIN);
            this.eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
        }
    }

    private void logError(Throwable throwable) {
        this.exceptionLogger.caughtException(TAG, throwable);
    }

    /**
     * The flag is recorded right after subscribing, before the grant finishes, so repeated calls
     * in the meantime are skipped. If the grant fails, handleGrantError removes the flag so a
     * later call can try again. If getUserId throws UserNotFoundException, nothing is requested or
     * recorded.
     */
    private void grantFtuePackage(String ftueFlag) {
        try {
            grantPackage(ftueFlag, userCenter.getUserId(), null)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(Actions.empty(),
                            throwable -> handleGrantError(ftueFlag, throwable));
            grantedFtueFlags.add(ftueFlag);
        } catch (UserNotFoundException e) {
            return;
        }
    }

    /**
     * Network errors are logged unless the response is unsuccessful with HTTP code 412; all other
     * errors are logged. In every error case the flag is removed so the FTUE package can be
     * requested again.
     */
    private void handleGrantError(String ftueFlag, Throwable error) {
        if (error instanceof WFNetworkException) {
            Response response = ((WFNetworkException)error).getResponse();
            if (!response.isSuccessful() && response.code() != 412) {
                exceptionLogger.caughtException(error);
            }
        } else {
            exceptionLogger.caughtException(error);
        }
        if (grantedFtueFlags.contains(ftueFlag)) {
            grantedFtueFlags.remove(ftueFlag);
        }
    }

    /**
     * The three powerup types are not in the isProductEnabled switch, so they count only when
     * present in enabledProductTypes, and the economy must also still be enabled.
     */
    public boolean allPowerupsUnlocked() {
        return isProductEnabled(InventoryItemType.SWAP_PLUS)
                && isProductEnabled(InventoryItemType.WORD_RADAR)
                && isProductEnabled(InventoryItemType.WORD_FINDER)
                && economyEOSConfig.isEconomyEnabled();
    }

    /**
     * For each powerup not yet enabled whose FTUE flag item is now in inventory, this enables the
     * product, records the flag and turns on its optimization in config. For example, if only the
     * word radar flag item has arrived, WORD_RADAR is added and a single REFRESH_STORE is sent.
     * Even when several change, at most one event is sent.
     */
    public void lateEnablePowerupsIfAble() {
        boolean refreshStore = false;
        if (!this.enabledProductTypes.contains(InventoryItemType.WORD_RADAR) &&
                this.inventoryManager.hasItem(InventoryItemType.WORD_RADAR_FTUE_FLAG)) {
            this.enabledProductTypes.add(InventoryItemType.WORD_RADAR);
            this.grantedFtueFlags.add(WORD_RADAR_FTUE_FLAG);
            this.economyEOSConfig.setWordRadarOptimizationEnabled(true);
            refreshStore = true;
        }

        if (!this.enabledProductTypes.contains(InventoryItemType.SWAP_PLUS) &&
                this.inventoryManager.hasItem(InventoryItemType.SWAP_PLUS_FTUE_FLAG)) {
            this.enabledProductTypes.add(InventoryItemType.SWAP_PLUS);
            this.grantedFtueFlags.add(TILE_SWAP_PLUS_FTUE_FLAG);
            this.economyEOSConfig.setSwapPlusOptimizationEnabled(true);
            refreshStore = true;
        }

        if (!this.enabledProductTypes.contains(InventoryItemType.WORD_FINDER) &&
                this.inventoryManager.hasItem(InventoryItemType.WORD_FINDER_FTUE_FLAG)) {
            this.enabledProductTypes.add(InventoryItemType.WORD_FINDER);
            this.grantedFtueFlags.add(WORD_FINDER_FTUE_FLAG);
            this.economyEOSConfig.setWordFinderOptimizationEnabled(true);
            refreshStore = true;
        }

        if (refreshStore) {
            this.eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
        }
    }

    /**
     * Each of the four gameboard FTUE tasks is finished when its package was already granted;
     * otherwise its name is collected. The collected names go to dependencyProtocol together with
     * grantFtueRewards as a callback.
     */
    public void setupProductDependentFtueTasks() {
        if (!economyEOSConfig.isEconomyEnabled()) {
            // no economy, get out.
            return;
        }
        List<String> disabledFtueTasks = new ArrayList<>();
        if (this.hasGrantedFtueHindsight()) {
            this.dependencyManager.finishTask("w2_hindsight");
        } else {
            disabledFtueTasks.add("w2_hindsight");
        }

        if (hasGrantedFtueWordRadar()) {
            this.dependencyManager.finishTask("w2_heatmap");
        } else {
            disabledFtueTasks.add("w2_heatmap");
        }

        if (hasGrantedFtueTileSwapPlus()) {
            this.dependencyManager.finishTask("w2_tileswapplus");
        } else {
            disabledFtueTasks.add("w2_tileswapplus");
        }

        if (hasGrantedFtueWordFinder()) {
            this.dependencyManager.finishTask("w3_wordfinder");
        } else {
            disabledFtueTasks.add("w3_wordfinder");
        }

        this.dependencyProtocol.finishGameboardFtueTasksIfSeen(disabledFtueTasks, this::grantFtueRewards);
    }

    /**
     * Requests only the FTUE packages that are not yet granted and whose feature is enabled; the
     * hindsight check always passes because isHindsightEnabled returns true.
     */
    private void grantFtueRewards() {
        if (!this.hasGrantedFtueHindsight() && isHindsightEnabled()) {
            grantFtuePackage(HINDSIGHT_FTUE_FLAG);
        }

        if (!hasGrantedFtueWordRadar() && this.economyEOSConfig.isWordRadarEnabled()) {
            grantFtuePackage(WORD_RADAR_FTUE_FLAG);
        }

        if (!hasGrantedFtueTileSwapPlus() && this.economyEOSConfig.isSwapPlusEnabled()) {
            grantFtuePackage(TILE_SWAP_PLUS_FTUE_FLAG);
        }

        if (!hasGrantedFtueWordFinder() && this.economyEOSConfig.isWordFinderEnabled()) {
            grantFtuePackage(WORD_FINDER_FTUE_FLAG);
        }
    }

    /**
     * Loads the sources in config, marks them loaded, and then refreshes the store so it can show
     * the coin amounts.
     */
    public void loadCurrencySources() {
        this.economyEOSConfig.loadCurrencySources();
        coinCurrencySourcesLoaded.set(true);
        this.eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
    }

    public boolean hasGrantedFtueHindsight() {
        return this.grantedFtueFlags.contains(HINDSIGHT_FTUE_FLAG) ||
                this.inventoryManager.hasItem(InventoryItemType.HINDSIGHT_FTUE_FLAG);
    }

    public boolean hasGrantedFtueWordFinder() {
        return this.grantedFtueFlags.contains(WORD_FINDER_FTUE_FLAG) ||
                this.inventoryManager.hasItem(InventoryItemType.WORD_FINDER_FTUE_FLAG);
    }

    public boolean shouldBlockAfterTurnUX() {
        return this.economyEOSConfig.shouldBlockAfterTurnUX();
    }

    /**
     * Fixed at true, so the hindsight FTUE reward depends only on whether it was already granted.
     */
    public boolean isHindsightEnabled() {
        return true;
    }

    public boolean hasGrantedFtueWordRadar() {
        return this.grantedFtueFlags.contains(WORD_RADAR_FTUE_FLAG) ||
                this.inventoryManager.hasItem(InventoryItemType.WORD_RADAR_FTUE_FLAG);
    }

    /**
     * True when the user owns permanent NO_ADS or NO_ADS_ANDROID, or when InventoryManager reports
     * temporary no-ads.
     */
    public boolean isNoAdsEnabled() {
        return inventoryManager.hasItem(InventoryItemType.NO_ADS) || isNoAdsAndroidEnabled() || inventoryManager.isNoAdsTempEnabled();
    }

    public boolean isNoAdsAndroidEnabled() {
        return inventoryManager.hasItem(InventoryItemType.NO_ADS_ANDROID);
    }

    public boolean hasGrantedFtueTileSwapPlus() {
        return this.grantedFtueFlags.contains(TILE_SWAP_PLUS_FTUE_FLAG) ||
                this.inventoryManager.hasItem(InventoryItemType.SWAP_PLUS_FTUE_FLAG);
    }

    /**
     * The string is mapped through InventoryItemType.fromKey, so it must be a key that
     * InventoryItemType recognises.
     */
    public boolean isProductEnabled(String productIdentifier) {
        return isProductEnabled(InventoryItemType.fromKey(productIdentifier));
    }

    /**
     * The enabled list is checked first. Types that initialize never adds fall through to the
     * switch, which derives the answer from config or ownership, and any other type not in the
     * list is reported as disabled.
     */
    public boolean isProductEnabled(InventoryItemType inventoryItem) {
        if (this.enabledProductTypes.contains(inventoryItem)) {
            return true;
        }
        switch (inventoryItem) {
            case DAILY_LOGIN_BONUS_COIN:
            case MYSTERY_BOX_COIN:
            case WATCH_TO_EARN_COIN:
            case COIN:
                return economyEOSConfig.isEconomyEnabled();
            case IAP_COIN:
                return economyEOSConfig.isCoinIAPEnabled();
            case NO_ADS:
                return isNoAdsEnabled();
            case NO_ADS_ANDROID:
                return isNoAdsAndroidEnabled();
            case NO_ADS_TEMP:
                // Only offered while the user owns neither NO_ADS nor NO_ADS_ANDROID.
                return !(inventoryManager.hasItem(InventoryItemType.NO_ADS) || inventoryManager.hasItem(InventoryItemType.NO_ADS_ANDROID));
            default:
                return false;
        }
    }

    public boolean hasItem(InventoryItemType inventoryItem) {
        return this.inventoryManager.hasItem(inventoryItem);
    }

    /**
     * Cached packages are emitted one at a time on the executor thread, and only those that
     * isPackageVisible accepts pass.
     */
    public Observable<Package> getStorePackages() {
        return getAllPackages().observeOn(W2Schedulers.executorScheduler()).filter(this::isPackageVisible);
    }

    /**
     * A package is hidden when it is an unvalidated IAP or when BundleManager rejects it.
     * Otherwise it is shown only if its derived type is in enabledProductTypes.
     */
    private Boolean isPackageVisible(Package p) {
        if ((p.isIAP() && !p.validated()) ||
                !this.bundleManager.shouldShowPackage(p)) {
            // package is either an IAP that's not validated or is a bundle that shouldn't show.
            return false;
        }

        // check enabled product types.
        for (InventoryItemType inventoryItemType : this.enabledProductTypes) {
            if (inventoryItemType == getType(p)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first cached list is used. zip pairs it with the validation result, so packages
     * appear only after validatePackages emits, and a validation error ends the stream. zip
     * subscribes to cached directly and again through concatMap, so the repository observable is
     * subscribed twice. The final flatMap turns the list into single packages.
     */
    public Observable<Package> getAllPackages() {
        // grab cached packages
        Observable<List<Package>> cached = economyRepository.getPackageObservable().take(1);

        Observable<Boolean> valid = cached.concatMap(this.googlePlayManager::validatePackages);

        return Observable.zip(cached, valid, EconomyManager::combinePackages).flatMap(Observable::from);
    }

    private static List<Package> combinePackages(List<Package> packages, Boolean nothing) {
        // the validation result is ignored; the cached packages are emitted once validation has finished
        return packages;
    }

    public Package getPackageFromCache(String packageIdentifier) {
        return this.economyRepository.getPackageFromCache(packageIdentifier);
    }

    /**
     * Emits the enabled types in list order, optionally keeping only those with a gameboard key.
     */
    public Observable<InventoryItemType> getValidProductTypesObservable(boolean checkGameboardKey) {
        return Observable.from(this.enabledProductTypes).filter(
                inventoryItemType -> EconomyManager.hasGameboardKey(checkGameboardKey, inventoryItemType));
    }

    /**
     * When checkGameboardKey is false every type passes; when it is true, only types whose
     * getGameboardKey() is 0 or more pass.
     */
    private static Boolean hasGameboardKey(boolean checkGameboardKey, InventoryItemType i) {
        return !checkGameboardKey || i.getGameboardKey() >= 0;
    }

    /**
     * Bundle packages are typed by their package identifier, and non-bundle packages by their only
     * product. A non-bundle package with zero or two or more products becomes INVALID, so
     * isPackageVisible never shows it.
     */
    protected InventoryItemType getType(Package p) {
        InventoryItemType type;
        if (EconomyUtils.isBundlePackage(p)) {
            type = InventoryItemType.fromKey(p.packageIdentifier());
        } else if(p.products().size() == 1) {
            Product product = p.products().get(0);
            type = InventoryItemType.fromKey(product.productIdentifier());
        } else {
            type = InventoryItemType.INVALID;
        }
        return type;
    }

    /**
     * The coin balance is checked locally first. For example, with a balance of 90 and a cost of
     * 100, the result is an InsufficientInventoryException carrying the COIN key and 90, and no
     * request is made. Otherwise the repository purchase runs: errors are logged and still passed
     * on, the result updates inventory, and the emitted value is the requested package when the
     * identifiers match, or null otherwise.
     */
    @WorkerThread
    public Observable<Package> purchasePackage(Package packageToPurchase) {
        long balance = this.inventoryManager.getCoinBalance();
        if (balance >= packageToPurchase.coinCost()) {
            return economyRepository.purchasePackage(packageToPurchase)
                    .doOnError(EconomyManager::logStaticError)
                    .doOnNext(this::applyPurchaseResult)
                    .map(purchasedPackage -> matchPurchasedPackage(packageToPurchase, purchasedPackage));
        } else {
            return Observable.error(new InsufficientInventoryException(InventoryItemType.COIN.getKey(), balance));
        }
    }

    private static void logStaticError(Throwable throwable) {
        Log.e(TAG, throwable.getMessage());
    }

    /**
     * TextUtils.equals treats two null identifiers as equal, so a result and a package that both
     * lack an identifier still match.
     */
    private static Package matchPurchasedPackage(Package packageToPurchase, PackagePurchaseResult purchasedPackage) {
        if (purchasedPackage != null && TextUtils.equals(purchasedPackage.packageIdentifier(), packageToPurchase.packageIdentifier())) {
            return packageToPurchase;
        }

        return null;
    }

    /**
     * Real-money purchase results go through the same inventory update as coin purchases before
     * subscribers see them.
     */
    public Observable<PackagePurchaseResult> getPurchaseFlowObservable(Activity activity) {
        return this.googlePlayManager.getPurchaseFlowObservable(activity)
                .doOnNext(this::applyPurchaseResult);
    }

    /**
     * A result whose status is "dupe" (in any letter case) changes nothing. Otherwise the coin
     * balance is set from the server value, and each purchased product identifier is counted. For
     * example, [a, a, b] becomes {a=2, b=1}. The custom tile repository turns these counts into
     * item rewards, and each reward is granted to inventory.
     */
    private void applyPurchaseResult(PackagePurchaseResult packagePurchaseResult) {
        if ("dupe".equalsIgnoreCase(packagePurchaseResult.status())) {
            // duplicate purchase results are ignored here.
            return;
        }
        long balance = packagePurchaseResult.coinBalance();
        this.inventoryManager.updateCoinBalanceFromSync(balance);

        // count purchased products and grant the custom tile rewards they yield
        HashMap<String,Integer> purchasedProductToQuantity = new HashMap<>();
        for (String productId: packagePurchaseResult.purchasedProductIdentifiers()) {
            Integer productQuantity = purchasedProductToQuantity.get(productId);
            purchasedProductToQuantity.put(productId, productQuantity == null ? 1 : productQuantity + 1);
        }
        Map<String, Integer> customTilesRewards = this.customTilesRepository
                .updateTileInventoryFromPurchaseResult(purchasedProductToQuantity);
        for (String customTileProductName : customTilesRewards.keySet()) {
            inventoryManager.grantInventoryItem(customTileProductName, customTilesRewards.get(customTileProductName));
        }
    }

    public Observable<Boolean> startPurchase(Package packageToPurchase) {
        return this.googlePlayManager.startPurchase(packageToPurchase);
    }

    /**
     * A source the repository has no amount for is worth 0 coins.
     */
    public long getNumberOfCoinsToGrantForSource(CurrencySource source) {
        Long coinsAmount = economyRepository.getCurrencySource(source);
        if (coinsAmount != null) {
            return coinsAmount;
        }
        return 0;
    }

    public Observable<CoinCapException> getCoinCapObservable() {
        return coinCapRelay.asObservable();
    }

    /**
     * The cap applies only when the user preference to show it is on. For example, with a limit of
     * 1000, a balance of 900 and a source worth 150, 1050 reaches the limit and coinCapError runs.
     * With the preference off, all 150 coins are granted as pending.
     */
    @WorkerThread
    public Observable<Long> grantCoinsForSource(CurrencySource source) {
        long coinsToGrant = getNumberOfCoinsToGrantForSource(source);
        long currentCoinBalance = this.inventoryManager.getCoinBalance();
        if (wouldExceedCoinCap(currentCoinBalance, coinsToGrant) && this.userPreferences.getShouldShowCoinCap()){
            return coinCapError(currentCoinBalance);
        } else {
            inventoryManager.grantPendingCoins(coinsToGrant);
            return Observable.just(coinsToGrant);
        }
    }

    /**
     * Applies the same cap rule as grantCoinsForSource. The top-up and relay event happen inside
     * coinCapError, and the returned error is consumed by no-op handlers, so callers learn of the
     * cap only through getCoinCapObservable.
     */
    public void grantCoinsFromClaim(long coinsToGrant) {
        long currentCoinBalance = this.inventoryManager.getCoinBalance();
        if (wouldExceedCoinCap(currentCoinBalance, coinsToGrant) && this.userPreferences.getShouldShowCoinCap()){
            coinCapError(currentCoinBalance).subscribe(Actions.empty(), Actions.empty());
        } else {
            this.inventoryManager.grantPendingCoins(coinsToGrant);
        }
    }

    /**
     * Reaching the limit exactly counts as being at the cap; for example, 1000 of 1000 returns
     * true when the cap is enabled.
     */
    public boolean isAtCoinCap() {
        long currentCoinBalance = this.inventoryManager.getCoinBalance();
        return this.economyEOSConfig.isCoinCapEnabled() && currentCoinBalance >= this.economyEOSConfig.getCoinCapLimit();
    }

    /**
     * Uses >=, so 900 + 100 with a limit of 1000 already triggers the cap; willExceedCoinCap below
     * uses >, so the same numbers return false there.
     */
    private boolean wouldExceedCoinCap(long currentCoinBalance, long coinsToGrant) {
        return(this.economyEOSConfig.isCoinCapEnabled() && currentCoinBalance + coinsToGrant >= this.economyEOSConfig.getCoinCapLimit());
    }

    public boolean willExceedCoinCap(long currentCoinBalance, long coinsToGrant) {
        return(this.economyEOSConfig.isCoinCapEnabled() && currentCoinBalance + coinsToGrant > this.economyEOSConfig.getCoinCapLimit());
    }

    /**
     * Tops the balance up to the limit. For example, with a limit of 1000 and a balance of 900,
     * 100 pending coins are granted; at 1000 or above, nothing is granted. The exception carries
     * the FTUE setting and the balance read after the top-up, and it is published on the relay
     * before the error observable is returned.
     */
    private Observable<Long> coinCapError(long currentCoinBalance) {
        long overflowCoins = economyEOSConfig.getCoinCapLimit() - currentCoinBalance;
        if (overflowCoins > 0) {
            this.inventoryManager.grantPendingCoins(overflowCoins);
        }
        CoinCapException capException = new CoinCapException(this.economyEOSConfig.shouldShowCoinCapFtue(),
                this.inventoryManager.getCoinBalance());
        coinCapRelay.call(capException);
        return Observable.error(capException);
    }

    public Observable<Long> getCoinCapLimit() {
        return Observable.just((long)this.economyEOSConfig.getCoinCapLimit());
    }

    public Observable<Boolean> getShouldShowCoinCapFtue() {
        return Observable.just(this.economyEOSConfig.shouldShowCoinCapFtue());
    }

    /**
     * Claims one item; if the claim returns an empty list, null is emitted.
     */
    public Observable<ClaimableClaimResult> claimClaimableItem(@NonNull Long itemId) {
        return claimClaimableItems(Collections.singletonList(itemId)).map(list -> EconomyManager.firstClaimResult(list));
    }

    private static ClaimableClaimResult firstClaimResult(List<ClaimableClaimResult> clm) {
        if (clm.size() > 0) {
            ClaimableClaimResult result = clm.get(0);
            return result;
        }
        return null;
    }

    /**
     * When ListUtils.isEmpty reports no ids, an empty list is returned without calling
     * claimableManager. Otherwise granted products are applied to inventory before subscribers see
     * the results.
     */
    public Observable<List<ClaimableClaimResult>> claimClaimableItems(@NonNull List<Long> itemIds) {
        if (ListUtils.isEmpty(itemIds)) {
            return Observable.just(Collections.emptyList());
        }
        return this.claimableManager.claim(itemIds).doOnNext(this::grantClaimedProducts);
    }

    /**
     * For each claim result, products with the "tileset_" prefix are skipped in the loop because
     * the custom tile repository handles the whole result afterwards. Coin-source products go
     * through the coin cap, and all other products are granted to inventory under their own
     * identifier.
     */
    private void grantClaimedProducts(List<ClaimableClaimResult> claimableClaimResults) {
        for(ClaimableClaimResult result : claimableClaimResults) {
            Map<String, Integer> grantedProducts = result.grantedProducts();
            if (!MapUtils.isEmpty(grantedProducts)) {
                for (Map.Entry<String, Integer> productEntry : grantedProducts.entrySet()) {
                    String productId = productEntry.getKey();
                    Integer quantity = productEntry.getValue();

                    if (productId.startsWith("tileset_")) {
                        continue;
                    }

                    InventoryItemType item = InventoryItemType.fromKey(productId);
                    if (item == InventoryItemType.MYSTERY_BOX_COIN ||
                            item == InventoryItemType.DAILY_LOGIN_BONUS_COIN ||
                            item == InventoryItemType.WATCH_TO_EARN_COIN) {
                        grantCoinsFromClaim(quantity);
                    } else {
                        this.inventoryManager.grantInventoryItem(productId, quantity);
                    }
                }
            }
            this.customTilesRepository.updateTileInventoryFromClaimableResult(result);
        }
    }

    /**
     * Each granted product updates inventory through applyProductGrant before it is emitted.
     */
    public Observable<Product> grantPackage(String packageId, long redeemingUserId, @Nullable String targetGameId) {
        return this.economyRepository.grantPackage(packageId, redeemingUserId, targetGameId)
                .compose(this::applyProductGrantSideEffects);
    }

    public Observable<Product> grantDailyDripPackage() {
        return this.economyRepository.grantDailyDripPackage().compose(this::applyProductGrantSideEffects);
    }

    /**
     * Transformer shared by both grant paths so that package grants and daily drip grants apply
     * the same inventory side effects.
     */
    private Observable applyProductGrantSideEffects(Observable<Product> productFromGrant) {
        return productFromGrant.doOnNext(this::applyProductGrant);
    }

    /**
     * The inventory type comes from productType, not from the identifier. Tilesets update only the
     * custom tile inventory. A coin product with any identifier is credited under the COIN key,
     * and any other product is credited under its own identifier.
     */
    private void applyProductGrant(Product product) {
        String productId = product.productIdentifier();
        InventoryItemType item = InventoryItemType.fromKey(product.productType());

        if (item == InventoryItemType.TILESET) {
            this.customTilesRepository.updateTileInventoryFromProductGrant(product);
            return;
        }

        productId = item == InventoryItemType.COIN ? item.getKey() : productId;
        this.inventoryManager.grantInventoryItem(productId, product.quantity());
    }

    public void removeOfferFromValidOffersList(String offerToRemove) {
        this.validOfferIds.remove(offerToRemove);
    }

    public boolean isOfferValidForStoreBanner(String offerId) {
        return this.validOfferIds.contains(offerId);
    }

    /**
     * Fixed at false, so the store FTUE is never shown through this method.
     */
    public Observable<Boolean> shouldShowStoreFtue() {
        return Observable.just(false);
    }

    public Observable<Integer> getFtueCoinPayout() {
        return Observable.just(this.economyEOSConfig.getStoreFtuePayout());
    }

    /**
     * Clears the repository, replaces the shared collections with fresh empty ones, and stops the
     * powerup subscriber. After this, no product is enabled until initialize runs again.
     */
    public void onLogout() {
        economyRepository.reset();

        enabledProductTypes = new ArrayList<>();
        grantedFtueFlags = new HashSet<>();
        coinCurrencySourcesLoaded.set(false);
        if (allPowerupsSubscriber != null) {
            allPowerupsSubscriber.unsubscribe();
            allPowerupsSubscriber = null;
        }
    }

    public void setStorePackageUnseen(String packageName) {
        this.economyRepository.setStorePackageUnseen(packageName);
    }
}
