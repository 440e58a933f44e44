/*
 * Retrofit interface that POSTs the abuse report map as the request body and expects no response
 * content.
 */
package com.meldelix.wfframework.network.account;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface WFAccountService {

    @POST("account/abuse_reports")
    Call<Void> reportUserAbuse(@Body Map<String, Object> body);

}
