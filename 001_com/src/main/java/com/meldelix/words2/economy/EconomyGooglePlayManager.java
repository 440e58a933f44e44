/*
 * Bridges Google Play billing and the game economy through EconomyGooglePlayRepository. initialize
 * checks billing support and, on success, queries existing purchases, refreshes the store and
 * registers for foregrounding, which queries purchases again. Queried purchases are verified one
 * by one and consumed when verification names a package; purchases from the live billing flow are
 * verified, tracked with their price and then consumed. startPurchase runs a risk check before
 * opening the billing flow, and validatePackages depends on the billingSupported flag that
 * initialize sets.
 */
package com.meldelix.words2.economy;

import android.app.Activity;
import android.util.Log;

import android.text.TextUtils;

import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;
import com.github.lukaspili.reactivebilling.response.PurchaseResponse;
import com.github.lukaspili.reactivebilling.response.Response;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.economy.googleplay.EconomyGooglePlayRepository;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.economy.data.EconomyException;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Singleton
public class EconomyGooglePlayManager implements EventBus.IEventHandler, EconomyIAPManager {
    /**
     * Tag passed to every exception log and log line from this class.
     */
    private static final String TAG = EconomyGooglePlayManager.class.getSimpleName();

    private final Words2InstallTracker installTracker;
    private final EconomyGooglePlayRepository googlePlayRepository;
    private final EconomyRepository economyRepository;
    private final Words2UserCenter userCenter;
    private final EventBus eventBus;
    private final ExceptionLogger exceptionLogger;
    private final FacebookManager facebookManager;

    /**
     * False until a billing check succeeds, and set again from every later check result;
     * validatePackages and isBillingSupported read it.
     */
    private final AtomicBoolean billingSupported = new AtomicBoolean(false);

    @Inject
    EconomyGooglePlayManager(EconomyGooglePlayRepository googlePlayRepository,
                             EconomyRepository economyRepository,
                             Words2UserCenter userCenter,
                             FacebookManager facebookManager,
                             EventBus eventBus,
                             ExceptionLogger exceptionLogger,
                             Words2InstallTracker installTracker) {
        this.economyRepository = economyRepository;
        this.googlePlayRepository = googlePlayRepository;
        this.userCenter = userCenter;
        this.facebookManager = facebookManager;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.installTracker = installTracker;
    }

    /**
     * Each billing response first goes to onBillingChecked for its side effects and is then
     * reduced to its success flag, so callers get one boolean per response.
     */
    @Override
    public Observable<Boolean> initialize() {
        // When we initialize the billing service, we check to see if the user
        // has unused and unacknowledged purchases available.
        return this.googlePlayRepository.isBillingSupported()
                // Perform operations on each result depending on it being a success or error
                .doOnNext(response -> onBillingChecked(this, response))
                // Filter api response to only return true/false if the call was successful or not
                .map(response -> isBillingResponseSuccess(response));
    }

    /**
     * The flag is stored for every response, but only a successful one queries purchases,
     * dispatches REFRESH_STORE and registers for APP_FOREGROUNDED.
     */
    public static void onBillingChecked(EconomyGooglePlayManager instance, Response response) {
        instance.billingSupported.set(response.isSuccess());

        if (response.isSuccess()) {

            // Query the existing purchases and verify if any of them are waiting to be acknowledged
            // and consumed
            instance.queryPurchases();

            // Now that we know we can interact with billing make sure the current store view updates
            instance.eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));

