/*
 * Network implementation of StatsProvider built on WFBaseProvider, with WFStatsService as the
 * service type returned by getServiceClass. Each call joins the user id list, and the field list
 * where given, with commas; e.g. [3, 7] becomes "3,7". The callback methods enqueue the request
 * and wrap the caller's callback in WFServiceCallback. The Observable method returns the service's
 * stream without subscribing, so nothing is sent until a caller subscribes.
 */
package com.meldelix.words2.stats.data;

import android.text.TextUtils;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import rx.Observable;

@Singleton
public class WFStatsProvider extends WFBaseProvider<WFStatsService> implements StatsProvider {

    @Inject public WFStatsProvider(@Named("wf_okhttp_client") OkHttpClient client,
                            @Named("game_type") String gameType,
                            @Named("base_url") String baseUrl,
                            WFServiceConverterFactory converterFactory) {
        // The base class receives the client, game type, base URL and converter, and the inherited
        // service field used below comes from it.
        super(client, gameType, baseUrl, converterFactory);
    }

    @Override
    public Class<WFStatsService> getServiceClass() {
        return WFStatsService.class;
    }

    @Override
    public void fetchUserStats(List<Long> userIds, boolean fresh, List<String> fields,
            IRemoteServiceCallback<Map<Long, JSONObject>> callback) {
        // The service receives !fresh, so fresh=true sends false for that flag.
        service.fetchUserStats(TextUtils.join(",", userIds), TextUtils.join(",", fields), !fresh)
                .enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchRivalryStats(List<Long> userIds, boolean fresh, IRemoteServiceCallback<Map<Long, WFRivalryStats>> callback) {
        service.fetchRivalryStats(TextUtils.join(",", userIds), !fresh)
                .enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public rx.Observable<Map<Long, WFRivalryStats>> fetchRivalryStats(List<Long> userIds, boolean fresh) {
        // Unlike the callback overload, fresh is passed to the service without negation.
        return service.fetchRivalryStatsObservable(TextUtils.join(",", userIds), fresh);
    }

}
