/*
 * Uploads batched tracking events. logEvents flattens every JSON array in the stats map into one
 * list of event maps and posts it under "stats_batch" through the inherited service field. It then
 * reports the outcome to the given callback, handing back the original stats map. getServiceClass
 * names WFTrackService as the Retrofit interface this provider pairs with.
 */
package com.meldelix.wfframework.network.track;

import android.support.annotation.NonNull;

import com.meldelix.words2.BaseApplication;
import com.meldelix.wfframework.analytics.ztrack.provider.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.toybox.network.track.TrackProvider;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceConverterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class WFTrackProvider extends WFBaseProvider<WFTrackService> implements TrackProvider {

    @Inject
    public WFTrackProvider(@Named("wf_okhttp_client") OkHttpClient httpClient,
                           @Named("game_type") String gameType,
                           @Named("base_url") String baseUrl,
                           WFServiceConverterFactory converterFactory) {
        super(httpClient, gameType, baseUrl, converterFactory);
    }

    @Override
    protected Class<WFTrackService> getServiceClass() {
        return WFTrackService.class;
    }

    @Override
    public void logEvents(@NonNull Map<String, JSONArray> stats, final LegacyZTrackRemoteServiceCommandCallback callback) {
        JSONArray statsArray;
        Map<String, Object> requestBody = new HashMap<String, Object>();
        List<Map<String, Object>> statsList = new ArrayList<>();

        try {
            // The map keys are dropped and only the events are kept, in map iteration order and
            // then array order. For example, {"a": [{x:1},{y:2}], "b": [{z:3}]} yields a
            // three-element list, although whether the a or b group comes first depends on the
            // map's iteration order.
            for (Map.Entry<String, JSONArray> entry : stats.entrySet()) {
                statsArray = entry.getValue();

                for (int i = 0, size = statsArray.length(); i < size; i++) {
                    Map<String, Object> event = new HashMap<>();
                    // Every element must be a JSONObject; any other value makes this cast throw
                    // ClassCastException, which the catch below does not handle.
                    JSONObject statsSingle = (JSONObject) statsArray.get(i);
                    Iterator<String> keys = statsSingle.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        event.put(key, statsSingle.get(key));
                    }
                    statsList.add(event);
                }
            }

            requestBody.put("stats_batch", statsList);
        } catch (JSONException e) {
            // A JSONException from get is passed to the application's caughtException and ends the
            // loop early.
            BaseApplication.getInstance().caughtException(e);
        }

        service.logEvents(requestBody).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A non-2xx status and a transport failure both call onJSONError, so the caller
                // gets back exactly the map it passed in, whatever the result.
                if (response.isSuccessful()) {
                    callback.onJSONSuccess(stats);
                } else {
                    callback.onJSONError(stats);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onJSONError(stats);
            }
        });
    }
}
