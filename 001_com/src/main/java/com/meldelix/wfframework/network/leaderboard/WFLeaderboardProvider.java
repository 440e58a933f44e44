/*
 * Singleton LeaderboardProvider that forwards each call to the leaderboard service held by its
 * base class.
 */
package com.meldelix.wfframework.network.leaderboard;

import android.text.TextUtils;

import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;

@Singleton
public class WFLeaderboardProvider extends WFBaseProvider<WFLeaderboardService> implements LeaderboardProvider {
    @Inject
    public WFLeaderboardProvider(@Named("wf_okhttp_client") OkHttpClient wfNetworkClient, @Named("game_type") String gameType, @Named("base_url") String baseUrl, WFServiceConverterFactory converterFactory) {
        super(wfNetworkClient, gameType, baseUrl, converterFactory);
    }

    @Override
    protected Class<WFLeaderboardService> getServiceClass() {
        return WFLeaderboardService.class;
    }

    @Override
    public Observable<LeaderboardData> fetchLeaderboardObservable(List<Long> list, String board, String locale) {
        // The ids are sent as one comma-separated query value, so the list [3, 7] becomes "3,7".
        return service.fetchLeaderboardObservable(TextUtils.join(",", list), board, locale);
    }

    @Override
    public void optOutFromLeaderboard(IRemoteServiceCallback<Void> remoteServiceCallback) {
        // Always sends opt_user_out=true and enqueues the call asynchronously; the outcome reaches
        // the given callback through a WFServiceCallback wrapper.
        service.optOutFromLeaderboard(true).enqueue(new WFServiceCallback<>(remoteServiceCallback));
    }
}
