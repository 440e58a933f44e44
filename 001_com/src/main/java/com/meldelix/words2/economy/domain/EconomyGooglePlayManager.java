/*
 * Connects Google Play billing to the game server: it tracks whether billing is supported,
 * restores and verifies pending purchases, and runs the in-app purchase flow. initialize() must be
 * subscribed first; when billing is reported supported it restores purchases and registers for
 * APP_FOREGROUNDED, so each foregrounding restores again. Restored purchases are verified one by
 * one and consumed when the server returns a package id or a dupe status, and non-dupe results
 * update the coin balance. The purchase flow verifies the first purchase of an OK response,
 * records it for install tracking and consumes it. purchaseSubscription holds the restore
 * pipeline, so a new restore or purchase flow can cancel the old one.
 */
package com.meldelix.words2.economy.domain;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.economy.data.EconomyException;
import com.meldelix.words2.economy.data.EconomyGooglePlayRepository;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.data.PackagePurchaseResult;
import com.meldelix.words2.economy.data.PurchasesResponse;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.functions.Actions;

@Singleton
public class EconomyGooglePlayManager implements EventBus.IEventHandler, EconomyIAPManager {
    private static final String TAG = "EconomyGooglePlayManager";

    /**
     * Starts false, so isBillingSupported and validatePackages treat billing as unavailable until
     * initialize() emits true.
     */
    private final AtomicBoolean billingSupported = new AtomicBoolean(false);

    private final EconomyRepository economyRepository;
    private final EconomyGooglePlayRepository economyGooglePlayRepository;
    private final IUserCenter userCenter;
    private final FacebookManager facebookManager;
    private final EventBus eventBus;
    private final ExceptionLogger exceptionLogger;
    private final Words2InstallTracker installTracker;
    private final InventoryManager inventoryManager;

    /**
     * Holds the running restore pipeline; it is cleared after a verification result or a restore
     * error and unsubscribed before a new restore or purchase flow starts.
     */
    private Subscription purchaseSubscription;


    @Inject
    EconomyGooglePlayManager(final EconomyGooglePlayRepository economyGooglePlayRepository,
                             final EconomyRepository economyRepository,
                             final Words2UserCenter userCenter,
                             final FacebookManager facebookManager,
                             final EventBus eventBus,
                             final ExceptionLogger exceptionLogger,
                             final Words2InstallTracker installTracker,
                             final InventoryManager inventoryManager) {
        this.economyRepository = economyRepository;
        this.economyGooglePlayRepository = economyGooglePlayRepository;
        this.userCenter = userCenter;
        this.facebookManager = facebookManager;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.installTracker = installTracker;
        this.inventoryManager = inventoryManager;
    }

    @Override
    public Observable<Boolean> initialize() {
        // doOnNext applies the side effects only while a caller is subscribed; each emitted value
        // overwrites the flag.
        return economyGooglePlayRepository.isBillingSupported().doOnNext(this::onBillingSupportChanged);
    }

