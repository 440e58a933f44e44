package com.meldelix.words2.config.data;
import com.meldelix.wwf3.config.data.ConfigProvider;
import com.meldelix.wwf3.config.data.WFConfigService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;

/**
 * Retrofit-backed config provider; the base class builds service from the client, game type, base
 * URL and converter factory given here.
 */
@Singleton
public class WFConfigProvider extends WFBaseProvider<WFConfigService> implements ConfigProvider {
    private final Gson gson;

    @Inject
    public WFConfigProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                            @Named("game_type") String gameType,
                            @Named("base_url") String baseUrl,
                            WFServiceConverterFactory serviceConverterFactory,
                            @Named("wf_autovalue_gson") Gson gson)
    {
        // The base class must receive the networking pieces before service exists for fetchConfig
        // to use.
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
        // Must be the autovalue-aware Gson so parsing matches the rest of the network layer.
        this.gson = gson;
    }

    @Override
    public Class getServiceClass() {
        // Tells the base class which Retrofit interface to create for service.
        return WFConfigService.class;
    }

    /**
     * Gson turns the JSON object into a plain Map, so nested objects become maps and numbers come
     * back as Double.
     */
    private GetConfigCommandResult parseConfig(JsonObject jsonObj) {
        return GetConfigCommandResult.create(gson.fromJson(jsonObj, Map.class));
    }

    @Override
    public Observable<GetConfigCommandResult> fetchConfig(int isPlaintext) {
        // Parsing runs inside map, so a parse error arrives as onError on the stream, not as a
        // thrown exception.
        return service.fetchConfig(isPlaintext).map(jsonObj -> parseConfig(jsonObj));
    }
}
