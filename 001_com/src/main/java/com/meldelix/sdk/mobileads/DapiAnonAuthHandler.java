/*
 * Serializes anonymous session refreshes on the supplied looper. refreshNow posts an immediate
 * refresh, and handleMessage answers it by either reusing the cached mUserSession or asking the
 * provider and blocking on the listener until it completes. After each refresh it queues one
 * delayed refresh: one hour after success, five minutes after failure. This is skipped when an
 * immediate refresh is already waiting or a shutdown is pending. mUserSession and mSessionCallback
 * are shared with AnonymousAuthListenerImpl, which writes the session on success.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meldelix.sdk.mobileads.auth.AnonymousAuthorizationProvider;
import com.meldelix.sdk.mobileads.auth.AnonymousSession;
import com.meldelix.sdk.mobileads.auth.AnonymousSessionResult;
import com.meldelix.sdk.mobileads.util.AdLog;

public class DapiAnonAuthHandler extends Handler {
  static final String LOG_TAG = DapiAnonAuthHandler.class.getSimpleName();

  private static final int MSG_SHUTDOWN = 0;
  private static final int MSG_REFRESH_ANON_TOKEN_NOW = 1;
  private static final int MSG_REFRESH_ANON_TOKEN_LATER = 2;

  private static final long ANON_AUTH_RENEW_DELAY_MILLIS = 60 * 60 * 1000; // 1 hour
  private static final long ANON_AUTH_RETRY_DELAY_MILLIS = 5 * 60 * 1000; // 5 minutes

  private final Context mContext;
  private AnonymousAuthorizationProvider mProvider; // May only be set in constructor
  /**
   * Stays null until the first successful refresh; while it is null, every refresh contacts the
   * provider.
   */
  AnonymousSession mUserSession = null;
  DapiAnonAuthHandler.SessionCallback mSessionCallback;

  public DapiAnonAuthHandler(Context context,
                             AnonymousAuthorizationProvider authProvider,
                             Looper looper,
                             DapiAnonAuthHandler.SessionCallback sessionCallback) {
    super(looper);
    // Only the application context is kept and later passed to the provider.
    mContext = context.getApplicationContext();
    mProvider = authProvider;
    mSessionCallback = sessionCallback;
  }

  public AnonymousSession getUserSession() {
    return mUserSession;
  }

  /**
   * Handler.sendEmptyMessage returns false when the message cannot be queued, for example when the
   * looper is exiting.
   */
  public boolean refreshNow() {
    return sendEmptyMessage(MSG_REFRESH_ANON_TOKEN_NOW);
  }

  /**
   * The callback travels as msg.obj and is recovered by extractAuthCallback.
   */
  public boolean refreshNow(DapiAnonAuthHandler.AnonAuthCallback callback) {
    return sendMessage(obtainMessage(MSG_REFRESH_ANON_TOKEN_NOW, callback));
  }

  /**
   * The shutdown runs only after messages that were queued before it.
   */
  public boolean shutdown() {
    return sendEmptyMessage(MSG_SHUTDOWN);
  }

  protected boolean refreshSessionAndNotifyListener(DapiAnonAuthHandler.AnonAuthCallback callback) {
    boolean result;

    // The provider is contacted only for a forced refresh or when no session exists yet; otherwise
    // the cached session is reused with no age check.
    if ((callback != null && callback.isForcedRefresh()) || mUserSession == null) {
      // Refresh forced or session not available yet; refresh session and wait for result
      if (AdLog.isEnabled()) {
        AdLog.d(LOG_TAG, "Refreshing session...");
      }

      // Contact auth provider and wait for result
      DapiAnonAuthHandler$AnonymousAuthListenerImpl listener =
          new DapiAnonAuthHandler$AnonymousAuthListenerImpl(this, callback);
      // When the provider is null, the listener completes synchronously, so the following wait
      // returns at once.
      authenticateAnonUser(listener);

      // This blocks the handler's looper thread with no timeout, so other queued messages wait
      // until the listener completes.
      result = waitForResults(listener);
    } else {
      // Session is already available
      if (AdLog.isEnabled()) {
        AdLog.d(LOG_TAG, "Session already available");
      }

      // Notify callback with existing session
      if (callback != null) {
        callback.onSuccess(mUserSession);
      }
      result = true;
    }

    return result;
  }

  protected void authenticateAnonUser(
      DapiAnonAuthHandler$AnonymousAuthListenerImpl listener) {
    if (mProvider == null) {
      // A result with a null session goes through the normal failure path, so the error reaches
      // the callback and the latch is released.
      listener.onComplete(new AnonymousSessionResult(null, "AuthProvider is null"));
    } else {
      mProvider.authenticateAnonymousUser(mContext, listener);
    }
  }

  protected boolean waitForResults(
      DapiAnonAuthHandler$AnonymousAuthListenerImpl listener) {
    if (AdLog.isEnabled()) {
      AdLog.d(LOG_TAG, "Waiting for session refresh result...");
    }

    boolean result;
    if (listener.waitForResult()) {
      // Listener returned successfully
      if (AdLog.isEnabled()) {
        AdLog.d(LOG_TAG, "Session refresh succeeded");
      }

      result = true;
    } else {
      // Listener did not return successfully
      if (AdLog.isEnabled()) {
        AdLog.d(LOG_TAG, "Session refresh failed");
      }

      result = false;
    }
    return result;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case MSG_SHUTDOWN:
        if (AdLog.isEnabled()) {
          AdLog.d(LOG_TAG, "Received shutdown message");
        }

        // Every pending message is cleared, including the delayed refresh, which ends the periodic
        // cycle.
        removeCallbacksAndMessages(null);
        break;
      case MSG_REFRESH_ANON_TOKEN_NOW:
      case MSG_REFRESH_ANON_TOKEN_LATER:
        if (AdLog.isEnabled()) {
          AdLog.d(LOG_TAG, "Received refresh message");
        }

        // A delayed LATER message has no obj, so its callback is null. It therefore contacts the
        // provider only while mUserSession is null.
        boolean success = refreshSessionAndNotifyListener(extractAuthCallback(msg));
        // When an immediate refresh is already queued, the next delay is left for that message to
        // schedule.
        if (!hasMessages(MSG_REFRESH_ANON_TOKEN_NOW)) {
          // Schedule an hour in the future if refresh was successful, retry after 5 min if failed
          long nextRefreshDelay =
              success ? ANON_AUTH_RENEW_DELAY_MILLIS : ANON_AUTH_RETRY_DELAY_MILLIS;
          scheduleSessionRefresh(nextRefreshDelay);
        } else {
          if (AdLog.isEnabled()) {
            AdLog.d(LOG_TAG, "Not scheduling delayed refresh since an immediate is already queued");
          }
        }
        break;
    }
  }

  private void scheduleSessionRefresh(long nextRefreshDelay) {
    // Keeps at most one delayed refresh pending, so a new schedule replaces any older one.
    removeMessages(MSG_REFRESH_ANON_TOKEN_LATER); // There can really only be one of these

    // A queued shutdown would clear this message anyway, so nothing new is scheduled.
    if (!hasMessages(MSG_SHUTDOWN)) {
      sendEmptyMessageDelayed(MSG_REFRESH_ANON_TOKEN_LATER, nextRefreshDelay);

      if (AdLog.isEnabled()) {
        AdLog.d(LOG_TAG, "Session refresh scheduled after " + nextRefreshDelay + " ms");
      }
    } else {
      if (AdLog.isEnabled()) {
        AdLog.d(LOG_TAG, "Session refresh not scheduled due to pending shutdown");
      }
    }
  }

  protected DapiAnonAuthHandler.AnonAuthCallback extractAuthCallback(Message msg) {
    DapiAnonAuthHandler.AnonAuthCallback callback = null;

    // A null obj, or an obj of any other type, yields a null callback, which means no forced
    // refresh and no notification.
    if (msg.obj != null && msg.obj instanceof DapiAnonAuthHandler.AnonAuthCallback) {
      callback = (DapiAnonAuthHandler.AnonAuthCallback) msg.obj;
    }

    return callback;
  }

}
