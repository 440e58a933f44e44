/*
 * Holds the economy state the UI reads: the store packages, per-source currency values and a set
 * of persisted flags. Packages are fetched through the injected provider and mapped into an
 * in-memory synchronized list of domain Packages. Each successful fetch is also saved as JSON in
 * preferences, and the constructor reloads that JSON on a background scheduler so a cold start has
 * packages to show. getPackageObservable chooses between the cache and a new fetch using a
 * staleness window, a force flag and an in-progress guard. It reports results through a string
 * event relay that it shares with currency-source updates.
 */
package com.meldelix.words2.economy.data;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.network.WFNetworkException;
import com.meldelix.words2.common.network.utils.RetryExponentialBackoff;
import com.meldelix.wwf3.common.network.utils.RetryWithDelay;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.PackageMapper;
import com.meldelix.words2.economy.domain.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Actions;

/**
 * Facade for View layer to query packages. Buffers query results.
 */
@Singleton
public class EconomyRepository {
    private static String LOG_TAG = "EconomyRepository";

    private final EconomyProvider       provider;
    private Gson gson;
    private EventBus eventBus;
    private EconomyStorage              storage;
    private final PackageMapper packageMapper;
    /**
     * Set by callers to bypass the cache on the next getPackageObservable; the fetch subscriber
     * clears it on completion or error.
     */
    private boolean forceGetPackages = false;

    /**
     * Current currency sources.
     */
    private Map<CurrencySource, Long> currencySourceValues = new HashMap<>();

    // listeners subscribe with backpressure: latest value
    private Relay<String, String>       eventRelay;
    /**
     * Fetch failures are pushed here and merged into each package stream returned by
     * getPackageObservable, ending that stream with the error.
     */
    private final Relay<Throwable, Throwable> fetchErrorRelay = PublishRelay.create();
    public static String CURRENCY_SOURCES_EVENT = "currency_sources";
    private static String PACKAGE_FETCH_COMPLETED_EVENT = "package_fetch_completed";

    /**
     * The synchronized wrapper covers single calls, but iteration must still lock the list itself,
     * as the lookup methods do. It is written by the startup load, by fetch results and by reset.
     */
    private final List<Package> cachedPackages;
    /**
     * compareAndSet lets exactly one caller start a network fetch, and the fetch subscriber clears
     * the flag on completion or error.
     */
    private AtomicBoolean fetchInProgress = new AtomicBoolean(false);
    /**
     * Zero means no fetch has completed in this process, which getPackageObservable treats as
     * stale.
     */
    private long lastFetchTimestamp; // for caching, realtime clock
    private long stalenessInterval; // for caching, in milliseconds

    @Inject
    public EconomyRepository(WFEconomyProvider provider, EconomyStorage storage,
            PackageMapper packageMapper, EventBus eventBus, @Named("wf_autovalue_gson") Gson gson) {
        this.provider = provider;
        this.storage = storage;
        this.packageMapper = packageMapper;
        this.eventRelay = PublishRelay.create();
        // 86400000 ms = 24 × 60 × 60 × 1000; setStalenessInterval overrides it.
        this.stalenessInterval = 86400000; // default timeout for cached packages: 1 day
        cachedPackages = Collections.synchronizedList(new ArrayList<>());
        this.gson = gson;
        this.eventBus = eventBus;

        // Reads the stored JSON off the calling thread. Errors are dropped by Actions.empty(), and
        // a null list is filtered out before it reaches cachePackages.
        Observable.defer(() -> readPackagesFromCache())
                .subscribeOn(W2Schedulers.executorScheduler())
                .filter(EconomyRepository::isPresent)
                .subscribe(this::cachePackages, Actions.empty());
    }

    private static Boolean isPresent(Object o) {
        return o != null;
    }

    private void cachePackages(List<PackageEntity> packageEntities) {
        // Fills only an empty cache, so if a network fetch finished before this disk read, the
        // older stored list does not overwrite it.
        if (packageEntities != null && cachedPackages.isEmpty()) {
            cachedPackages.addAll(this.packageMapper.transform(packageEntities));
        }
    }

    /**
     * Replaces the whole map rather than merging, then signals every currency-source observer to
     * read again.
     */
    public void setSources(Map<CurrencySource, Long> currencySources) {
        currencySourceValues = currencySources;
        eventRelay.call(CURRENCY_SOURCES_EVENT);
    }

    /**
     * A source missing from the map reads as 0, never null.
     */
    public Long getCurrencySource(CurrencySource source) {
        Long value = currencySourceValues.get(source);
        if (value == null) {
            value = 0L;
        }
        return value;
    }

    public void setForceGetPackages(boolean forceGetPackages) {
        this.forceGetPackages = forceGetPackages;
    }

    /**
     * Emits the current value first, then a fresh read after each setSources call. Package-fetch
     * events on the same relay are filtered out, and a slow subscriber keeps only the newest
     * pending event.
     */
    public Observable<Long> getCurrencySourceObservable(final CurrencySource source) {
        return eventRelay.onBackpressureLatest()
                .filter(EconomyRepository::isCurrencySourceEvent)
                .map(eventName -> currencySourceFor(source, eventName))
                .startWith(getCurrencySource(source));
    }

