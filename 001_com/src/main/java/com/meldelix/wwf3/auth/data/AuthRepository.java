/*
 * Singleton facade that forwards every auth request unchanged to the injected AuthProvider,
 * passing the caller's callback straight through so results arrive exactly as the provider
 * delivers them. It holds no state besides that provider and adds no caching, retries or
 * threading.
 */
package com.meldelix.wwf3.auth.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.user.domain.RecentFromDeviceId;
import com.meldelix.wwf3.zlivesso.domain.ZLiveSSO;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class AuthRepository {
    /**
     * Public and non-final, so it can be reassigned after construction; every method reads it at
     * call time.
     */
    public AuthProvider authProvider;

    @Inject
    public AuthRepository(AuthProvider authProvider) {
        this.authProvider = authProvider;
    }

    public void getRecentFromDeviceId(String udid, IRemoteServiceCallback<RecentFromDeviceId> callback) {
        authProvider.getRecentFromDeviceId(udid, callback);
    }

    public void getGWFToken(int coerceGameId, String gameToken, IRemoteServiceCallback<JSONObject> callback) {
        authProvider.getGWFToken(coerceGameId, gameToken, callback);
    }

    public void getFBToken(String snar, IRemoteServiceCallback<String> callback) {
        authProvider.getFBToken(snar, callback);
    }

    public void getZLiveSSOToken(int coerceGameId, String gameToken, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback) {
        authProvider.getZLiveSSOToken(coerceGameId, gameToken, callback);
    }
    
    public void sendResetPasswordEmail(String email, IRemoteServiceCallback<Void> callback) {
        authProvider.sendResetPasswordEmail(email, callback);
    }
}
