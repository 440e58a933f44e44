/*
 * Implements LogProvider by forwarding each call to the inherited WFLogService instance, adding
 * the injected app id as a path parameter. Performance uploads also get the client id and the
 * social network id. getServiceClass names the interface that the inherited service field is
 * expected to implement. Both constructors pass connection settings to the base class; only the
 * injected one takes the app id and social network from configuration.
 */
package com.meldelix.wwf3.log.data;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.gson.JsonObject;
import com.meldelix.wwf3.common.network.ServiceConverterFactory;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

@Singleton
public class WFLogProvider extends MeldelixApiBaseProvider<WFLogService> implements LogProvider {

    public final int appId;
    /**
     * Turned into the sn_id path segment of performance uploads through toString().
     */
    public final SocialUtil.SNID snid;

    @Inject
    public WFLogProvider(@Named("meldelix_app_id") final int appId,
                  @Named("gwf_snid") final SocialUtil.SNID snid,
                  @Named("dapi_base_url") final String baseUrl,
                  final WFServiceConverterFactory converterFactory) {
        super(baseUrl, converterFactory);
        this.appId = appId;
        this.snid = snid;
    }

    @Override
    public Class<WFLogService> getServiceClass() {
        return WFLogService.class;
    }

    @Override
    public Observable<Response<Void>> logEventBatch(@NonNull WFBatchedLogRequestBody logRequestData) {
        return service.logEventBatched(appId, logRequestData);
    }

    @Override
    public Observable<Response<Void>> logEventSingle(@NonNull JsonObject logData, String level) {
        return service.logEventSingle(appId, logData, level);
    }

    @Override
    public Observable<Response<Void>> logPerformanceBatch(@NonNull List<WFPerformanceMetric> metrics) {
        // Wraps the metrics in LogPerformanceRequest so they go out as {"data": [...]}, and passes
        // the client id from the base class.
        return service.logPerfEvents(appId, MeldelixApiBaseProvider.getClientId(), snid.toString(),
                WFLogRequestBodyData.LogPerformanceRequest.create(metrics));
    }

    /**
     * Test-only constructor that takes a ready OkHttp client instead of a base URL, and fixes the
     * app id and social network values.
     */
    @VisibleForTesting
    public WFLogProvider(final OkHttpClient okHttpClient, final ServiceConverterFactory converterFactory) {
        super(okHttpClient, converterFactory);
        this.appId = 5002535;
        this.snid = SocialUtil.SNID.GamesWithFriends;
    }
}
