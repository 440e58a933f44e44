/*
 * Network-backed UserDataProvider that calls the user data HTTP service through Retrofit. Fetching
 * wraps the caller's callback in an adapter that turns the raw JSON object into UserData, passes
 * its server time to the server time provider, then hands the parsed value on. Setting sends the
 * given map as the request body and lets the caller's callback receive the reply directly.
 */
package com.meldelix.wwf3.userdata.data;
import com.meldelix.words2.userdata.data.UserData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;

@Singleton
public class WFUserDataProvider
extends WFBaseProvider<WFUserDataService>
implements UserDataProvider
{
    /**
     * Receives each fetched user's currentTime so the client clock offset can be recomputed.
     */
    public ServerTimeProvider serverTimeProvider;
    /**
     * Used for both the typed parse and the extended-property pass.
     */
    public Gson gson;

    @Inject
    public WFUserDataProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                                @Named("game_type") String gameType,
                                @Named("base_url") String baseUrl,
                                WFServiceConverterFactory converterFactory,
                                EventBus eventBus,
                                ExceptionLogger exceptionLogger,
                                ServerTimeProvider serverTimeProvider,
                                @Named("wf_autovalue_gson") Gson gson)
    {
        super(okHttpClient, gameType, baseUrl, converterFactory);
        this.serverTimeProvider = serverTimeProvider;
        this.gson = gson;
    }

    /**
     * Names the Retrofit interface that matches the class's type argument, which also types the
     * inherited service field used below.
     */
    @Override
    public Class<WFUserDataService> getServiceClass()
    {
        return WFUserDataService.class;
    }

    @Override
    public void fetchUserData(boolean shouldFetchLocalOnly, final IRemoteServiceCallback<UserData> callback)
    {
        // Always requests item data, no badges and no_inventory set.
        Call<JsonObject> call = service.getUserData(true, false, true);

        SimpleRemoteServiceCallback<JsonObject, JsonObject> userCallback = new SimpleRemoteServiceCallback<JsonObject, JsonObject>() {

            // Carries the parsed value from the six-argument onPostExecute to onComplete. A new
            // holder is made for each fetch.
            public UserData lastData;

            @Override
            public void onError(int errorCode, RemoteServiceErrorCode remoteServiceErrorCode, String s) {
                callback.onError(errorCode, remoteServiceErrorCode, s);
            }

            @Override
            public void onPostExecute(int networkCode, int rawJsonLength, int parseTime, boolean isFromCache, boolean nonFatalErrors, JsonObject data) {
                // Parses the typed fields first, then adds extendedData from the same JSON.
                UserData userData = gson.fromJson(data, UserData.class)
                        .parseExtendedProperties(data, gson);

                // Runs before the caller is told, so the offset is already updated when the
                // callback sees the data.
                serverTimeProvider.calculateClientOffsetFromServer(userData.currentTime());
                lastData = userData;

                callback.onPostExecute(networkCode, rawJsonLength, parseTime, isFromCache, nonFatalErrors, lastData);
            }

            @Override
            public void onComplete(int networkCode, JsonObject data) {
                callback.onComplete(networkCode, lastData);
                // Cleared after forwarding, so if onComplete arrives with no prior six-argument
                // onPostExecute, the caller gets null.
                lastData = null;
            }

            // This two-argument form does nothing, and only the six-argument form parses data.
            @Override
            public void onPostExecute(int networkCode, JsonObject data) {

            }
        };


        call.enqueue(new WFServiceCallback<JsonObject>(userCallback));
    }

    @Override
    public void setUserData(Map<String, Object> userData, IRemoteServiceCallback<UserData> callback)
    {
        // The converter turns the reply straight into UserData, with no extended-property pass or
        // server time update.
        Call<UserData> call = service.setUserData(true, userData);
        call.enqueue(new WFServiceCallback<UserData>(callback));
    }
}
