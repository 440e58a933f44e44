/*
 * Sends the three cross-promotion requests over HTTP. Each method builds a request body, calls the
 * matching WFXPromoService method with the path version v1, and enqueues the call. The result
 * reaches the caller's IRemoteServiceCallback through a WFServiceCallback wrapper. The client,
 * game type, base URL and converter factory are injected and passed straight to WFBaseProvider,
 * and the service field each method uses comes from that base class.
 */
package com.meldelix.words2.xpromo.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Call;

@Singleton
public class WFXPromoProvider extends WFBaseProvider<WFXPromoService> implements
        XPromoProvider {

    @Inject
    public WFXPromoProvider(@Named("wf_okhttp_client") OkHttpClient client,
                            @Named("game_type") String gameType, @Named("base_url") String baseUrl,
                            WFServiceConverterFactory serviceConverterFactory) {
        super(client, gameType, baseUrl, serviceConverterFactory);
    }

    /**
     * Names WFXPromoService as the service interface for this provider; the service field used
     * below has that type.
     */
    @Override
    public Class<WFXPromoService> getServiceClass() {
        return WFXPromoService.class;
    }

    @Override
    public void fetchXPromoSyncData(final List<Long> gwfIds, final IRemoteServiceCallback<WFXPromoSyncResult> cb) {
        // enqueue runs the request asynchronously, so this method returns before any result
        // arrives and reports only through cb.
        final Call<WFXPromoSyncResult> call = service.fetchXpromoSyncData("v1", XPromoRequestBodyData.SyncDataRequest.create(gwfIds));
        call.enqueue(new WFServiceCallback<>(cb));
    }

    @Override
    public void activateXPromoMilestone(final Long gameId, final Long userId, final String milestoneName, final String gameName, final IRemoteServiceCallback<String> cb) {
        // The four arguments go into the body built by the request builder. That body is
        // serialized under the keys game_id, user_id, milestone_name and xpromo_game.
        final Call<String> call = service.activateXPromoMilestone("v1", XPromoRequestBodyData.ActivateMilestoneRequest.builder()
                .setGameId(gameId)
                .setUserId(userId)
                .setMilestoneName(milestoneName)
                .setGameName(gameName)
                .build());
        call.enqueue(new WFServiceCallback<>(cb));
    }

    @Override
    public void acknowledgeXPromoReward(final Long gameId, final Long userId, final Long milestoneId, final IRemoteServiceCallback<String> cb) {
        final XPromoRequestBodyData.AcknowledgeMilestoneDataRequest dataRequest = XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.builder()
                .setGameId(gameId)
                .setUserId(userId)
                .setMilestoneId(milestoneId)
                .build();
        // The acknowledge endpoint takes a list under the milestones key, so the single milestone
        // is wrapped in a one-element list.
        final List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests = new ArrayList<>();
        dataRequests.add(dataRequest);
        final Call<String> call = service.acknowledgeXPromoMilestone("v1", XPromoRequestBodyData.AcknowledgeMilestonesRequest.create(dataRequests));
        call.enqueue(new WFServiceCallback<>(cb));
    }
}
