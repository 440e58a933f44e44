/*
 * Declares the asynchronous authentication calls made against the backend. No method returns a
 * value: each delivers its result or error through the given IRemoteServiceCallback, typed by the
 * response expected.
 */
package com.meldelix.words2.auth.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.user.domain.RecentFromDeviceId;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;

import org.json.JSONObject;

public interface AuthProvider {
  /**
   * In WFAuthProvider a coerceGameId of -1 leaves the game id out of the request.
   */
  void getZLiveSSOToken(int coerceGameId, String ssoToken, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback);

  void getGWFToken(int coerceGameId, String zsnToken, IRemoteServiceCallback<JSONObject> callback);

  void getRecentFromDeviceId(String udid, IRemoteServiceCallback<RecentFromDeviceId> callback);

  void getFBToken(String authToken, IRemoteServiceCallback<String> callback);

  void sendResetPasswordEmail(String emailAddress, IRemoteServiceCallback<Void> callback);
}
