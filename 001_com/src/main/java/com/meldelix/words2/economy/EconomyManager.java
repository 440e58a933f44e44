/*
 * Singleton that turns the "wwf2_economy_sources" optimization into store feature flags and coin
 * amounts, then serves store packages, purchases, coin grants and inventory updates on top of
 * them. initialize must run first. It sets the flags, seeds the repository's per-source coin
 * amounts, builds inventoryItemTypes (which filters store packages), registers for
 * EOS_ASSIGN_SUCCEEDED to refresh amounts later, and issues first-time grants. Purchase and grant
 * results from both the repository and the billing manager end in InventoryManager calls. Coin
 * grants honour an optional cap, reporting overflow both as an Observable error and on
 * coinCapRelay.
 */
package com.meldelix.words2.economy;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.CurrencySource;
import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.inventory.exceptions.InsufficientInventoryException;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.exception.CoinCapException;
import com.meldelix.words2.hindsight.PremoveToolbar;
import com.meldelix.words2.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;

@Singleton
public class EconomyManager implements EventBus.IEventHandler
{

    /**
     * Used by purchasePackage to log repository errors.
     */
    private static final String logTag = EconomyManager.class.getSimpleName();

    private final EconomyRepository economyRepository;
    private final InventoryManager inventoryManager;
    private final IUserCenter userCenter;
    private final EOSManager eosManager;
    private final ExceptionLogger exceptionLogger;
    private final EventBus eventBus;
    private final EconomyGooglePlayManager googlePlayManager;
    /**
     * Master store switch; stays false on tablets, before initialize, or when the optimization is
     * missing, and most other flags and getters only take effect when it is true.
     */
    private boolean storeEnabled;
    private boolean blockAfterTurnUx;
    private boolean storeFtueEnabled;
    private boolean storeTabEnabled;
    private boolean newGameboardEnabled;
    private int ftueCoinPayout;
    private boolean heatMapEnabled;
    private boolean tileSwapPlusEnabled;
    private boolean coinIapEnabled;
    /**
     * Item types that getStorePackages lets through and isProductEnabled treats as enabled;
     * initialize clears and rebuilds it.
     */
    private List<InventoryItemType> inventoryItemTypes = new ArrayList<>();
    private PremoveToolbar premoveToolbar;
    /**
     * PublishRelay never terminates, so subscribers see every later CoinCapException but none
     * raised before they subscribed.
     */
    private PublishRelay<CoinCapException> coinCapRelay;
    private boolean coinCapEnabled;
    /**
     * -1 means no amount was configured; that case switches the cap off rather than capping at -1.
     */
    private long coinCapAmount;
    private final boolean isTablet;
    private boolean profileFramesEnabled;
    private boolean profileFramesStoreEnabled;

    @Inject
    public EconomyManager(final EconomyRepository economyRepository,
                          final InventoryManager inventoryManager,
                          final EconomyGooglePlayManager googlePlayManager,
                          final Words2UserCenter userCenter,
                          final EOSManager eosManager,
                          final EventBus eventBus,
                          final ExceptionLogger exceptionLogger,
                          @Named("is_tablet") boolean isTablet) {
        this.economyRepository = economyRepository;
        this.inventoryManager = inventoryManager;
        this.googlePlayManager = googlePlayManager;
        this.userCenter = userCenter;
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.coinCapRelay = PublishRelay.create();
        this.isTablet = isTablet;
    }

