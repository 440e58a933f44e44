/*
 * Sends leaderboard requests to the server through a Retrofit service that WFBaseProvider sets up
 * from the named OkHttp client, game type, base URL and converter factory. optOutFromLeaderboard
 * queues an asynchronous request and hands its outcome to the caller's callback wrapped in
 * WFServiceCallback.
 */
package com.meldelix.words2.leaderboard.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
public class WFLeaderboardProvider extends WFBaseProvider<WFLeaderboardService> implements LeaderboardProvider {
    @Inject
    public WFLeaderboardProvider(@Named("wf_okhttp_client") OkHttpClient client,
                                 @Named("game_type") String gameType,
                                 @Named("base_url") String baseUrl,
                                 WFServiceConverterFactory serviceFactory) {
        super(client, gameType, baseUrl, serviceFactory);
    }

    /**
     * Tells the base class which Retrofit interface to build into service.
     */
    @Override
    public Class<WFLeaderboardService> getServiceClass() {
        return WFLeaderboardService.class;
    }

    @Override
    public void optOutFromLeaderboard(final IRemoteServiceCallback<Void> callback) {
        // enqueue returns at once without waiting for the server; the true argument is sent as
        // opt_user_out=true, and the result is delivered later through the wrapped callback.
        service.optOutFromLeaderboard(true).enqueue(new WFServiceCallback<>(callback));
    }
}
