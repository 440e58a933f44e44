/*
 * Network implementation of AuthProvider that turns each authentication request into a call on the
 * Retrofit interface WFAuthService. Each call runs with enqueue, so the request happens
 * asynchronously and the outcome reaches the caller's callback through a WFServiceCallback
 * wrapper. The HTTP client, game type, base URL and converter factory are injected and passed to
 * WFBaseProvider, whose mService issues the calls. Most methods pass the callback straight
 * through, but getFBToken adapts a JSON response into a single string.
 */
package com.meldelix.words2.auth.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.user.domain.RecentFromDeviceId;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

@Singleton
public class WFAuthProvider extends WFBaseProvider<WFAuthService> implements AuthProvider {
   @Inject
   public WFAuthProvider(@Named("wf_okhttp_client") OkHttpClient okHttp3Client, @Named("game_type") String gameType, @Named("base_url") String baseUrl, WFServiceConverterFactory serviceFactory) {
      super(okHttp3Client, gameType, baseUrl, serviceFactory);
   }

   /**
    * Names WFAuthService, the same interface given as WFBaseProvider's type argument.
    */
   @Override
   public Class<WFAuthService> getServiceClass() {
      return WFAuthService.class;
   }

   @Override
   public void getZLiveSSOToken(int coerceGameId, String ssoToken, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback) {
      // -1 stands for no game id and becomes null, and Retrofit leaves out @Query values that are
      // null: -1 sends no coerce_game_id, while 5 sends coerce_game_id=5.
      Integer coerceGameId_i = coerceGameId != -1?Integer.valueOf(coerceGameId):null;
      this.mService.getZLiveSSOToken(coerceGameId_i, ssoToken).enqueue(new WFServiceCallback<>(callback));
   }

   @Override
   public void getGWFToken(int coerceGameId, String zsnToken, IRemoteServiceCallback<JSONObject> callback) {
      Integer coerceGameId_i = coerceGameId != -1?Integer.valueOf(coerceGameId):null;
      this.mService.getGWFToken(coerceGameId_i, zsnToken).enqueue(new WFServiceCallback<>(callback));
   }

   @Override
   public void getRecentFromDeviceId(String udid, IRemoteServiceCallback<RecentFromDeviceId> callback) {
      this.mService.getRecentFromUdid(udid).enqueue(new WFServiceCallback<>(callback));
   }

   @Override
   public void getFBToken(String authToken, final IRemoteServiceCallback<String> callback) {
      // Wraps the caller's String callback in a JSONObject callback. Errors pass through
      // unchanged, and completed responses are reduced to the value under key "1" via optString,
      // which gives an empty string when the key is missing.
      this.mService.getFBToken("1", authToken).enqueue(new WFServiceCallback<>(new RemoteServiceCallback<JSONObject>() {
         @Override
         public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
            callback.onError(requestId, errorCode, errorMessage);
         }

         @Override
         public final void onComplete(int requestId, JSONObject response) {
            callback.onComplete(requestId, response.optString("1"));
         }

         @Override
         public final void onPostExecute(int requestId, int bytesUploaded, int bytesDownloaded, boolean isCancelled, boolean isFailure, JSONObject response) {
            callback.onPostExecute(requestId, bytesUploaded, bytesDownloaded, isCancelled, isFailure, response.optString("1"));
         }
      }));
   }

   @Override
   public void sendResetPasswordEmail(String emailAddress, IRemoteServiceCallback<Void> callback) {
      // The locale query value is always "en", whatever the device language.
      this.mService.sendResetPasswordEmail(emailAddress, "en").enqueue(new WFServiceCallback<>(callback));
   }
}
