/*
 * Keeps the ZLiveSSO network token current by pairing the SDK's cached data with a remote token
 * request. The constructor starts the SDK in automatic account mode. `updateZLiveSSOTokenSmartly`
 * reads the last refresh time from the "zlivessomanager" preferences and requests a new token only
 * when needed. The remote reply is checked in `onPostExecute` and, when complete, written into the
 * SDK. `getNetworkToken` and the smart update both read through `syncUserData`, so the SDK's
 * cached master token takes precedence over the token stored in the user data object.
 */
package com.meldelix.wfframework.zlivesso;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.zlive.ZLiveSSO;
import com.meldelix.zlive.ZLiveSSO.UserAccountDataObject;
import com.meldelix.zlive.ZLiveSSO.ZLiveSSOListener;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class ZLiveSSOManager {

  /**
   * Shared by the constructor, the request callbacks and `syncUserData`, so every path reads and
   * writes the same SDK instance.
   */
  final ZLiveSSO zLiveSSO;
  private IRemoteService remoteService;
  static final String TAG = ZLiveSSOManager.class.getSimpleName();

  // How often do we need to perform a ZLiveSSO Update, in seconds
  static private long tokenMaxAge = 7 * 24 * 3600; // 7 days in seconds

  // Cooldown between ZLiveSSO Updates, in seconds
  static private long cooldownSeconds = 60; // 60 seconds or 1 minutes

  /**
   * The result comes from `syncUserData`, so it is the cached master token when the SDK has one.
   * It can be null or empty before any successful update.
   */
  public String getNetworkToken()
  {
    UserAccountDataObject accountData = this.syncUserData();
    return accountData.networkToken;
  }

  @Inject
  ZLiveSSOManager(final @Named("application_context") Context context, IRemoteService remoteService, ZLiveSSO zLiveSSO) {

    this.remoteService = remoteService;
    this.zLiveSSO = zLiveSSO;

    // The listener returns the application context rather than the injected one, so the SDK never
    // holds a shorter-lived context.
    final Context applicationContext = context.getApplicationContext();

    ZLiveSSO.setDebugMode(false);

    zLiveSSO.init(new ZLiveSSOListener() {
      @Override
      public Context getContext() {
        return applicationContext;
      }
      @Override
      public void caughtException(Throwable throwable) {
        // SDK exceptions are routed to the application's central exception handler instead of
        // being thrown.
        WFApplication.getInstance().caughtException(throwable);
      }
    }, ZLiveSSO.AccountMode.ACCOUNT_MODE_AUTOMATIC);
  }

  /**
   * Example: with last_update = 1000 and a non-empty token, a refresh happens once `now` exceeds
   * 1000 + 604800 = 605800. An empty or missing token forces a refresh regardless of age. A
   * missing key reads as 0, so the first run always refreshes.
   */
  public void updateZLiveSSOTokenSmartly(final Context context)
  {
    // How long ago, in seconds, did we last update
    long now = System.currentTimeMillis() / 1000;
    SharedPreferences sharedPreferences = context.getSharedPreferences("zlivessomanager", Context.MODE_PRIVATE);
    long lastUpdate = sharedPreferences.getLong("last_update", 0);

    SharedPreferences.Editor editor = sharedPreferences.edit();

    UserAccountDataObject accountData = this.syncUserData();

    // Update if we have no network token,
    // or if the last update is older than the maximum token age
    if ((accountData.networkToken == null || accountData.networkToken.length() == 0) )
    {
      updateZLiveSSOToken(context);
      // The timestamp is written when the request is sent, not when it succeeds. A failure reaches
      // `onError`, which clears the whole preferences file, so last_update reads as 0 on the next
      // call.
      editor.putLong("last_update", now).commit();
    }
    else if (now > lastUpdate + tokenMaxAge)
    {
      updateZLiveSSOToken(context);
      editor.putLong("last_update", now).commit();
    }
  }

  public void updateZLiveSSOToken(final Context context)
  {
    AppModelCallback<UserAccountDataObject> callback = new AppModelCallback<UserAccountDataObject>() {
      @Override
      public void onError(AppModelErrorCode errorCode, String errorDescription) {
        Log.e(TAG, "ZLiveSSOUpdate failed. Error: " + errorDescription);
        context.getSharedPreferences("zlivessomanager", Context.MODE_PRIVATE).edit().clear().apply();
      }

      @Override
      public void onComplete(UserAccountDataObject userAccountDataObject) {

      }
    };

    // `onPostExecute` validates the reply in order. It reports `RemoteContentFetchFailed` if the
    // token, zid or expiry is empty. It reports `UserNotFound` if the username or account is
    // empty. Only a fully populated reply is stored in the SDK.
    SimpleRemoteServiceCallback<UserAccountDataObject, UserAccountDataObject> networkTokenCallback = new SimpleRemoteServiceCallback<UserAccountDataObject, UserAccountDataObject>(context, callback) {
      @Override
      public void onPostExecute(int requestId, UserAccountDataObject userAccountDataObject) {

        if (TextUtils.isEmpty(userAccountDataObject.networkToken) || TextUtils.isEmpty(userAccountDataObject.zid) || TextUtils.isEmpty(userAccountDataObject.tokenExpires)) {
          if( mAppModelCallback != null )
            mAppModelCallback.onError(AppModelErrorCode.RemoteContentFetchFailed, "ZLiveSSO information was empty");
        } else if (TextUtils.isEmpty(userAccountDataObject.username) || TextUtils.isEmpty(userAccountDataObject.account)) {
          if( mAppModelCallback != null )
            mAppModelCallback.onError(AppModelErrorCode.UserNotFound, "ZLiveSSO could not find current user");
        } else {
          zLiveSSO.setUserData(userAccountDataObject);
          // Both the user data and the cached master token are set, so a later `syncUserData` sees
          // matching values.
          zLiveSSO.updateCachedMasterToken(userAccountDataObject.networkToken);
        }
      }


      @Override
      public void onComplete(int requestId, UserAccountDataObject userAccountDataObject) {
        if( mAppModelCallback != null )
          mAppModelCallback.onComplete(userAccountDataObject);
      }
    };

    // The request runs on a background thread. Results arrive through the callbacks above.
    this.remoteService.getZLiveSSOToken(context, networkTokenCallback, ThreadMode.BackgroundThread);
  }

  /**
   * If the SDK's cached master token is non-null and differs from the user data's `networkToken`,
   * the returned object's `networkToken` is overwritten with the cached value. Otherwise the user
   * data is returned as is.
   */
  private UserAccountDataObject syncUserData()
  {
    String networkToken = this.zLiveSSO.getCachedMasterToken();
    UserAccountDataObject accountData = this.zLiveSSO.getUserData();
    if( networkToken != null && !networkToken.equals(accountData.networkToken) ) {
      accountData.networkToken = networkToken;
    }
    return accountData;
  }
}
