/*
 * Retrofit-backed implementation of the stats contract. It passes the base URL and converter
 * factory to its base class and uses the inherited service field, typed by getServiceClass(), for
 * all its calls. Single-user and rival fetches always request every key in
 * SerializerConstants.statKeys. Batch fetches join the caller's ids and fields into
 * comma-separated strings, then either enqueue a call with the callback or return an Observable.
 */
package com.meldelix.words2.userstats.data;

import android.text.TextUtils;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.words2.serialization.SerializerConstants;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.words2.zlmc.data.ZServiceCallback;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class W2BuzzStatsProvider extends MeldelixApiBaseProvider<W2BuzzStatsService> implements BuzzStatsProvider {

    @Inject
    W2BuzzStatsProvider(@Named("dapi_base_url") String baseUrl, MeldelixApiConverterFactory converterFactory) {
        super(baseUrl, converterFactory);
    }

    @Override
    public Class<W2BuzzStatsService> getServiceClass() {
        return W2BuzzStatsService.class;
    }

    @Override
    public void fetchBigDataUserStats(long userId, IRemoteServiceCallback<UserStats> callback) {
        // enqueue runs the request asynchronously, and WFServiceCallback adapts Retrofit's
        // response to the caller's callback.
        service.fetchBigDataUserStats(userId, getFieldsParam())
                .enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchBigDataRivalStats(long userId, long opponentId,
            IRemoteServiceCallback<HashMap<String, UserStats>> callback) {
        service.fetchBigDataRivalryStats(userId, opponentId, getFieldsParam())
                .enqueue(new WFServiceCallback<>(callback));

    }

    /**
     * Joins statKeys with commas and no trailing comma. For example, keys {"a","b","c"} give
     * "a,b,c", and an empty array gives "".
     */
    private static String getFieldsParam() {
        StringBuilder fieldsBuilder = new StringBuilder();
        for (int i = 0; i < SerializerConstants.statKeys.length; i++) {
            fieldsBuilder.append(SerializerConstants.statKeys[i]);
            // The comma is added only between elements, so the last key has none after it.
            if (i < SerializerConstants.statKeys.length - 1) {
                fieldsBuilder.append(",");
            }
        }
        return fieldsBuilder.toString();
    }

    @Override
    public void fetchBigDataUserStats(List<Long> userIds, List<String> fields,
            PBRRemoteServiceCallback<HashMap<Long, UserStats>> callback) {
        // For ids [12, 34] this gives "12,34". An empty list gives "", which leaves the id segment
        // of the path empty.
        String userIdsStr = TextUtils.join(",", userIds);
        String fieldsStr = TextUtils.join(",", fields);

        // Only this callback variant sends the event header, and its callback is adapted by
        // ZServiceCallback rather than WFServiceCallback.
        service.fetchBigDataStatsForUsers(userIdsStr, fieldsStr, "GET buzz/p13n/v1.1 Stats")
                .enqueue(new ZServiceCallback<>(callback));
    }

    @Override
    public Observable<HashMap<Long, UserStats>> fetchBigDataUserStatsObservable(List<Long> userIds, List<String> fields) {
        String userIdsStr = TextUtils.join(",", userIds);
        String fieldsStr = TextUtils.join(",", fields);

        // Retrofit's RxJava adapter sends the request only when the returned Observable is
        // subscribed.
        return service.fetchBigDataStatsForUsersObservable(userIdsStr, fieldsStr);
    }
}
