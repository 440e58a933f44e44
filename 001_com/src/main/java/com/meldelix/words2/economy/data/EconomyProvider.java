package com.meldelix.words2.economy.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.common.network.utils.RetryPolicy;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * Economy service interface
 */
public interface EconomyProvider {

  /**
   * Get Coin packages for purchases.
   */
  Observable<List<PackageEntity>> fetchPackagesObservable();

  /**
   * Purchase a package from the store
   */
  Observable<PackagePurchaseResult> purchasePackage(@NonNull com.meldelix.words2.economy.domain.Package p);

  /**
   * Grant a package
   */
  Observable<Response<PackagesGrant>> grantPackage(
      @NonNull String grantId, long inputUserId, @Nullable String productTypeFilter);

  /**
   * Grant a daily drip package
   */
  Observable<Response<PackagesGrant>> grantDailyDripPackage(RetryPolicy retryPolicy);

}
