/*
 * Retrofit interface with a single GET call for the config endpoint, relative to the base URL.
 */
package com.meldelix.wfframework.network.config;

import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;

import retrofit2.Call;
import retrofit2.http.GET;

interface WFConfigService {
    @GET("jumps/config")
    Call<GetConfigCommandResult> fetchConfig();
}
