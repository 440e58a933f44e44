/*
 * Runs session refreshes as MSG_REFRESH_TOKEN messages on the looper it is given, so refreshes are
 * handled one at a time. A refresh reuses the cached session unless there is none or the callback
 * forces a new one. When it does call the provider, it passes an AnonymousAuthListener and waits
 * on that listener's latch until onComplete has run, whether the provider calls it inline or from
 * another thread. onComplete caches a successful session in mUserSession, notifies the caller's
 * callback and releases the latch. MSG_SHUTDOWN drops all pending messages.
 */
package com.meldelix.sdk.mobileads.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.concurrent.CountDownLatch;

public class AuthHandler extends Handler {

  private static final String LOG_TAG = AuthHandler.class.getSimpleName();

  private static final int MSG_SHUTDOWN = 0;
  private static final int MSG_REFRESH_TOKEN = 1;

  private AnonymousAuthorizationProvider mProvider;
  private AnonymousSession mUserSession = null;
  private final Context mContext;

  public AuthHandler(Context context, AnonymousAuthorizationProvider authProvider, Looper looper) {
    super(looper);

    // Only the application context is kept, so the handler does not hold a shorter-lived context
    // for its whole lifetime.
    mContext = context.getApplicationContext();
    mProvider = authProvider;
  }

  public void authenticateUser(AuthHandler.AnonymousAuthListener listener) {
    if (mProvider == null) {
      // Without a provider, the listener completes at once with a null session. That counts down
      // its latch, so a waiting refresh returns false instead of blocking.
      listener.onComplete(new AnonymousSessionResult(null, "AuthProvider is null"));
    } else {
      mProvider.authenticateAnonymousUser(this.mContext, listener);
    }
  }

  public AbstractAuthCallback extractAuthCallback(Message msg) {
    Object obj = msg.obj;
    // Anything other than an AbstractAuthCallback in msg.obj, including nothing, yields null, and
    // the refresh then runs with no one to notify.
    if (obj != null && obj instanceof AbstractAuthCallback) {
      return (AbstractAuthCallback) obj;
    }

    return null;
  }

  public AnonymousSession getUserSession() {
    return mUserSession;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case MSG_REFRESH_TOKEN: {
        AbstractAuthCallback callback = extractAuthCallback(msg);
        refreshSessionAndNotifyListener(callback);
      }
      break;

      case MSG_SHUTDOWN: {
        if (AdLog.isEnabled()) {
          AdLog.d(LOG_TAG, "Received shutdown message");
        }
        // Passing null removes every pending message and callback, including delayed refreshes
        // queued by refreshLater.
        removeCallbacksAndMessages(null);
      }
      break;

      default:;
    }
  }

  public boolean refreshLater(AbstractAuthCallback callback, long delayMillis) {
    Message msg = obtainMessage(MSG_REFRESH_TOKEN, callback);
    // The delay counts from now; for example, 5000 queues the refresh five seconds later. The
    // return value only says whether the message was queued, not how the refresh turned out.
    return sendMessageDelayed(msg, delayMillis);
  }

  public boolean refreshNow(AbstractAuthCallback callback) {
    Message msg = obtainMessage(MSG_REFRESH_TOKEN, callback);
    return sendMessage(msg);
  }

  public boolean refreshSessionAndNotifyListener(AbstractAuthCallback callback) {
    // A refresh happens only when the caller forces it or nothing is cached; expiry is not checked
    // here.
    if ((callback != null && callback.shouldForceRefresh()) || mUserSession == null) {
      if (AdLog.isEnabled()) {
        AdLog.d(LOG_TAG, "Refreshing session...");
      }

      AnonymousAuthListener listener = new AnonymousAuthListener(callback);
      authenticateUser(listener);
      // Blocks the handling thread until the listener completes, so any later queued messages wait
      // behind this refresh.
      return waitForResults(listener);
    } else {
      if(AdLog.isEnabled()) {
        AdLog.d(LOG_TAG, "Session already available");
      }

      if (callback != null) {
        // The cached session is delivered synchronously on the handling thread.
        callback.onSuccess(mUserSession);
      }

      return true;
    }
  }

  public boolean shutdown() {
    // Shutdown is queued like any other message, so refreshes already due before it still run
    // first.
    return sendEmptyMessage(MSG_SHUTDOWN);
  }

  public boolean waitForResults(AuthHandler.AnonymousAuthListener listener) {
    if (AdLog.isEnabled()) {
      AdLog.d(LOG_TAG, "Waiting for session refresh result...");
    }

    if (listener.waitForResult()) {
      if (AdLog.isEnabled()) {
        AdLog.d(LOG_TAG, "Session refresh succeeded");
      }

      return true;
    } else {
      if (AdLog.isEnabled()) {
        AdLog.d(LOG_TAG, "Session refresh failed");
      }

      return false;
    }
  }

  public class AnonymousAuthListener implements CompletionBlock<AnonymousSessionResult> {
    private CountDownLatch mDoneSignal;
    private AbstractAuthCallback mAuthCallback;
    private boolean mResult;

    public AnonymousAuthListener(AbstractAuthCallback callback) {
      mAuthCallback = callback;
      mDoneSignal = new CountDownLatch(1);
      mResult = false;
    }

    public boolean waitForResult() {
      try {
        // If interrupted, the wait ends early and whatever mResult holds at that moment is
        // returned.
        mDoneSignal.await();
      } catch (InterruptedException e) {
        if (AdLog.isEnabled()) {
          AdLog.w(LOG_TAG, "Done signal interrupted: " + e);
        }
      }

      return mResult;
    }

    @Override
    public boolean runOnBackgroundThread() {
      return CompletionBlock.super.runOnBackgroundThread();
    }

    @Override
    public void onComplete(AnonymousSessionResult authResponse) {
      AnonymousSession session = authResponse.getSession();
      if (session != null) {
        mResult = true;
        // A failed refresh leaves any previously cached session in place.
        mUserSession = session;
      } else {
        mResult = false;
      }

      // The finally block releases the latch even if the callback throws, so a callback error
      // cannot leave waitForResult blocked.
      try {
        if (mAuthCallback != null) {
          if (session == null) {
            mAuthCallback.onError(authResponse.getErrorMessage());
          } else {
            mAuthCallback.onSuccess(session);
          }
        }
      } finally {
        // Unblock the authentication thread if it was waiting for this
        // request to complete
        mDoneSignal.countDown();
      }
    }
  }
}
