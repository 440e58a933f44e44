package com.meldelix.wfframework.network.auth;

import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.zlive.ZLiveSSO;

import org.json.JSONObject;

/**
 * Account tokens and device-based account recovery, reporting results through callbacks.
 */
public interface AuthProvider {
    /**
     * In WFAuthProvider, a platform id of -1 sends no coerce_game_id at all.
     */
    void getZLiveSSOToken(int platformId, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback);
    void getRecentFromDeviceId(String deviceId, IRemoteServiceCallback<RecentFromDeviceId> callback);
    /**
     * WFAuthProvider sends this value as the login query parameter.
     */
    void sendResetPasswordEmail(String deviceId, IRemoteServiceCallback<Void> callback);
    void getGWFToken(int platformId, IRemoteServiceCallback<JSONObject> callback);
    void getFBToken(IRemoteServiceCallback<String> callback);
}