    private void onBillingSupportChanged(final Boolean isBillingSupported) {
        billingSupported.set(isBillingSupported);

        // A false emission only stores false; it neither unregisters the event handler nor stops a
        // running restore.
        if (isBillingSupported) {
            restorePurchases();
            eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, this);
        }
    }

    public boolean isBillingSupported() {
        return billingSupported.get();
    }

    private void restorePurchases() {
        // Cancels an earlier restore so that only the latest restore pipeline keeps running.
        if (null != purchaseSubscription) {
            purchaseSubscription.unsubscribe();
            purchaseSubscription = null;
        }

        // Only the first purchases response is taken and empty lists are dropped; otherwise each
        // purchase is emitted on its own and verified, with both subscription and observation on
        // the executor scheduler.
        purchaseSubscription = economyGooglePlayRepository.getPurchases()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(W2Schedulers.executorScheduler())
                .take(1)
                .filter(EconomyGooglePlayManager::hasPurchases)
                .flatMap(EconomyGooglePlayManager::purchasesToPurchaseStream)
                .subscribe(this::verifyAndConsumePurchase, this::onRestoreError);
    }

    private static Boolean hasPurchases(final PurchasesResponse purchasesResponse) {
        return !ListUtils.isEmpty(purchasesResponse.purchases());
    }

    private static Observable<Purchase> purchasesToPurchaseStream(final PurchasesResponse purchasesResponse) {
        return Observable.from(purchasesResponse.purchases());
    }

    private void verifyAndConsumePurchase(final Purchase purchase) {
        // This verify subscription is separate from purchaseSubscription, so cancelling a restore
        // does not stop verifications already started.
        economyGooglePlayRepository.verifyPurchase(purchase, purchase.getSignature())
                .subscribe(
                        result -> onPurchaseVerified(purchase, result),
                        e -> onVerifyError(e));
    }

    private void onPurchaseVerified(final Purchase purchase, final PackagePurchaseResult result) {
        purchaseSubscription = null;
        // Consumes when the server names a package or reports dupe; a result with neither leaves
        // the purchase unconsumed, so Google Play can return it again in a later restore.
        if (!TextUtils.isEmpty(result.packageIdentifier()) || "dupe".equalsIgnoreCase(result.status())) {
            economyGooglePlayRepository.consume(purchase.getPurchaseToken()).subscribe(
                    integer -> onConsumeResult(integer),
                    e -> onConsumeError(e)
            );
        }

        // Only dupe results skip the balance update; every other result syncs the coin balance,
        // including one that was not consumed.
        if (!"dupe".equalsIgnoreCase(result.status())) {
            inventoryManager.updateCoinBalanceFromSync(result.coinBalance());
        }
    }

    private void onConsumeResult(final Integer integer) {
        // Codes of 300 or above are logged as failures, e.g. 299 passes silently while 300 is
        // logged.
        if (integer >= 300) {
            exceptionLogger.caughtException(TAG, new Exception("Consume failed with response code: " + integer));
        }
    }

    private void onConsumeError(final Throwable e) {
        exceptionLogger.caughtException(TAG, e);
    }

    private void onVerifyError(final Throwable e) {
        exceptionLogger.caughtException(TAG, e);
    }

    private void onRestoreError(final Throwable e) {
        purchaseSubscription = null;
        exceptionLogger.caughtException(TAG, e);
    }

    @Override
    public Observable<PackagePurchaseResult> getPurchaseFlowObservable(final Activity activity) {
        // Starting a purchase flow cancels any running restore.
        if (null != purchaseSubscription) {
            purchaseSubscription.unsubscribe();
            purchaseSubscription = null;
        }

        return economyGooglePlayRepository.getPurchaseFlowObservable(activity)
                .flatMap(purchasesResponse -> verifyFlowPurchase(purchasesResponse));
    }

    private Observable<PackagePurchaseResult> verifyFlowPurchase(final PurchasesResponse purchasesResponse) {
        // 0 is the billing OK response
        if (purchasesResponse.billingResponse() == 0 && !ListUtils.isEmpty(purchasesResponse.purchases())) {
            final Purchase purchase = purchasesResponse.purchases().get(0);

            return economyGooglePlayRepository.verifyPurchase(purchase, purchase.getSignature())
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .doOnNext(packagePurchaseResult -> logPurchaseAndConsume(purchase, packagePurchaseResult));
        }
        else {
            return Observable.error(new EconomyException(purchasesResponse.billingResponse()));
        }
    }

    private void logPurchaseAndConsume(final Purchase purchase, final PackagePurchaseResult packagePurchaseResult) {
        // The local package is looked up by the purchase's first SKU; install tracking needs its
        // USD cost, otherwise only an error is logged.
        final Package localPackage = economyRepository.getPackageFromCacheByMtxIdentifier(purchase.getSkus().get(0));
        if (null != localPackage && localPackage.USDCost() != null) {
            installTracker.trackPurchase(purchase, localPackage);
        }
        else {
            Log.e(TAG, "Failed to log purchase" + purchase.getSkus().get(0));
        }

        // Consuming happens whether or not tracking succeeded; success is ignored and only errors
        // are logged.
        economyGooglePlayRepository.consume(purchase.getPurchaseToken())
                .subscribe(
                    Actions.empty(),
                    e -> onLogConsumeError(e));
    }

    private void onLogConsumeError(final Throwable e) {
        exceptionLogger.caughtException(TAG, e);
    }

    @Override
    public Observable<Boolean> startPurchase(final Package purchasePackage) {
        final String fbFriends = facebookManager.isSessionValid() ? "1" : "22";
        try {
            // The store purchase starts only after risk validation emits, and its response body is
            // not inspected. getUserId throws UserNotFoundException synchronously, which the catch
            // turns into an error observable.
            return economyGooglePlayRepository.validatePurchaseRisk(purchasePackage, String.valueOf(userCenter.getUserId()), fbFriends, "YOUR_GAME_ID")
                    .flatMap(o -> startPurchaseRequest(purchasePackage, o))
                    .map(responseCode -> isSuccessResponse(responseCode));
        } catch (final UserNotFoundException e) {
            return Observable.error(e);
        }
    }

    private Observable<Integer> startPurchaseRequest(final Package purchasePackage, final ResponseBody o) {
        return economyGooglePlayRepository.startPurchase(purchasePackage.mtxIdentifier());
    }

    /**
     * Any code other than 0 maps to false, so a rejected start reaches the caller as false rather
     * than as an error.
     */
    private static Boolean isSuccessResponse(final Integer responseCode) {
        // 0 is the billing OK response
        return responseCode == 0;
    }

    @Override
    public Observable<Boolean> validatePackages(final List<Package> packages) {
        // Without billing support this emits false at once instead of querying the store.
        if (billingSupported.get()) {
            return economyGooglePlayRepository.validatePackages(packages);
        }

        return Observable.just(false);
    }

    @Override
    public void onEventDispatched(final Event event) {
        // Only APP_FOREGROUNDED, registered once billing is supported, is handled: each
        // foregrounding restarts the restore.
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                restorePurchases();
                break;

            default:
                break;
        }
    }
}
