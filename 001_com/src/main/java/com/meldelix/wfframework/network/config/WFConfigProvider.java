/*
 * Fetches configuration through the Retrofit interface WFConfigService, using the service field
 * inherited from WFBaseProvider. It takes the same named client, game type, base URL and converter
 * factory as the other providers.
 */
package com.meldelix.wfframework.network.config;

import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
public class WFConfigProvider extends WFBaseProvider<WFConfigService> implements ConfigProvider {
    @Inject
    public WFConfigProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient, @Named("game_type") String gameType,
                   @Named("base_url") String baseUrl, WFServiceConverterFactory serviceConverterFactory) {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    protected Class<WFConfigService> getServiceClass() {
        return WFConfigService.class;
    }

    @Override
    public void fetchConfig(IRemoteServiceCallback<GetConfigCommandResult> callback) {
        // Enqueuing runs the request asynchronously, and its outcome reaches the caller through
        // the WFServiceCallback built around the given callback.
        service.fetchConfig().enqueue(new WFServiceCallback<>(callback));
    }
}
