/*
 * Turns the asynchronous anonymous-auth completion into a blocking wait by using a latch with a
 * count of one. The handler thread calls waitForResult and sleeps until the provider invokes
 * onComplete. On success, onComplete first stores the session on the owning handler and fires its
 * session callback, then notifies the optional per-request callback, and finally releases the
 * latch.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.auth.AnonymousSession;
import com.meldelix.sdk.mobileads.auth.AnonymousSessionResult;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.concurrent.CountDownLatch;

public class DapiAnonAuthHandler$AnonymousAuthListenerImpl
    implements CompletionBlock<AnonymousSessionResult> {
  final DapiAnonAuthHandler mHandler;
  private DapiAnonAuthHandler.AnonAuthCallback mAuthCallback;

  /**
   * The latch is released in onComplete's finally block, so a waiter is freed even if a callback
   * throws.
   */
  private CountDownLatch mDoneSignal;
  private boolean mResult;

  public DapiAnonAuthHandler$AnonymousAuthListenerImpl(DapiAnonAuthHandler handler, DapiAnonAuthHandler.AnonAuthCallback authCallback) {
    mHandler = handler;
    mAuthCallback = authCallback;
    mDoneSignal = new CountDownLatch(1);
    mResult = false;
  }

  /**
   * If interrupted, it logs and returns mResult as it stands, which is still false when onComplete
   * has not run yet.
   */
  public boolean waitForResult() {
    try {
      mDoneSignal.await();
    } catch (InterruptedException e) {
      if (AdLog.isEnabled()) {
        AdLog.w(DapiAnonAuthHandler.LOG_TAG, "Done signal interruped: " + e);
      }
    }

    return mResult;
  }

  @Override
  public void onComplete(AnonymousSessionResult response) {
    AnonymousSession session = response.getSession();

    try {
      // A null session counts as failure and leaves the handler's previous mUserSession untouched.
      if (session != null) {
        mResult = true;
        mHandler.mUserSession = session;
        mHandler.mSessionCallback.onComplete();
      } else {
        mResult = false;
      }

      if (mAuthCallback != null) {
        if (session == null) {
          // Extract error message
          mAuthCallback.onError(response.getErrorMessage());
        } else {
          mAuthCallback.onSuccess(session);
        }
      }
    } finally {
      mDoneSignal.countDown();
    }
  }
}
