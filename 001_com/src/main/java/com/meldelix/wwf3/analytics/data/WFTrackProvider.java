/*
 * Dagger singleton that passes the HTTP client, game type, base URL and converter factory to
 * WFBaseProvider and names WFTrackService as the interface to build.
 */
package com.meldelix.wwf3.analytics.data;

import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
public class WFTrackProvider extends WFBaseProvider<WFTrackService> {

    @Inject
    public WFTrackProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient, @Named("game_type") String gameType, @Named("base_url") String baseUrl, WFServiceConverterFactory converterFactory) {
        super(okHttpClient, gameType, baseUrl, converterFactory);
    }

    /**
     * ZTrackRepository later calls logEvents on the resulting service field.
     */
    @Override
    public Class<WFTrackService> getServiceClass() {
        return WFTrackService.class;
    }
}
