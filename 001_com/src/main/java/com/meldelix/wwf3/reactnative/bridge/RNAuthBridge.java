/*
 * Exposes authentication actions to JavaScript as a React Native module. Its constructor asks the
 * app component to inject eleven fields, and every method depends on that injection having run.
 * Most methods are one-line reads or forwards: config flags answered through promises, token
 * handling passed to ZLMCManager, and a token-invalid event posted on the EventBus.
 * handleUserLoginFromRN is the main path. It builds a User from the JavaScript arguments,
 * finalizes login and stores token JSON. It then fetches current user data and, only when that
 * succeeds, resolves the promise and resets the login-related flags.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf3.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class RNAuthBridge extends ReactContextBaseJavaModule {

  @Inject
  public IDelegate mDelegate;

  @Inject
  public ActivityLifecycleListener mActivityLifecycleListener;

  @Inject
  public ZisAuthEOSConfig mZisAuthEOSConfig;

  @Inject
  public ConfigManager mConfigManager;

  @Inject
  public AuthSessionManager mAuthSessionManager;

  @Inject
  public Words2UserCenter mUserCenter;

  @Inject
  public ZLMCManager mZLMCManager;

  @Inject
  public EventBus mEventBus;

  @Inject
  public ZLiveSSOManager mZLiveSsoManager;

  @Inject
  public RNUtilityHelper mRNUtilityHelper;

  @Inject
  public RNHelper mRNHelper;

  /**
   * The module calls triggerGameSync only after a successful login, and posts that call to the UI
   * thread.
   */
  public interface IDelegate {
    public void triggerGameSync();
  }

  public RNAuthBridge(@Nonnull ReactApplicationContext reactApplicationContext) {
    super(reactApplicationContext);
    W2ComponentProvider.get().inject(this);
  }

  @Override
  @Nonnull
  public String getName() {
    return "RNAuthBridge";
  }

  @ReactMethod
  public void isAuthDebugEnabled(Promise promise) {
    // Answers false in every case; no injected state is read.
    promise.resolve(false);
  }

  @ReactMethod
  public void isZisEnabled(Promise promise) {
    promise.resolve(mZisAuthEOSConfig.isZisEnabled());
  }

  @ReactMethod
  public void debugDeleteSsoToken() {
    mZLiveSsoManager.debugClearSsoToken();
  }

  @ReactMethod
  public void didUserLogout(Promise promise) {
    // The "flag_logout" setting defaults to false when absent, and a successful
    // handleUserLoginFromRN sets it back to false.
    promise.resolve(mConfigManager.getBoolean("flag_logout", false));
  }

  @ReactMethod
  public void handleRefreshTokenResponse(ReadableMap token) {
    JSONObject json = null;
    if (token != null) {
      try {
        json = mRNUtilityHelper.toRawJSONObject(token);
      } catch (JSONException e) {
        // an unconvertible map is passed on as null
      }
    }
    // Called even when json is null, which happens for a null map or for one that fails
    // conversion.
    mZLMCManager.handleRefreshTokenResponseFromRN(json);
  }

  @ReactMethod
  public void refreshToken() {
    mEventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.TOKEN_INVALID, Boolean.TRUE));
  }

  @ReactMethod
  public void handleUserLoginFromRN(Integer userId, String meldelixAccountId, String name, String token, Integer expireAt, String googleUserId, String pictureUrl, String deviceId, final Promise promise) {
    // An empty or null googleUserId becomes 0; a non-numeric one throws NumberFormatException
    // before any login state changes.
    long googleId = !TextUtils.isEmpty(googleUserId) ? Long.valueOf(googleUserId) : 0L;
    // meldelixAccountId must be a numeric string; it fills both long id slots of User. userId and
    // expireAt are boxed, so null from JavaScript throws on unboxing. The name goes to the name slot
    // (the second slot is the e-mail address).
    final User finalUser = new User(userId.intValue(), null, name, null, null, null, googleId, pictureUrl, null, null,
        Long.valueOf(meldelixAccountId).longValue(), Long.valueOf(meldelixAccountId).longValue(), null, 0L);
    mUserCenter.finalizeLogin(finalUser, new Date(), false);

    // The game and network entries carry the same token and expiry; for token "abc" and expireAt
    // 3600, each entry is {"token":"abc","expiry":3600}.
    JSONObject zmcTokens = new JSONObject();
    try {
      zmcTokens.put("meldelix_account_id", meldelixAccountId);
      JSONObject gameToken = new JSONObject().put("token", token).put("expiry", expireAt);
      zmcTokens.put("game_token", gameToken);
      JSONObject networkToken = new JSONObject().put("token", token).put("expiry", expireAt);
      zmcTokens.put("network_token", networkToken);
    } catch (JSONException e) {
      // Rejects and returns before updateToken and the user-data fetch; finalizeLogin above has
      // already run and is not undone.
      promise.reject(e);
      return;
    }
    mZLMCManager.updateToken(zmcTokens);

    // The promise settles only inside this callback, so JavaScript waits until the user-data fetch
    // completes or fails.
    mUserCenter.getCurrentUserData(new SimpleAppModelCallback<UserData>() {
      @Override
      public void onError(AppModelErrorCode errorCode, String errorMessage) {
        // The error code's enum name becomes the rejection code, and the message is passed as
        // given.
        promise.reject(errorCode.name(), errorMessage);
      }

      @Override
      public void onComplete(UserData currentUser) {
        // The promise resolves first. Then login-related state is reset in this order: the RN
        // login flag, the foreground event, the game sync posted to the UI thread, the logout
        // flag, the pre-auth flag, and the tracking mapping for the new user.
        promise.resolve(Boolean.TRUE);
        mAuthSessionManager.setIsRNLogin(false);
        mEventBus.dispatchEvent(new Event(Event.Type.APP_FOREGROUNDED));
        UIUtils.runOnUIThread(mDelegate::triggerGameSync);
        mConfigManager.setBoolean("flag_logout", false);
        mRNHelper.setIsPreAuth(false);
        Words2ZTrackHelper.getInstance().ztAssociateMapping(finalUser);
      }
    });
  }
}