            // Register for the APP_FOREGROUNDED event to recheck for pending purchases
            instance.eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, instance);
        }
    }

    public static Boolean isBillingResponseSuccess(Response response) {
        return response.isSuccess();
    }

    public boolean isBillingSupported() {
        return this.billingSupported.get();
    }

    /**
     * Fetches owned purchases on IO and flattens the returned list into single purchases, each
     * verified separately; an empty list does nothing, and a failure of the query itself goes to
     * logQueryError.
     */
    private void queryPurchases() {
        this.googlePlayRepository.getPurchases()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<GetPurchasesResponse, Observable<GetPurchasesResponse.PurchaseResponse>>() {
                    @Override
                    public Observable<GetPurchasesResponse.PurchaseResponse> call(GetPurchasesResponse getPurchasesResponse) {
                        return Observable.from(getPurchasesResponse.getList());
                    }
                })
                .subscribe(purchaseResponse -> verifyQueriedPurchase(this, purchaseResponse),
                        throwable -> logQueryError(this, throwable));
    }

    /**
     * Each purchase gets its own verify subscription, so a verification error is logged for that
     * purchase without ending the query stream.
     */
    public static void verifyQueriedPurchase(EconomyGooglePlayManager instance,
                                             GetPurchasesResponse.PurchaseResponse purchaseResponse) {
        Observable<PackagePurchaseResult> verifyObservable = instance.googlePlayRepository.verifyPurchase(purchaseResponse.getPurchase(), purchaseResponse.getSignature());
        verifyObservable.subscribe(result -> consumeIfPackaged(instance, purchaseResponse, result),
                throwable -> logPurchaseError(instance, throwable));
    }

    public static void consumeIfPackaged(EconomyGooglePlayManager instance,
                                          GetPurchasesResponse.PurchaseResponse purchaseResponse,
                                          PackagePurchaseResult packagePurchaseResult) {
        // A null or empty package identifier stops here, leaving the purchase unconsumed.
        if (packagePurchaseResult.packageIdentifier() == null ||
                packagePurchaseResult.packageIdentifier().isEmpty()) {
            return;
        }

        // Verified purchases are consumed; an unconsumed one is picked up again
        // on the next purchase query.
        instance.googlePlayRepository.consume(purchaseResponse.getPurchase().getPurchaseToken())
                .subscribe(consumeResult -> onNothing(), throwable -> logConsumeError(instance, throwable));
    }

    /**
     * Empty success handler, since the consume result is not used.
     */
    public static void onNothing() { }

    public static void logConsumeError(EconomyGooglePlayManager instance, Throwable throwable) {
        instance.exceptionLogger.caughtException(TAG, throwable);
    }

    public static void logQueryError(EconomyGooglePlayManager instance, Throwable throwable) {
        instance.exceptionLogger.caughtException(TAG, throwable);
    }

    public static void logPurchaseError(EconomyGooglePlayManager instance, Throwable cause) {
        instance.exceptionLogger.caughtException(TAG, cause);
    }

    /**
     * flatMap merges the observables from onPurchaseFound, so several flow responses can be
     * verified at the same time.
     */
    @Override
    public Observable<PackagePurchaseResult> getPurchaseFlowObservable(Activity activity) {
        // Verify each purchase result coming from the billing flow.
        return this.googlePlayRepository.getPurchaseFlowObservable(activity)
                .flatMap(purchaseResponse -> onPurchaseFound(this, purchaseResponse));
    }

    /**
     * On success, verification runs on IO and each verified result triggers onPurchaseComplete and
     * passes on unchanged, without the package-identifier check used for queried purchases.
     * Example: a cancelled response becomes EconomyException(1) whatever its own response code is.
     */
    public static Observable onPurchaseFound(EconomyGooglePlayManager instance,
                                              PurchaseResponse purchaseResponse) {

        if (purchaseResponse.isSuccess()) {
            Observable<PackagePurchaseResult> verifyObservable = instance.googlePlayRepository.verifyPurchase(purchaseResponse.getPurchase(), purchaseResponse.getSignature());
            return verifyObservable
                    .subscribeOn(Schedulers.io())
                    .doOnNext(result -> onPurchaseComplete(instance, purchaseResponse));
        }

        // A cancelled purchase is reported with code 1.
        int code = purchaseResponse.isCancelled() ? 1 : purchaseResponse.getResponseCode();

        // Report the failure to the subscriber.
        return Observable.error(new EconomyException(code));
    }

    /**
     * Called for each verified result from the billing flow; revenue is tracked when the cached
     * package allows it, and the token is consumed in every case, with consume errors going to
     * logError.
     */
    public static void onPurchaseComplete(EconomyGooglePlayManager instance,
                                           PurchaseResponse purchaseResponse) {
        // Track the verified purchase, then consume it.
        Package aPackage = instance.economyRepository.getPackageFromCache(purchaseResponse.getPurchase().getProductId());
        // Tracking needs the cached package and its USD cost; if either is missing only an error
        // line is logged.
        if (aPackage != null && aPackage.USDCost() != null) {
            // The tracker's purchase form takes the billing client's Purchase and the domain
            // package; this purchase comes from the reactive billing response, so its transaction
            // id and price are worked out here the same way and passed by value.
            com.github.lukaspili.reactivebilling.model.Purchase purchase = purchaseResponse.getPurchase();
            // The order id serves as the transaction id; when it is empty, a hash of the purchase
            // token is used instead.
            String transactionId = TextUtils.isEmpty(purchase.getOrderId())
                    ? EconomyUtils.computeHash(purchase.getPurchaseToken()) : purchase.getOrderId();
            double cost = aPackage.priceAmount();
            String currencyCode = aPackage.currencyCode();
            // Example: a package with priceAmount 0 or no currency code is tracked with its USD
            // cost and the code USD; otherwise its own price and currency are used.
            if (TextUtils.isEmpty(currencyCode) || cost == 0) {
                cost = Double.valueOf(aPackage.USDCost());
                currencyCode = "USD";
            }
            instance.installTracker.trackPurchase(currencyCode, cost, transactionId);
        } else {
            Log.e(TAG, "Failed to log purchase" + purchaseResponse.getPurchase().getProductId());
        }

        // Consume the token
        instance.googlePlayRepository.consume(purchaseResponse.getPurchase().getPurchaseToken())
                .subscribe(consumeResult -> onConsumeDone(), throwable -> logError(instance, throwable));
    }

    public static void onConsumeDone() { }

    public static void logError(EconomyGooglePlayManager instance, Throwable cause) {
        instance.exceptionLogger.caughtException(TAG, cause);
    }

    @Override
    public Observable<Boolean> startPurchase(Package aPackage) {
        String paymentCurrency = "22";
        // A valid Facebook session selects the other payment currency value for the risk check.
        if (facebookManager.isSessionValid()) {
            paymentCurrency = "1";
        }

        Observable<Boolean> observable;
        try {
            // The risk check must emit before the purchase starts, but its response is not
            // inspected; each purchase response is then reduced to its success flag.
            return this.googlePlayRepository.validatePurchaseRisk(aPackage,
                            String.valueOf(this.userCenter.getUserId()),
                            paymentCurrency,
                            "YOUR_APP_ID")
                    .flatMap(riskResponse -> startPurchaseRequest(this, aPackage))
                    .map(response -> successOf((Response) response));

        } catch (UserNotFoundException e) {
            // getUserId failing does not throw out of startPurchase; the caller receives the
            // exception as an error observable.
            observable = Observable.error(e);
        }

        return observable;
    }

    public static Boolean successOf(Response response) {
        return response.isSuccess();
    }

    /**
     * Starts billing with the package's mtxIdentifier; the Package itself is not passed on.
     */
    public static Observable startPurchaseRequest(EconomyGooglePlayManager instance, Package aPackage) {
        return instance.googlePlayRepository.startPurchase(aPackage.mtxIdentifier());
    }

    @Override
    public Observable<Boolean> validatePackages(List<Package> aPackages) {
        // Until a billing check has succeeded, packages are not sent for validation and the result
        // is false.
        return this.billingSupported.get() ?
                this.googlePlayRepository.validatePackages(aPackages)
                : Observable.just(false);
    }

    // region EventHandler
    @Override
    public void onEventDispatched(Event event) {
        // APP_FOREGROUNDED is only registered after a successful billing check, so foregrounding
        // re-queries purchases only once billing is known to work.
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                queryPurchases();
                break;
            default:
                break;
        }
    }
    // endregion
}