    public void initialize()
    {
        Optimization economyOptimization = eosManager.getOptimization("wwf2_economy_sources");

        // Without the optimization every flag keeps its default of false and premoveToolbar stays
        // null.
        if (economyOptimization == null) return;

        // Tablets never get the store, whatever the remote value says.
        storeEnabled = economyOptimization.getVariable("store_enabled", false) && !isTablet;
        blockAfterTurnUx = economyOptimization.getVariable("block_atux", false);
        newGameboardEnabled = economyOptimization.getVariable("cocos3_enabled", false);
        storeFtueEnabled = economyOptimization.getVariable("store_ftue_enabled", false);
        // Read regardless of storeEnabled, so the toolbar setting applies even when the store is
        // off.
        premoveToolbar = PremoveToolbar.fromEosKey(economyOptimization.getVariable("premove_toolbar"));
        coinCapEnabled = economyOptimization.getVariable("coin_cap_enabled", false);

        if (storeEnabled) {
            // Every CurrencySource gets an entry, defaulting to 0 when its key is absent, so
            // getNumberOfCoinsToGrantForSource sees 0 rather than a missing source.
            Map<CurrencySource, Long> sources = new HashMap<>();
            for (CurrencySource source : CurrencySource.values()) {
                sources.put(source, economyOptimization.getVariable(source.getKey(), 0L));
            }
            economyRepository.setSources(sources);
            economyRepository.setStalenessInterval(Words2Config.getEconomyStalenessInterval());
            storeFtueEnabled = economyOptimization.getVariable("store_ftue_enabled", false);
            ftueCoinPayout = economyOptimization.getVariable("source_ftue_complete", 0);
            // Below Lollipop the store tab is forced off regardless of config.
            storeTabEnabled = Utils.isLowerThanLollipop() ? false : economyOptimization.getVariable("store_tab_enabled", false);
            heatMapEnabled = economyOptimization.getVariable("heat_map_enabled", false);
            tileSwapPlusEnabled = economyOptimization.getVariable("tile_swap_plus_enabled", false);
            profileFramesEnabled = economyOptimization.getVariable("profile_frames_enabled", false);
            profileFramesStoreEnabled = economyOptimization.getVariable("profile_frames_store_enabled", false);


            coinCapAmount = economyOptimization.getVariable("coin_cap_amount", -1L);

            // Example: coin_cap_enabled true but no coin_cap_amount gives -1, so an exception is
            // logged and the cap is disabled, and grantCoinsForSource then grants the full amount.
            if (coinCapAmount == -1 && coinCapEnabled) {
                exceptionLogger.caughtException(new Exception("Invalid Coin Cap Limit when coin cap is enabled"));
                coinCapEnabled = false;
            }

            // Subscribes on the io scheduler and discards every emitted package, so only the
            // repository and validation work is wanted here; errors go to exceptionLogger.
            getStorePackages()
                    .subscribeOn(Schedulers.io())
                    .subscribe(aPackage -> {
                            },
                            throwable -> exceptionLogger.caughtException(throwable));

            coinIapEnabled = economyOptimization.getVariable("coin_iap_enabled", false);
            if (coinIapEnabled) {
                googlePlayManager.initialize()
                        .subscribeOn(Schedulers.io())
                        .subscribe(isCoinManagerEnabled -> {
                            // IAP_COIN is added only if the billing manager reports success and
                            // isCoinIAPEnabled also holds, which rechecks the flag, the store and
                            // billing support.
                            if (isCoinManagerEnabled && isCoinIAPEnabled()) {
                                inventoryItemTypes.add(InventoryItemType.IAP_COIN);
                            }
                        });
            }

            // The list is rebuilt from scratch: HINDSIGHT always, the rest by flag.
            // isSwapPlusEnabled returns false, so SWAP_PLUS is never added.
            inventoryItemTypes.clear();
            inventoryItemTypes.add(InventoryItemType.HINDSIGHT);
            if (isWordRadarEnabled()) {
                inventoryItemTypes.add(InventoryItemType.WORD_RADAR);
            }
            if (isSwapPlusEnabled()) {
                inventoryItemTypes.add(InventoryItemType.SWAP_PLUS);
            }
            if (canShowProfileFramesStore()) {
                inventoryItemTypes.add(InventoryItemType.PROFILE_FRAME_COFFEE);
                inventoryItemTypes.add(InventoryItemType.PROFILE_FRAME_KOALA);
                inventoryItemTypes.add(InventoryItemType.PROFILE_FRAME_MONSTER);
                inventoryItemTypes.add(InventoryItemType.PROFILE_FRAME_SPACE);
                inventoryItemTypes.add(InventoryItemType.PROFILE_FRAME_ORANGE_TEXTURE);
                inventoryItemTypes.add(InventoryItemType.PROFILE_FRAME_THIN_BLUE);
            }

            // Lets later EOS assignments refresh source amounts and the cap through
            // onEventDispatched.
            eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);

            // Each first-time package is requested only while its flag item is absent from
            // inventory; a missing user id throws UserNotFoundException, which skips the grant
            // silently until the next initialize.
            if (!inventoryManager.hasItem(InventoryItemType.HINDSIGHT_FTUE_FLAG)) {
                try {
                    grantPackage("wwf2_hindsight_ftue", userCenter.getUserId(), null)
                            .subscribeOn(Schedulers.io())
                            .subscribe(product -> { },
                                    throwable -> exceptionLogger.caughtException(throwable));
                } catch (UserNotFoundException e) {
                }
            }

            if (!inventoryManager.hasItem(InventoryItemType.WORD_RADAR_FTUE_FLAG) && isWordRadarEnabled()) {
                try {
                    grantPackage("wwf2_heat_map_ftue", userCenter.getUserId(), null)
                            .subscribeOn(Schedulers.io())
                            .subscribe(product -> { },
                                    throwable -> exceptionLogger.caughtException(throwable));
                } catch (UserNotFoundException e) {
                }
            }

            // Never runs while isSwapPlusEnabled returns false.
            if (!inventoryManager.hasItem(InventoryItemType.SWAP_PLUS_FTUE_FLAG) && isSwapPlusEnabled()) {
                try {
                    grantPackage("wwf2_tile_swap_plus_ftue", userCenter.getUserId(), null)
                            .subscribeOn(Schedulers.io())
                            .subscribe(product -> { },
                                    throwable -> exceptionLogger.caughtException(throwable));
                } catch (UserNotFoundException e) {
                }
            }
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED: {
                Optimization economyOptimization = eosManager.getOptimization("wwf2_economy_sources");
                if (isEnabled() && economyOptimization != null) {
                    Map<CurrencySource, Long> sources = new HashMap<>();
                    for (CurrencySource source : CurrencySource.values()) {
                        sources.put(source, economyOptimization.getVariable(source.getKey(), 0L));
                    }
                    economyRepository.setSources(sources);
                    ftueCoinPayout = economyOptimization.getVariable("source_ftue_complete", 0);
                    coinCapAmount = economyOptimization.getVariable("coin_cap_amount", -1L);
                    if (coinCapAmount == -1 && coinCapEnabled) {
                        exceptionLogger.caughtException(new Exception("Invalid Coin Cap Limit when coin cap is enabled"));
                        coinCapEnabled = false;
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    public boolean isEnabled()
    {
        return storeEnabled;
    }

    public boolean shouldBlockAfterTurnUX()
    {
        return blockAfterTurnUx;
    }

    public boolean isStoreFtueEnabled()
    {
        return storeFtueEnabled;
    }

    public boolean isStoreTabEnabled()
    {
        return storeTabEnabled;
    }

    /**
     * Frames show if either flag is set, while the frames store needs profileFramesStoreEnabled
     * alone.
     */
    public boolean canShowProfileFrames() { return profileFramesStoreEnabled || profileFramesEnabled; }

    public boolean canShowProfileFramesStore() { return profileFramesStoreEnabled; }

    public boolean isNewGameboardEnabled()
    {
        return newGameboardEnabled;
    }

    public boolean isWordRadarEnabled()
    {
        // Word radar requires the store, so heat_map_enabled alone has no effect.
        return heatMapEnabled && isEnabled();
    }

    public boolean isCoinIAPEnabled()
    {
        // Billing support is queried on every call, so the result can change after initialize.
        return coinIapEnabled && isEnabled() && googlePlayManager.isBillingSupported();
    }

    public boolean isSwapPlusEnabled()
    {
        return false;
    }

    /**
     * Types in inventoryItemTypes are always enabled. For the rest: COIN follows the store switch,
     * the three no-ads types are always enabled, IAP_COIN follows isCoinIAPEnabled, and anything
     * else is disabled.
     */
    public boolean isProductEnabled(InventoryItemType type)
    {
        boolean result = inventoryItemTypes.contains(type);
        if (!result) {
            switch (type) {
                case COIN:
                    result =  isEnabled();
                    break;
                case NO_ADS:
                case NO_ADS_TEMP:
                case NO_ADS_ANDROID:
                    result = true;
                    break;
                case IAP_COIN:
                    result = isCoinIAPEnabled();
                    break;
                default:
                    result = false;
            }
        }

        return result;
    }

    public PremoveToolbar getPremoveToolbar() {
        return premoveToolbar;
    }

    public Observable<Package> getStorePackages()
    {
        // repositoryPackages is subscribed twice, once directly and once through validation.
        Observable<List<Package>> repositoryPackages = economyRepository.getPackageObservable();

        // Emit each package list only once its IAP validation has completed
        Observable<List<Package>> allPackages = Observable.zip(repositoryPackages,
                repositoryPackages.concatMap(packages -> googlePlayManager.validatePackages(packages)),
                (packages, validated) -> packages);

        return allPackages
                .flatMap(packages -> Observable.from(packages))
                .filter(pack -> {
                    // IAP packages that did not pass validation are dropped before type matching.
                    if (pack.isIAP() && !pack.validated()) return false;
                    for (InventoryItemType inventoryItemType : inventoryItemTypes) {
                        // Only single-product packages map to a real type; a two-product bundle
                        // maps to INVALID, which initialize never adds to the list, so bundles are
                        // always filtered out.
                        InventoryItemType packageItemType = pack.products().size() == 1 ? InventoryItemType.fromKey(pack.products().get(0).productIdentifier()) : InventoryItemType.INVALID;
                        if (inventoryItemType == packageItemType ) {
                            return true;
                        }
                    }
                    return false;
                });
    }

    // Same as getStorePackages, but without filtering the packages
    public Observable<Package> getAllPackages()
    {
        // Unlike getStorePackages, unvalidated IAP packages and unlisted types are also emitted.
        Observable<List<Package>> repositoryPackages = economyRepository.getPackageObservable();

        Observable<List<Package>> allPackages = Observable.zip(repositoryPackages,
                repositoryPackages.concatMap(packages -> googlePlayManager.validatePackages(packages)),
                (packages, validated) -> packages);

        return allPackages
                .flatMap(packages -> Observable.from(packages));
    }

    public Observable<InventoryItemType> getValidProductTypesObservable(boolean gameboard) {
        // Iterates inventoryItemTypes as it is at subscription time. With gameboard true, only
        // types with a non-negative gameboard key pass; with false, all pass.
        return Observable.from(inventoryItemTypes)
                .filter(inventoryItemType -> {
                    if (!gameboard) return true;

                    return inventoryItemType.getGameboardKey() >= 0;
                });
    }

    @WorkerThread
    public Observable<Package> purchasePackage(Package pack)
    {
        long coinBalance = inventoryManager.getCoinBalance();

        // Checked against the local balance before any repository call; example: balance 40 and
        // cost 50 give an InsufficientInventoryException carrying 40.
        if (coinBalance < pack.coinCost()) {
            return Observable.error(new InsufficientInventoryException(InventoryItemType.COIN.getKey(), coinBalance));
        }

        // The inventory is updated for every result before the map runs. The map then emits the
        // requested package only when the result's identifier matches it, and null otherwise, so
        // callers must handle null.
        return economyRepository.purchasePackage(pack)
                .doOnError(throwable -> Log.e(logTag, throwable.getMessage()))
                .doOnNext(this::applyPurchaseResult)
                .map(purchaseResult -> purchaseResult == null
                        || !TextUtils.equals(purchaseResult.packageIdentifier(), pack.packageIdentifier()) ? null : pack);
    }

    public Observable<PackagePurchaseResult> getPurchaseFlowObservable(Activity activity) {
        // Billing results pass through the same inventory update as coin purchases.
        return googlePlayManager.getPurchaseFlowObservable(activity).doOnNext(this::applyPurchaseResult);
    }

    private void applyPurchaseResult(PackagePurchaseResult purchaseResult) {
        // The server's coin balance overwrites the local one before items are granted.
        inventoryManager.updateCoinBalanceFromSync(purchaseResult.coinBalance());

        Map<String, Integer> productQuantities = new HashMap<>();
        // Counts duplicate identifiers so each distinct product gets one grant call; example: [A,
        // A, B] grants A×2 and B×1.
        for (String productIdentifier : purchaseResult.purchasedProductIdentifiers()) {
            Integer currentQuantity = productQuantities.get(productIdentifier);
            if (currentQuantity == null) {
                currentQuantity = 0;
            }
            productQuantities.put(productIdentifier, currentQuantity + 1);
        }
        for (String productIdentifier : productQuantities.keySet()) {
            inventoryManager.grantInventoryItem(productIdentifier, productQuantities.get(productIdentifier));
        }
    }

    public Observable<Boolean> startPurchase(Package aPackage) {
        // Only delegates; inventory changes from this purchase are applied through
        // getPurchaseFlowObservable, not here.
        return googlePlayManager.startPurchase(aPackage);
    }

    public long getCoinCap() {
        return coinCapAmount;
    }

    public boolean shouldShowCoinCapFtue() {
        // All three must hold: the FTUE is not yet seen, the cap is enabled, and the store is on.
        return !economyRepository.getCoinCapFtueSeen() && coinCapEnabled && storeEnabled;
    }

    public long getNumberOfCoinsToGrantForSource(CurrencySource source) {
        Long value = economyRepository.getCurrencySource(source);
        // A source missing from the repository counts as 0 coins.
        return value != null ? value : 0;
    }

    public Observable<CoinCapException> getCoinCapObservable() {
        return coinCapRelay.asObservable();
    }

    @WorkerThread
    public Observable<Long> grantCoinsForSource(CurrencySource source) {
        long pendingCoinsToGrant = getNumberOfCoinsToGrantForSource(source);
        long coinBalance = inventoryManager.getCoinBalance();

        // Reaching the cap exactly also counts; example: cap 1000, balance 900, pending 100 grants
        // all 100 yet still errors. With balance 950, only 50 is granted. With balance 1000,
        // nothing is granted.
        if (coinCapEnabled && (pendingCoinsToGrant + coinBalance) >= coinCapAmount) {
            long coinsToGrant = coinCapAmount - coinBalance;
            if (coinsToGrant > 0) {
                inventoryManager.grantPendingCoins(coinsToGrant);
            }

            // Carries whether the cap FTUE should show and the balance after any partial grant; it
            // goes both to relay subscribers and to this caller.
            CoinCapException exception = new CoinCapException(shouldShowCoinCapFtue(), inventoryManager.getCoinBalance());
            coinCapRelay.call(exception);
            return Observable.error(exception);
        } else {
            // With the cap off or not reached, the full pending amount is granted and emitted.
            inventoryManager.grantPendingCoins(pendingCoinsToGrant);
            return Observable.just(pendingCoinsToGrant);
        }
    }

    /**
     * nonAdvantageRewardsPackage may be null and is passed through to the repository unchanged.
     */
    public Observable<Product> grantPackage(final String packageIdentifier, long userId, @Nullable String nonAdvantageRewardsPackage) {
        return economyRepository.grantPackage(packageIdentifier, userId, nonAdvantageRewardsPackage)
                .doOnNext(grantedProduct -> {
                    final String productIdentifier = grantedProduct.productIdentifier();
                    String inventoryItemKey = productIdentifier;
                    // Coin products are credited under the COIN key whatever their product
                    // identifier; the type match ignores case. Other products are credited under
                    // their own identifier.
                    if (InventoryItemType.COIN.getKey().equalsIgnoreCase(grantedProduct.productType())) {
                        inventoryItemKey = InventoryItemType.COIN.getKey();
                    }
                    inventoryManager.grantInventoryItem(inventoryItemKey, grantedProduct.quantity());
                });
    }

    public Observable<Boolean> shouldShowStoreFtue() {
        // Evaluated when the method is called, not when the result is subscribed. It needs the
        // store and FTUE flags, an unseen repository flag, and no STORE_FTUE_FLAG in inventory,
        // checked both by quantity and by hasItem.
        return Observable.just(storeEnabled && storeFtueEnabled && !economyRepository.getStoreFtueSeen()
                && inventoryManager.getInventoryItem(InventoryItemType.STORE_FTUE_FLAG).quantity() == 0
                && !inventoryManager.hasItem(InventoryItemType.STORE_FTUE_FLAG));
    }

    public Observable<Integer> getFtueCoinPayout() {
        // Value as of this call; 0 before initialize, or when the store is disabled or the payout
        // is not configured.
        return Observable.just(ftueCoinPayout);
    }

    public void onLogout() {
        // Only the repository is reset; flags, inventoryItemTypes and the cap settings stay as
        // they were.
        economyRepository.reset();
    }
}
