/*
 * Retrofit interface for the three xpromo endpoints. The first argument fills the {version} path
 * segment and the second is serialized as the request body. Each method returns an unexecuted Call
 * that the caller must enqueue or execute.
 */
package com.meldelix.wfframework.network.xpromo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface WFXPromoService {

  @POST("/xpromo/{version}/network_data")
  Call<WFXPromoSyncResult> fetchXpromoSyncData(
      @Path("version") String version,
      @Body XPromoRequestBodyData.SyncDataRequest requestBody);

  /**
   * Activation uses PUT, while sync and acknowledge use POST.
   */
  @PUT("/xpromo/{version}/milestone/activate")
  Call<String> activateXPromoMilestone(
      @Path("version") String version,
      @Body XPromoRequestBodyData.ActivateMilestoneRequest requestBody);

  @POST("/xpromo/{version}/milestones/acknowledge")
  Call<String> acknowledgeXPromoMilestone(
      @Path("version") String version,
      @Body XPromoRequestBodyData.AcknowledgeMilestonesRequest requestBody);
}
