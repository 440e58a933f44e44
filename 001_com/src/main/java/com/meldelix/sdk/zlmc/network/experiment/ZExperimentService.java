/*
 * Retrofit definition of the experiment endpoint: posts the JSON body with an Authorization header
 * and yields decoded Experiment lists.
 */
package com.meldelix.sdk.zlmc.network.experiment;

import com.meldelix.sdk.zlmc.experiment.Experiment;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ZExperimentService {
  @POST("experiment/logAndGetMultiWithVariantName")
  Call<List<Experiment>> fetchExperiments(@Header("Authorization") String token, @Body FetchExperimentsRequestBody body);
}
