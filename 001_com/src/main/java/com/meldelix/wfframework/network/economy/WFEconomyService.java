package com.meldelix.wfframework.network.economy;

import com.meldelix.wfframework.economy.PackageEntity;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.words2.economy.data.PackagesGrant;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit interface of the coin-package endpoints.
 */
interface WFEconomyService {
    /**
     * This request has no body and no parameters.
     */
    @GET("packages")
    Observable<List<PackageEntity>> fetchPackagesObservable();

    /**
     * The Response wrapper gives callers the HTTP status as well as the parsed grant.
     */
    @POST("packages/grant")
    Observable<Response<PackagesGrant>> grantPackage(@Body Map<String, Object> params);

    /**
     * The body is the single-field map from encryptedBody, holding only "data".
     */
    @POST("coin_transactions")
    Observable<PackagePurchaseResult> purchasePackage(@Body Map<String, Object> requestParams);
}
