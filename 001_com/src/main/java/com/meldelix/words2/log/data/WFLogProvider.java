/*
 * Implements LogProvider on top of WFLogService, the Retrofit interface named by getServiceClass
 * and called through the inherited service field. Each call adds the app id, and for metrics also
 * the client id and network id, that the endpoint paths need. The injected constructor takes these
 * from named bindings with the base URL. The test constructor fixes them and takes an explicit
 * HTTP client.
 */
package com.meldelix.words2.log.data;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.gson.JsonObject;
import com.meldelix.words2.common.network.ServiceConverterFactory;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetric;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

@Singleton
public class WFLogProvider extends MeldelixApiBaseProvider<WFLogService> implements LogProvider {

    /**
     * Sent as the app_id path segment of every endpoint.
     */
    private final int appId;
    private final SocialUtil.SNID snid;

    @Inject
    public WFLogProvider(@Named("meldelix_app_id") int appId,
                         @Named("gwf_snid") SocialUtil.SNID snid,
                         @Named("dapi_base_url") String baseUrl,
                         WFServiceConverterFactory converterFactory) {
        super(baseUrl, converterFactory);
        this.appId = appId;
        this.snid = snid;
    }

    @VisibleForTesting
    public WFLogProvider(OkHttpClient client, ServiceConverterFactory converterFactory) {
        super(client, converterFactory);
        // Fixed values, so tests need no named bindings.
        this.appId = 5002535;
        this.snid = SocialUtil.SNID.GamesWithFriends;
    }

    @Override
    public Observable<Response<Void>> logPerformanceBatch(@NonNull List<WFPerformanceMetric> metrics) {
        // The client id comes from the base class, snid's toString fills the sn_id segment, and
        // wrapping the metrics makes them serialize under "data".
        return service.logPerfEvents(appId, getClientId(), snid.toString(),
                WFLogRequestBodyData.LogPerformanceRequest.create(metrics));
    }

    @Override
    public Observable<Response<Void>> logEventSingle(@NonNull JsonObject zlog, String level) {
        // The JSON object is the request body as is. The Observable is returned unsubscribed, so
        // the caller decides when the request runs.
        return service.logEventSingle(appId, zlog, level);
    }

    @Override
    public Observable<Response<Void>> logEventBatch(@NonNull WFBatchedLogRequestBody body) {
        // The whole batch goes in one request body.
        return service.logEventBatched(appId, body);
    }

    @Override
    public Class<WFLogService> getServiceClass() {
        return WFLogService.class;
    }
}
