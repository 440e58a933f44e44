/*
 * Implements AuthProvider on top of the WFAuthService held by WFBaseProvider, whose constructor
 * receives the HTTP client, game type, base URL and converter factory. Each method builds one
 * Retrofit call, enqueues it asynchronously and adapts the outcome to the caller's
 * IRemoteServiceCallback through WFServiceCallback. getFBToken alone reshapes the result,
 * unwrapping one string from the JSON response before handing it on.
 */
package com.meldelix.wwf3.auth.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.user.domain.RecentFromDeviceId;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

@Singleton
public class WFAuthProvider extends WFBaseProvider<WFAuthService> implements AuthProvider {

    @Inject
    public WFAuthProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                          @Named("game_type") String gameType,
                          @Named("base_url") String baseUrl,
                          WFServiceConverterFactory converterFactory) {
        super(okHttpClient, gameType, baseUrl, converterFactory);
    }

    @Override
    public void getRecentFromDeviceId(String udid, IRemoteServiceCallback<RecentFromDeviceId> callback) {
        service.getRecentFromUdid(udid).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void getGWFToken(int coerceGameId, String gameToken, IRemoteServiceCallback<JSONObject> callback) {
        // -1 becomes null, and Retrofit omits a null @Query value from the URL: 7 sends
        // coerce_game_id=7, -1 sends no coerce_game_id at all.
        Integer coerce = coerceGameId != -1 ? coerceGameId : null;
        service.getGWFToken(coerce, gameToken).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void getFBToken(String snar, IRemoteServiceCallback<String> callback) {
        IRemoteServiceCallback<String> finalCallback = callback;
        // Wraps the caller in an inner RemoteServiceCallback of JSONObject so WFServiceCallback
        // can parse JSON, while the caller still receives a String.
        service.getFBToken("1", snar).enqueue(new WFServiceCallback<JSONObject>(new RemoteServiceCallback<JSONObject>() {
            @Override
            public void onError(int statusCode, RemoteServiceErrorCode errorCode, String msg) {
                finalCallback.onError(statusCode, errorCode, msg);
            }

            @Override
            public void onComplete(int statusCode, JSONObject response) {
                // optString yields an empty string rather than null when key "1" is missing, so
                // the caller always receives a non-null String.
                finalCallback.onComplete(statusCode, response.optString("1"));
            }

            @Override
            public void onPostExecute(int statusCode, int method, int url, boolean decrypt, boolean gzip, JSONObject response) {
                // Same unwrapping as onComplete, so both success hooks deliver the same string
                // value.
                finalCallback.onPostExecute(statusCode, method, url, decrypt, gzip, response.optString("1"));
            }
        }));
    }

    @Override
    public void getZLiveSSOToken(int coerceGameId, String gameToken, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback) {
        Integer coerce = coerceGameId != -1 ? coerceGameId : null;
        // Same -1 to null rule as getGWFToken, but against users/gwf_token with a typed result.
        service.getZLiveSSOToken(coerce, gameToken).enqueue(new WFServiceCallback<>(callback));
    }
    
    @Override
    public void sendResetPasswordEmail(String login, IRemoteServiceCallback<Void> callback) {
        // The login value fills the login query, and locale is always sent as "en" whatever the
        // device language.
        service.sendResetPasswordEmail(login, "en").enqueue(new WFServiceCallback<>(callback));
    }
    
    @Override
    public Class<WFAuthService> getServiceClass() {
        return WFAuthService.class;
    }
}
