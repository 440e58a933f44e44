/*
 * Injectable singleton that forwards each authentication call unchanged to the AuthProvider it is
 * built with. Callers depend on this class, while the network implementation is supplied through
 * dependency injection. No method adds logic, caching or threading, so results and errors reach
 * the callback exactly as the provider reports them.
 */
package com.meldelix.words2.auth.data;
import com.meldelix.wwf3.auth.data.AuthProvider;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.user.domain.RecentFromDeviceId;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class AuthRepository {
   /**
    * Set once by the constructor and used by every method for delegation, so it must not be null.
    */
   private AuthProvider authProvider;

   @Inject
   public AuthRepository(final AuthProvider authProvider) {
      this.authProvider = authProvider;
   }

   public void getZLiveSSOToken(int coerceGameId, String ssoToken, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback) {
      this.authProvider.getZLiveSSOToken(coerceGameId, ssoToken, callback);
   }

   public void getRecentFromDeviceId(String udid, IRemoteServiceCallback<RecentFromDeviceId> callback) {
      this.authProvider.getRecentFromDeviceId(udid, callback);
   }

   public void sendResetPasswordEmail(String emailAddress, IRemoteServiceCallback<Void> callback) {
      this.authProvider.sendResetPasswordEmail(emailAddress, callback);
   }

   public void getGWFToken(int coerceGameId, String zsnToken, IRemoteServiceCallback<JSONObject> callback) {
      this.authProvider.getGWFToken(coerceGameId, zsnToken, callback);
   }

   public void getFBToken(String authToken, IRemoteServiceCallback<String> callback) {
      this.authProvider.getFBToken(authToken, callback);
   }
}
