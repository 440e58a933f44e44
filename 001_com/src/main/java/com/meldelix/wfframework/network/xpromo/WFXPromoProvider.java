/*
 * Implements XPromoProvider by building a request body for each call, sending it through the
 * inherited service object typed by getServiceClass, and handing the asynchronous outcome to the
 * caller's callback wrapped in WFServiceCallback. Every call puts API version "v1" in the URL
 * path. The constructor passes its four named injected values unchanged to WFBaseProvider.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
public class WFXPromoProvider extends WFBaseProvider<WFXPromoService> implements XPromoProvider {
  @Inject
  public WFXPromoProvider(@Named("wf_okhttp_client")OkHttpClient client,
                          @Named("game_type")String gameType,
                          @Named("base_url")String gwfUrl,
                          WFServiceConverterFactory serviceConverterFactory) {
    super(client, gameType, gwfUrl, serviceConverterFactory);
  }

  @Override
  protected Class<WFXPromoService> getServiceClass() {
    return WFXPromoService.class;
  }

  @Override
  public void fetchXPromoSyncData(List<Long> gwfIds, IRemoteServiceCallback<WFXPromoSyncResult> callback) {
    // enqueue returns at once, and the callback runs later when the request completes, so this
    // method itself yields nothing.
    service.fetchXpromoSyncData("v1",
        XPromoRequestBodyData.SyncDataRequest.create(gwfIds)).enqueue(new WFServiceCallback<>(callback));
  }

  @Override
  public void activateXPromoMilestone(Long gwfId, Long networkGwfId, String milestoneName,
                                      String networkName,
                                      IRemoteServiceCallback<String> callback) {
    // The parameter names differ from the request fields: gwfId becomes game_id, networkGwfId
    // becomes user_id, and networkName becomes "xpromo_game".
    final XPromoRequestBodyData.ActivateMilestoneRequest request = XPromoRequestBodyData.ActivateMilestoneRequest.builder()
        .setGameId(gwfId)
        .setUserId(networkGwfId)
        .setMilestoneName(milestoneName)
        .setGameName(networkName).build();
    service.activateXPromoMilestone("v1", request)
        .enqueue(new WFServiceCallback<>(callback));

  }

  @Override
  public void acknowledgeXPromoReward(Long gwfId, Long networkGwfId, Long milestoneId,
                                      IRemoteServiceCallback<String> callback) {
    // Same mapping as activation: gwfId goes to game_id and networkGwfId to user_id.
    final XPromoRequestBodyData.AcknowledgeMilestoneDataRequest request = XPromoRequestBodyData.AcknowledgeMilestoneDataRequest
        .builder()
        .setGameId(gwfId)
        .setUserId(networkGwfId)
        .setMilestoneId(milestoneId).build();
    // The acknowledge endpoint takes a list under "milestones", and this method always sends a
    // list with exactly one entry.
    List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> requests = new ArrayList<>();
    requests.add(request);
    service.acknowledgeXPromoMilestone("v1",
        XPromoRequestBodyData.AcknowledgeMilestonesRequest.create(requests))
        .enqueue(new WFServiceCallback<>(callback));
  }
}
