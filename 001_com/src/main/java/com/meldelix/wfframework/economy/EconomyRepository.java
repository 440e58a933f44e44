/*
 * Keeps the store's package catalogue in memory for a limited time, streams per-source currency
 * counts, sends purchase and grant calls to the economy provider, and keeps store flags in
 * SharedPreferences through EconomyStorage. Package data comes from the provider as PackageEntity
 * lists. PackageMapper turns them into Package objects, which are held in the synchronized
 * cachedPackages list and served until lastFetchTime falls outside stalenessInterval. setSources
 * replaces the currency map and pushes a key through sourceRelay, so each stream from
 * getCurrencySourceObservable reads its value again. reset clears the cache, the preferences, the
 * currency map and the fetch time together.
 */
package com.meldelix.wfframework.economy;

import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.network.WFNetworkException;
import com.meldelix.wfframework.network.economy.EconomyProvider;
import com.meldelix.words2.economy.data.PackagesGrant;
import com.meldelix.wfframework.network.economy.WFEconomyProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Singleton repository which manages interactions with package data.
 * Additionally, this singleton manages the persistent local storage layer via {@link EconomyStorage}.
 */
@Singleton
public class EconomyRepository {

    /**
     * Log tag used by logError; it is the class's simple name.
     */
    private static String tag = EconomyRepository.class.getSimpleName();

    private final EconomyProvider provider;
    final PackageMapper packageMapper;
    /**
     * Shared between the fetch callback and readers and handed out directly rather than copied.
     * Anyone iterating it must hold its lock, as getPackageFromCache does.
     */
    final List<Package> cachedPackages;
    private EconomyStorage storage;
    /**
     * Carries currencySourcesKey once per setSources call. A PublishRelay never errors or
     * completes, so currency streams stay open.
     */
    private Relay<String, String> sourceRelay;
    private long stalenessInterval;
    /**
     * elapsedRealtime millis of the last fetch that filled the cache. Zero means never fetched or
     * reset, and getFreshCachedPackages treats that as stale.
     */
    long lastFetchTime;
    /**
     * Holds the exact map passed to setSources, not a copy, so reset's clear() empties that same
     * caller-supplied map.
     */
    private Map<CurrencySource, Long> currencySources = new HashMap<>();
    public static String currencySourcesKey = "currency_sources";

    @Inject
    EconomyRepository(WFEconomyProvider provider, EconomyStorage storage, PackageMapper packageMapper) {
        this.provider = provider;
        this.storage = storage;
        this.packageMapper = packageMapper;
        this.sourceRelay = PublishRelay.create();
        // Fetch new package data only once per day.
        this.stalenessInterval = TimeUnit.DAYS.toMillis(1);
        this.cachedPackages = Collections.synchronizedList(new ArrayList<Package>());
    }

    public void setSources(Map<CurrencySource, Long> sources) {
        // The map is swapped before the relay fires, so subscribers reading in their map step see
        // the new values.
        this.currencySources = sources;
        sourceRelay.call(currencySourcesKey);
    }

    public Long getCurrencySource(CurrencySource source) {
        Long val = currencySources.get(source);

        // A source missing from the map reads as 0 rather than null.
        return val == null ? 0 : val;
    }

    public Observable<Long> getCurrencySourceObservable(CurrencySource source) {
        // startWith's value is read when this method is called, not at subscribe time; after it,
        // each setSources causes one fresh read. Every signal carries the same key, so keeping
        // only the latest under backpressure loses nothing. reset sends no signal, so subscribers
        // keep their last value until the next setSources.
        return sourceRelay.onBackpressureLatest()
                .filter(key -> isCurrencySourceKey(key))
                .map(key -> currencySourceOf(this, source))
                .startWith(getCurrencySource(source));
    }

    public static Boolean isCurrencySourceKey(String key) {
        return currencySourcesKey.equals(key);
    }

    public static Long currencySourceOf(EconomyRepository repository, CurrencySource source) {
        return repository.getCurrencySource(source);
    }

    public void setStalenessInterval(long interval) {
        this.stalenessInterval = interval;
    }

