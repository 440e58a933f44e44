/*
 * Retrofit interface for the cross-promotion endpoints: two POSTs and one PUT. Each takes the API
 * version as the version path segment and a request object as the JSON body. Acknowledge and
 * activate return their response as a String, while the network_data sync returns a
 * WFXPromoSyncResult.
 */
package com.meldelix.words2.xpromo.data;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface WFXPromoService {
    @POST("xpromo/{version}/milestones/acknowledge")
    Call<String> acknowledgeXPromoMilestone(@Path("version") final String version,
                                            @Body XPromoRequestBodyData.AcknowledgeMilestonesRequest body);

    @POST("xpromo/{version}/network_data")
    Call<WFXPromoSyncResult> fetchXpromoSyncData(@Path("version") final String version,
                                                 @Body XPromoRequestBodyData.SyncDataRequest body);

    @PUT("xpromo/{version}/milestone/activate")
    Call<String> activateXPromoMilestone(@Path("version") final String version,
                                         @Body XPromoRequestBodyData.ActivateMilestoneRequest body);
}
