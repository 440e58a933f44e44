/*
 * Retrofit endpoints for the economy server. The interface is package-private, so callers reach it
 * only through providers in this package, and the grant calls return Response so the HTTP status
 * and headers stay visible alongside the body.
 */
package com.meldelix.words2.economy.data;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

interface WFEconomyService {
    @GET("packages")
    Observable<List<PackageEntity>> fetchPackagesObservable();

    @POST("packages/grant")
    Observable<Response<PackagesGrant>> grantPackage(@Body Map<String, Object> params);

    @GET("packages/grant_daily_drip")
    Observable<Response<PackagesGrant>> grantDailyDripPackage();

    @POST("coin_transactions")
    Observable<PackagePurchaseResult> purchasePackage(@Body Map<String, Object> requestParams);
}