    public Package getPackageFromCache(String packageIdentifier) {
        // Null when the cache is stale or has never been filled. Matching ignores case and the
        // first match wins; null also means no package matched.
        List<Package> packages = getFreshCachedPackages();
        if(!ListUtils.isEmpty(packages)) {
            // Holding the synchronized list's own lock stops a concurrent clear or addAll during a
            // fetch from changing the list mid-loop.
            synchronized (packages) {
                for (Package p : packages) {
                    if (p.packageIdentifier().equalsIgnoreCase(packageIdentifier)) {
                        return p;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns a rx Observable to return an instance of cached packages, or if nonexistent, fetched packages.
     */
    public Observable<List<Package>> getPackageObservable() {
        List<Package> packages = getFreshCachedPackages();
        // A fresh non-empty cache is returned at once with no network call. Otherwise the provider
        // is asked, whether the cache is stale, null or empty.
        if (!ListUtils.isEmpty(packages)) {
            return Observable.just(packages);
        } else {
            return provider.fetchPackagesObservable().concatMap(new Func1<List<PackageEntity>, Observable<List<Package>>>() {
                @Override
                public final Observable<List<Package>> call(List<PackageEntity> packageEntities) {
                    List<Package> packages = packageMapper.transform(packageEntities);
                    // Clear, then fill, then stamp the time: the list is full before lastFetchTime
                    // marks it fresh, so the getFreshCachedPackages call below returns it. An
                    // empty fetch still stamps the time and emits an empty list.
                    cachedPackages.clear();
                    cachedPackages.addAll(packages);
                    lastFetchTime = SystemClock.elapsedRealtime();
                    return Observable.just(getFreshCachedPackages());
                }
            });
        }
    }

    /**
     * Purchases the given whole {@link Package} and returns the updated coin balance and user id associated
     * with the current user.
     */
    public Observable<PackagePurchaseResult> purchasePackage(Package whole) {
        // The error is logged and then still passed on to the subscriber.
        return provider.purchasePackage(whole.packageIdentifier()).doOnError(e -> logError(e));
    }

    public static void logError(Throwable e) {
        Log.e(tag, e.getMessage());
    }

    /**
     * Grants a package with no localized event.
     */
    public Observable<Product> grantPackage(String id, long count) {
        return grantPackage(id, count, null);
    }

    /**
     * Grants a package and returns its products upon success.
     */
    public Observable<Product> grantPackage(String id, long count, String localizedEvent) {
        // Emits one Product per granted package product, or an error from packagesFromGrant.
        return provider.grantPackage(id, count, localizedEvent)
                .flatMap(response -> packagesFromGrant(response))
                .map(packageMapper::transform);
    }

    public static Observable<PackagesGrant.PackageProduct> packagesFromGrant(Response<PackagesGrant> response) {
        // With Retrofit, isSuccessful means a 2xx status. For example, a 200 response listing
        // three products emits three items and completes. A 200 response with none errors with
        // WFEmptyPackageProductsException. A 500 errors with WFNetworkException.
        if (response.isSuccessful()) {
            return ListUtils.isEmpty(response.body().packageProducts()) ?
                    Observable.<PackagesGrant.PackageProduct>error(new WFEmptyPackageProductsException()) :
                    Observable.from(response.body().packageProducts());
        } else {
            return Observable.error(new WFNetworkException(response));
        }
    }

    @Nullable
    final List<Package> getFreshCachedPackages() {
        // Both bounds matter: zero means never fetched. With the one-day default of 86,400,000 ms
        // and a fetch at 1,000 ms, the cache is still returned at exactly 86,401,000 and is null
        // one millisecond later.
        return (lastFetchTime != 0) && (SystemClock.elapsedRealtime() - lastFetchTime) <= stalenessInterval ?
                cachedPackages : null;
    }

    public Observable<Boolean> markStoreFtueAsSeen() {
        // apply() updates the in-memory preferences now and writes to disk in the background, so
        // true is emitted without waiting for the write.
        storage.preferences.edit().putBoolean("store_ftue_seen", true).apply();

        return Observable.just(true);
    }

    public boolean getStoreFtueSeen() {
        return storage.preferences.getBoolean("store_ftue_seen", false);
    }

    public boolean getCoinCapFtueSeen() {
        return storage.preferences.getBoolean("coin_cap_ftue_seen", false);
    }

    public void markCoinCapFtueAsSeen() {
        storage.preferences.edit().putBoolean("coin_cap_ftue_seen", true).apply();
    }

    public Observable<Boolean> markStorePackageSeen(Package pack) {
        // The package identifier itself is the key, so it shares one key space with the fixed flag
        // keys in this file.
        storage.preferences.edit().putBoolean(pack.packageIdentifier(), true).apply();

        return Observable.just(true);
    }

    public boolean getStorePackageSeen(Package pack) {
        return storage.preferences.getBoolean(pack.packageIdentifier(), false);
    }

    public long getDailyDripTimestamp() {
        // 0 when no timestamp has been stored.
        return storage.preferences.getLong("daily_drip_timestamp", 0L);
    }

    public void setDailyDripTimestamp(long timestamp) {
        storage.preferences.edit().putLong("daily_drip_timestamp", timestamp).apply();
    }

    public void reset() {
        cachedPackages.clear();
        // Wipes every key in the preferences behind storage, including both FTUE flags, all
        // seen-package flags and the drip timestamp.
        storage.preferences.edit().clear().apply();
        currencySources.clear();
        // Zero makes the cache stale, so the next getPackageObservable call fetches again.
        lastFetchTime = 0;
    }

}
