package com.meldelix.wfframework.network.economy;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.wfframework.economy.PackageEntity;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.words2.economy.data.PackagesGrant;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * Economy service interface of the framework's package model.
 */
public interface EconomyProvider {

    /**
     * Get Coin packages for purchases.
     */
    Observable<List<PackageEntity>> fetchPackagesObservable();

    /**
     * Purchase the package with the given identifier from the store.
     */
    Observable<PackagePurchaseResult> purchasePackage(@NonNull String packageIdentifier);

    /**
     * Grant a package to a user; the private key, when given, is the grant's throttle id.
     */
    Observable<Response<PackagesGrant>> grantPackage(@NonNull String packageIdentifier, long userId, @Nullable String privateKey);
}