    private static Boolean isCurrencySourceEvent(String eventName) {
        return CURRENCY_SOURCES_EVENT.equals(eventName);
    }

    private Long currencySourceFor(CurrencySource source, String eventName) {
        return getCurrencySource(source);
    }

    public void setStalenessInterval(long stalenessInterval) {
        this.stalenessInterval = stalenessInterval;
    }

    /**
     * Get a package from the cache matching a specific packageId.
     * @param packageIdentifier
     * @return The domain model matching the packageId, or null if not found.
     */
    public Package getPackageFromCache(final String packageIdentifier) {
        List<Package> packages = cachedPackages;
        if (ListUtils.isEmpty(packages)) {
            return null;
        }
        // Iteration needs the list's own lock, or a concurrent clear during a fetch could disturb
        // the loop.
        synchronized (packages) {
            for (Package p : packages) {
                // Case-insensitive comparison, and the first match wins.
                if (p.packageIdentifier().equalsIgnoreCase(packageIdentifier)) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Get a package from the cache matching a specific mtxId.
     * @param mtxIdentifier
     * @return The domain model matching the mtxId, or null if not found.
     */
    public Package getPackageFromCacheByMtxIdentifier(final String mtxIdentifier) {
        List<Package> packages = cachedPackages;
        if (ListUtils.isEmpty(packages)) {
            return null;
        }
        String query = mtxIdentifier;
        synchronized (packages) {
            for (Package p : packages) {
                String mtxId = p.mtxIdentifier();
                // Packages without a store identifier are skipped, and a null query matches
                // nothing, so the method returns null.
                if (!TextUtils.isEmpty(mtxId) && mtxId.equalsIgnoreCase(query)) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Public observable for listening to package list.
     * Determines whether to query the provider or to use the cache, based on
     * -whether the cache is stale (isStale)
     * -whether a cache exists (isEmpty)
     * -whether we are currently fetching packages (fetchInProgress)
     * -explicit instructions from the user that a fetch is necessary (forceGetPackages)
     *
     * @return type {@link Observable<List<Package>>} cached package list observable
     */
    public Observable<List<Package>> getPackageObservable() {
        // When a fetch is needed, the method returns a hot stream instead of the list. That stream
        // emits the cached list after each later fetch completion, fails on a fetch error and
        // never completes on its own. A subscriber that attaches after the fetch has finished
        // waits for the next one.
        final List<Package> packages = cachedPackages;
        final long lastFetch = lastFetchTimestamp;
        // With the default one-day window: after a fetch at elapsedRealtime 1000, a call at
        // 86401001 sees 86400001 > 86400000 and refetches, while a call at 86401000 sees exactly
        // the window and still uses the cache.
        final boolean stale = (lastFetch == 0 || SystemClock.elapsedRealtime() - lastFetch >
                stalenessInterval);

        // Fast path: emits the live cached list itself, not a copy, once and completes.
        if (!ListUtils.isEmpty(packages) && !stale && !forceGetPackages) {
            return Observable.just(packages);
        }

        // Only the caller that flips the flag from false to true starts the fetch; concurrent
        // callers go straight to listening for its result.
        if (fetchInProgress.compareAndSet(false, true)) {
            // slow fetch and update cache
            provider.fetchPackagesObservable()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(new Subscriber<List<PackageEntity>>() {
                        @Override
                        public final void onCompleted() {
                            // Clearing both flags here and in onError lets the next call fetch
                            // again.
                            fetchInProgress.set(false);
                            forceGetPackages = false;
                        }

                        @Override
                        public final void onError(Throwable e) {
                            fetchInProgress.set(false);
                            forceGetPackages = false;
                            // Reaches only the streams listening now; a subscriber that arrives
                            // later does not see this error.
                            fetchErrorRelay.call(e);
                        }

                        @Override
                        public final void onNext(List<PackageEntity> p) {
                            // persist the fetched list as json
                            try {
                                // Serialization or storage failures are ignored so the in-memory
                                // update below still happens.
                                String json = EconomyRepository.this.gson.toJson(p);
                                if (json != null) {
                                    // The same key the constructor reads at startup.
                                    EconomyRepository.this.storage.preferences.edit().putString("packages_json_cache", json).apply();
                                }
                            }
                            catch (Exception e) {
                            }
                            // Cleared and refilled in two separate locked calls, so a lookup
                            // running between them finds no packages.
                            cachedPackages.clear();
                            cachedPackages.addAll(packageMapper.transform(p));
                            // Starts the staleness window for later calls.
                            lastFetchTimestamp = SystemClock.elapsedRealtime();

                            // notify listeners
                            eventRelay.call(PACKAGE_FETCH_COMPLETED_EVENT);
                        }
                    });
        }

        // emit the cached list after each completed fetch
        return eventRelay.onBackpressureLatest()
                .filter(EconomyRepository::isPackageFetchEvent)
                .map(this::getCachedPackages)
                .mergeWith(fetchErrorRelay.flatMap(e -> Observable.<List<Package>>error(e)));
    }

    /**
     * Matches the fetch-completed event regardless of case; currency-source events are dropped.
     */
    private static Boolean isPackageFetchEvent(String eventName) {
        return eventName.equalsIgnoreCase(PACKAGE_FETCH_COMPLETED_EVENT);
    }

    public Observable<PackagePurchaseResult> purchasePackage(Package p) {
        // Errors are logged and still passed on to the subscriber.
        return provider.purchasePackage(p)
                .doOnError(EconomyRepository::logError);
    }

    private static void logError(Throwable throwable) {
        Log.e(LOG_TAG, throwable.getMessage());
    }

    public Observable<Product> grantPackage(String grantId, long inputUserId) {
        // Delegates with no product-type filter.
        return grantPackage(grantId, inputUserId, null);
    }

    public Observable<Product> grantDailyDripPackage() {
        // The retry policy is handed to the provider rather than applied here.
        return provider.grantDailyDripPackage(new RetryWithDelay(3, 100))
                .compose(EconomyRepository.this :: toGrantProducts);
    }

    public Observable<Product> grantPackage(String grantId, long inputUserId,
            String productTypeFilter) {
        // retryWhen only re-subscribes on errors from the provider call itself. A non-success
        // Response is turned into an error later, in toGrantProducts, after this point, so it is
        // not retried.
        return provider.grantPackage(grantId, inputUserId, productTypeFilter)
                .retryWhen(new RetryExponentialBackoff())
                .compose(EconomyRepository.this :: toGrantProducts);
    }

    private Observable toGrantProducts(Observable<Response<PackagesGrant>> grantObservable) {
        // Each successful response expands into one emission per granted product, and each is
        // mapped to a domain Product.
        return grantObservable.flatMap(EconomyRepository::toProductsFromResponse)
                .map(packageMapper :: transform);
    }

    private static Observable<PackagesGrant.PackageProduct> toProductsFromResponse(Response<PackagesGrant> response) {
        // A successful response with no products becomes WFEmptyPackageProductsException, and any
        // non-success status becomes WFNetworkException carrying the response.
        if (response.isSuccessful()) {
            if (ListUtils.isEmpty(response.body().packageProducts())) {
                return Observable.error(new WFEmptyPackageProductsException());
            }
            return Observable.from(response.body().packageProducts());
        }
        return Observable.error(new WFNetworkException(response));
    }

    public Observable<Boolean> markStoreFtueAsSeen() {
        // The flag is written at call time, not on subscription; the returned Observable only
        // confirms.
        storage.setStoreFtueSeen();
        return Observable.just(Boolean.TRUE);
    }

    public boolean getStoreFtueSeen() {
        return storage.getStoreFtueSeen();
    }


    public boolean getCoinCapFtueSeen() {
        return storage.preferences.getBoolean("coin_cap_ftue_seen", false);
    }


    public void markCoinCapFtueAsSeen() {
        storage.preferences.edit().putBoolean("coin_cap_ftue_seen", true).apply();
    }

    public Observable<Boolean> markStorePackageSeen(Package p) {
        // The package identifier itself is the preference key, in the same file as the other
        // flags, and it is written immediately.
        storage.preferences.edit().putBoolean(p.packageIdentifier(), true).apply();
        return Observable.just(Boolean.TRUE);
    }

    public boolean getStorePackageSeen(Package p) {
        return storage.preferences.getBoolean(p.packageIdentifier(), false);
    }

    public void setStorePackageUnseen(String packageIdentifier) {
        storage.preferences.edit().putBoolean(packageIdentifier, false).apply();
    }

    public long getDailyDripTimestamp() {
        // Returns 0 when no timestamp has been stored.
        return storage.preferences.getLong("daily_drip_timestamp", 0);
    }


    public void setDailyDripTimestamp(long timestamp) {
        storage.preferences.edit().putLong("daily_drip_timestamp", timestamp).apply();
    }

    private Observable<List<PackageEntity>> readPackagesFromCache() {
        // Returns null, not an empty Observable, when nothing is stored or parsing throws.
        String basePackagesJson = storage.preferences.getString("packages_json_cache", null);
        if (basePackagesJson == null) {
            return null;
        }
        try {
            return Observable.just(gson.fromJson(basePackagesJson, new TypeToken<List<PackageEntity>>(){}.getType()));
        } catch (Exception e) {}
        return null;
    }

    public void reset() {
        cachedPackages.clear();
        // Clears the entire preferences file, so the FTUE flags, seen-package flags, daily
        // timestamp and JSON cache all go. forceGetPackages and any fetch in flight are left as
        // they are.
        storage.preferences.edit().clear().apply();
        currencySourceValues.clear();
        // With the timestamp at zero, the next getPackageObservable call treats the cache as
        // stale.
        lastFetchTimestamp = 0;
    }

    private List<Package> getCachedPackages(String event) {
        // Ignores the event name and returns the live list, not a copy.
        return cachedPackages;
    }
}
