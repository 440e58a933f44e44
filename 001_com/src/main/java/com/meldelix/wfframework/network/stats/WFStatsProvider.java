/*
 * Fetches per-user stats and rivalry stats. It joins the id and timeline lists into
 * comma-separated query strings and enqueues calls on the inherited Retrofit service. Results
 * keyed by user id come back through a plain WFServiceCallback, so errors get the base class's
 * default translation.
 */
package com.meldelix.wfframework.network.stats;

import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;

@Singleton
public class WFStatsProvider extends WFBaseProvider<WFStatsService> implements StatsProvider
{
    @Inject
    public WFStatsProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                           @Named("game_type") String gameType,
                           @Named("base_url") String baseUrl,
                           WFServiceConverterFactory serviceConverterFactory)
    {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    protected Class<WFStatsService> getServiceClass()
    {
        return WFStatsService.class;
    }

    @Override
    public void fetchUserStats(List<Long> userIds, boolean filterByCurrentGameType, List<String> timelines,
                               IRemoteServiceCallback<LongSparseArray<JSONObject>> statsObjectCallback)
    {
        // For ids 12 and 34, userIdsStr becomes "12,34". Timelines are joined the same way into a
        // single string.
        String userIdsStr = TextUtils.join(",", userIds);
        String timelinesStr = TextUtils.join(",", timelines);
        // The service takes the opposite flag, any_game_type. Passing filterByCurrentGameType as
        // true therefore sends false, which limits results to the current game type.
        boolean anyGameType = !filterByCurrentGameType;

        Call<LongSparseArray<JSONObject>> call = service.fetchUserStats(userIdsStr, timelinesStr, anyGameType);
        call.enqueue(new WFServiceCallback<LongSparseArray<JSONObject>>(statsObjectCallback));
    }

    @Override
    public void fetchRivalryStats(List<Long> userIds, boolean filterByCurrentGameType,
                                  IRemoteServiceCallback<LongSparseArray<WFRivalryStats>> rivalryStatsCallback)
    {
        String userIdsStr = TextUtils.join(",", userIds);
        // Same inversion as in fetchUserStats. Rivalry requests send no timelines.
        boolean anyGameType = !filterByCurrentGameType;
        Call<LongSparseArray<WFRivalryStats>> call = service.fetchRivalryStats(userIdsStr, anyGameType);
        call.enqueue(new WFServiceCallback<LongSparseArray<WFRivalryStats>>(rivalryStatsCallback));
    }
}
