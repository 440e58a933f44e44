package com.meldelix.wfframework.network.auth;

import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.zlive.ZLiveSSO;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * Retrofit-backed AuthProvider: tokens, the device's recent account and the password reset mail.
 */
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
    protected Class<WFAuthService> getServiceClass() {
        return WFAuthService.class;
    }

    /**
     * A platform id of -1 means no coercion: it becomes null, which Retrofit leaves out of the query.
     */
    @Override
    public void getZLiveSSOToken(int platformId, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback) {
        // The ternary has type Integer, so null is allowed here without unboxing. Retrofit omits a
        // null query value, so -1 requests no coercion.
        service.getZLiveSSOToken(platformId != -1 ? platformId : null).enqueue(new WFServiceCallback<ZLiveSSO.UserAccountDataObject>(callback));
    }

    @Override
    public void getRecentFromDeviceId(String deviceId, IRemoteServiceCallback<RecentFromDeviceId> callback) {
        service.getRecentFromUdid(deviceId).enqueue(new WFServiceCallback<RecentFromDeviceId>(callback));
    }

    @Override
    public void sendResetPasswordEmail(String login, IRemoteServiceCallback<Void> callback) {
        // The locale is always "en", whatever the device language is.
        service.sendResetPasswordEmail(login, "en").enqueue(new WFServiceCallback<Void>(callback));
    }

    @Override
    public void getGWFToken(int platformId, IRemoteServiceCallback<JSONObject> callback) {
        // This follows the same -1 rule as getZLiveSSOToken. The endpoint path is users/token,
        // shared with getFBToken.
        service.getGWFToken(platformId != -1 ? platformId : null).enqueue(new WFServiceCallback<JSONObject>(callback));
    }

    /**
     * The token of social network 1 (Facebook): the reply's "1" field.
     */
    @Override
    public void getFBToken(final IRemoteServiceCallback<String> callback) {
        // "1" goes out as sn_ids and is also the field read back from the reply.
        service.getFBToken("1").enqueue(new WFServiceCallback<JSONObject>(callback) {
            @Override
            public void onResponse(retrofit2.Call<JSONObject> call, retrofit2.Response<JSONObject> response) {
                // Only a successful reply with a body takes this path. Error codes and empty
                // bodies fall through to the base callback's handling.
                if (response.isSuccessful() && response.body() != null) {
                    // optString returns "" when the field is absent, so the caller gets an empty
                    // string, not null.
                    callback.onComplete(0, response.body().optString("1"));
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }
}
