/*
 * Loads and updates the player's user data through the WFUserDataService endpoints. The
 * constructor hands the HTTP client, game type, base URL and converter factory to the base
 * provider, and mService, which is used below, is typed by getServiceClass. fetchUserData does
 * more than relay the reply: it builds a UserData from the raw JSON, adds its extended properties,
 * updates the server clock offset and dispatches badge data when the reply has it, and only then
 * passes the result on. setUserData only wraps the caller's callback, so none of those steps
 * happen after an update.
 */
package com.meldelix.words2.userdata.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.words2.badge.data.BadgeSyncResultEvent;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;

@Singleton
public class WFUserDataProvider extends WFBaseProvider<WFUserDataService> implements UserDataProvider {

    /**
     * Set once in the constructor. exceptionLogger is stored but never read in this class.
     */
    EventBus eventBus;
    ExceptionLogger exceptionLogger;
    ServerTimeProvider serverTimeProvider;
    Gson gson;

    @Inject
    public WFUserDataProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                              @Named("game_type") String gameType,
                              @Named("base_url") String baseUrl,
                              WFServiceConverterFactory gameServiceConverterFactory,
                              EventBus eventBus, ExceptionLogger exceptionLogger, ServerTimeProvider serverTimeProvider,
                              @Named("wf_autovalue_gson") Gson gson) {
        super(okHttpClient, gameType, baseUrl, gameServiceConverterFactory);

        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.serverTimeProvider = serverTimeProvider;
        this.gson = gson;
    }

    @Override
    public Class<WFUserDataService> getServiceClass() {
        // Tells the base provider which Retrofit interface to build. The calls on mService below
        // rely on it being WFUserDataService.
        return WFUserDataService.class;
    }

    @Override
    public void fetchUserData(boolean includeBadges, final IRemoteServiceCallback<UserData> callback) {
        // The first query flag is fixed to true, so item data is always requested. Only the badge
        // flag follows the caller.
        Call<JsonObject> call = mService.getUserData(true, includeBadges);

        // The anonymous callback keeps the parsed result in userData between the two callbacks.
        // The full onPostExecute must run before onComplete, or onComplete passes null to the
        // caller.
        call.enqueue(new WFServiceCallback<>(new SimpleRemoteServiceCallback<JsonObject, JsonObject>() {
            private UserData userData;

            @Override
            public final void onPostExecute(int requestHash, int requestCode, int retryCount,
                                            boolean isCancelled, boolean isSuccess, JsonObject response) {
                // Parsing takes two steps because parseExtendedProperties reads the raw response
                // again. It returns a UserData, so the reassignment is needed to keep what it
                // adds.
                UserData parsedUserData = gson.fromJson(response, UserData.class);
                // Parse the extended properties from the raw response
                parsedUserData = parsedUserData.parseExtendedProperties(response, gson);

                // Sync with server time offset
                serverTimeProvider.calculateClientOffsetFromServer(parsedUserData.currentTime());

                // Sync with badge data
                if (response.has("badges")) {
                    // The event is sent only when the reply has a "badges" key, so a reply without
                    // badges leaves badge state untouched.
                    eventBus.dispatchEvent(new BadgeSyncResultEvent(Event.Type.BADGE_USER_DATA_RECEIVED, parsedUserData.badgeData()));
                }

                // Kept so that onComplete can pass the same object on after this call returns.
                userData = parsedUserData;
                callback.onPostExecute(requestHash, requestCode, retryCount, isCancelled, isSuccess, userData);
            }

            // Does nothing, so the caller receives the data only through the full-argument
            // overload above.
            @Override
            public final void onPostExecute(int requestCode, JsonObject object){
                // Intentionally left blank
            }

            @Override
            public final void onComplete(int requestCode, JsonObject object){
                // Clearing userData after forwarding means a second onComplete would pass null.
                callback.onComplete(requestCode, userData);
                userData = null; // The user data is no longer needed
            }

            @Override
            public final void onError(int requestCode, RemoteServiceErrorCode errorCode, String errorMessage){
                // Errors are passed on unchanged and userData is left as it was.
                callback.onError(requestCode, errorCode, errorMessage);
            }
        }));
    }

    @Override
    public void setUserData(Map<String, Object> data, IRemoteServiceCallback<UserData> callback) {
        // The reply is converted straight into UserData by the service declaration. No server-time
        // or badge sync happens here, unlike in fetchUserData.
        mService.setUserData(true, data).enqueue(new WFServiceCallback<>(callback));
    }

}
