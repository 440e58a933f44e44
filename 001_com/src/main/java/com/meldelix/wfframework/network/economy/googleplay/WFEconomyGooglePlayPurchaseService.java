/*
 * Retrofit interface for the two purchase endpoints: each one POSTs a map body, serialized by the
 * configured converter, to a path relative to the base URL and returns an Observable.
 */
package com.meldelix.wfframework.network.economy.googleplay;

import com.meldelix.wfframework.economy.PackagePurchaseResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface WFEconomyGooglePlayPurchaseService {

    @POST("mtx_transactions")
    Observable<PackagePurchaseResult> verifyPurchase(@Body Map<String, Object> tx);

    @POST("risk/risk")
    Observable<ResponseBody> validatePurchaseRisk(@Body Map<String, Object> postData);

}
