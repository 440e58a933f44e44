/*
 * Retrofit endpoints for purchase verification and risk checks; each posts a map as the JSON body
 * to a path relative to the base URL.
 */
package com.meldelix.words2.economy.data;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface WFEconomyGooglePlayPurchaseService {
    @POST("mtx_transactions")
    Observable<PackagePurchaseResult> verifyPurchase(@Body Map<String, Object> requestParams);

    @POST("risk/risk")
    Observable<ResponseBody> validatePurchaseRisk(@Body Map<String, Object> requestParams);
}
