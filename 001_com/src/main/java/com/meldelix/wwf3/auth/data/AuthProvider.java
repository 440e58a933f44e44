/*
 * Declares the asynchronous auth calls: each method takes its inputs plus an
 * IRemoteServiceCallback typed to the result it delivers, and returns nothing directly.
 */
package com.meldelix.wwf3.auth.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.user.domain.RecentFromDeviceId;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;

import org.json.JSONObject;

public interface AuthProvider {
    void getRecentFromDeviceId(String udid, IRemoteServiceCallback<RecentFromDeviceId> callback);

    /**
     * WFAuthProvider treats a coerceGameId of -1 as absent.
     */
    void getGWFToken(int coerceGameId, String gameToken, IRemoteServiceCallback<JSONObject> callback);

    void getFBToken(String snar, IRemoteServiceCallback<String> callback);

    void getZLiveSSOToken(int coerceGameId, String gameToken, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback);

    void sendResetPasswordEmail(String email, IRemoteServiceCallback<Void> callback);
}
