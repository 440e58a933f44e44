/*
 * Fetches user statistics from the endpoints in W2BuzzStatsService and reports them through the
 * caller's callback. The constructor gives the base provider the injected base URL and a new
 * W2BuzzStatsServiceConverterFactory built from the serializer and Gson adapter provider. The
 * single-user and rivalry fetches request every stat name joined by buildFieldList and wrap the
 * callback in WFServiceCallback. The multi-user fetch takes its fields string from the caller and
 * wraps the callback in ZServiceCallback.
 */
package com.meldelix.words2.remoteservice.stats;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.network.ZServiceCallback;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.wwf3.common.network.GsonAdapterFactoryProvider;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.serialization.SerializerConstants;
import com.meldelix.words2.serialization.IWords2Serializer;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

public class W2BuzzStatsProvider extends MeldelixApiBaseProvider<W2BuzzStatsService> implements BuzzStatsProvider {
    @Inject
    public W2BuzzStatsProvider(@Named("dapi_base_url") String baseUrl, IWords2Serializer serializer, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        super(baseUrl, new W2BuzzStatsServiceConverterFactory(serializer, gsonAdapterFactoryProvider));
    }

    @Override
    public Class<W2BuzzStatsService> getServiceClass() {
        return W2BuzzStatsService.class;
    }

    /**
     * Joins SerializerConstants.statNames with commas and no trailing comma, e.g. {a, b, c} gives
     * a,b,c; an empty array gives an empty string. It is rebuilt on every call.
     */
    private static String buildFieldList() {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < SerializerConstants.statNames.length; i++) {
            sb.append(SerializerConstants.statNames[i]);

            if (i < SerializerConstants.statNames.length - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    @Override
    public void fetchBigDataUserStats(long userId, IRemoteServiceCallback<UserStats> callback) {
        service.fetchBigDataUserStats(userId, buildFieldList()).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchBigDataRivalStats(long userId, long oppId, IRemoteServiceCallback<HashMap<String, UserStats>> callback) {
        service.fetchBigDataRivalryStats(userId, oppId, buildFieldList()).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchBigDataUserStats(String friendList, String fields, PBRRemoteServiceCallback<HashMap<Long, UserStats>> callback) {
        service.fetchBigDataStatsForUsers(friendList, fields).enqueue(new ZServiceCallback<>(callback));
    }
}
