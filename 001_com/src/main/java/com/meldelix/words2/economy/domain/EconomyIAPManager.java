package com.meldelix.words2.economy.domain;

import android.app.Activity;

import com.meldelix.words2.economy.data.PackagePurchaseResult;

import java.util.List;

import rx.Observable;

/**
 * Store-agnostic in-app purchase API for the economy. Callers should call initialize() before
 * relying on validatePackages, which can report false while billing support is unknown.
 */
public interface EconomyIAPManager {
    /**
     * Initializes the iap manager.
     * @return An observable. True if billing is supported, false if not.
     */
    Observable<Boolean> initialize();

    /**
     * Starts the purchase of the given package.
     * @param purchasePackage The package that will be purchased.
     * @return True if purchase initiated, false otherwise.
     */
    Observable<Boolean> startPurchase(final Package purchasePackage);

    /**
     * Gets an observable that emits the results of purchase flows.
     *
     * @param activity The activity used to start any purchase flows.
     * @return Results of the purchase flow.
     */
    Observable<PackagePurchaseResult> getPurchaseFlowObservable(final Activity activity);

    /**
     * Validate a list of packages against the store.
     * @param packages List of {@link Package} to validate.
     * @return Observable with true if all packages were valid, False otherwise.
     */
    Observable<Boolean> validatePackages(final List<Package> packages);
}
