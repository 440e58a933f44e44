/*
 * Retrofit-backed ConfigProvider. The base provider receives the HTTP client, game type, base URL
 * and converter factory, and getServiceClass names WFConfigService as the service interface it
 * works with. fetchConfig calls the inherited service's config endpoint and maps each JsonObject
 * response through a ConfigResponseMapper that is handed this provider.
 */
package com.meldelix.wwf3.config.data;

import com.chartboost.heliumsdk.impl.ConfigResponseMapper;
import com.meldelix.words2.config.data.GetConfigCommandResult;
import com.google.gson.Gson;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.wwf3.common.network.WFServiceConverterFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;

@Singleton
public class WFConfigProvider extends WFBaseProvider<WFConfigService> implements ConfigProvider {

    @Inject
    public WFConfigProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                            @Named("game_type") String gameType,
                            @Named("base_url") String baseUrl,
                            WFServiceConverterFactory serviceConverterFactory,
                            final @Named("wf_autovalue_gson") Gson gson) {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
        // gson is assigned only after the base constructor returns, so it is still null while that
        // constructor runs.
        this.gson = gson;
    }

    public final Gson gson;

    @Override
    public Class getServiceClass() { return WFConfigService.class; }

    @Override
    public Observable<GetConfigCommandResult> fetchConfig(int plaintext) {
        return service.fetchConfig(plaintext)
                .map(new ConfigResponseMapper(this));
    }
}
