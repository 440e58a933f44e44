/*
 * Exposes the solo series Retrofit calls to the repository. The injected client, game type, base
 * URL and converter factory go to WFBaseProvider, which uses getServiceClass to create the service
 * field. createBotMove forwards the game id to that service's request.
 */
package com.meldelix.wwf3.soloseries.data;

import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

/**
 * Retrofit-backed provider for solo series endpoints; the base class builds service from
 * getServiceClass.
 */
@Singleton
public class W3SoloSeriesRequestProvider extends WFBaseProvider<W3SoloSeriesRequestService> {

    @Inject
    W3SoloSeriesRequestProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient, @Named("game_type") String gameType, @Named("base_url") String baseUrl, WFServiceConverterFactory converterFactory) {
        super(okHttpClient, gameType, baseUrl, converterFactory);
    }

    @Override
    public Class<W3SoloSeriesRequestService> getServiceClass() {
        return W3SoloSeriesRequestService.class;
    }

    public Observable<Response<Void>> createBotMove(long gameId) {
        return this.service.createBotMove(gameId);
    }
}
