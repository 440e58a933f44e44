/*
 * Owns one worker HandlerThread and its AuthHandler, which start creates lazily, and exposes the
 * handler's cached session. initializeUserSession answers at once with an unexpired cached session
 * and otherwise queues an immediate refresh. Before start has run, or after shutdown, it reports
 * an error instead. shutdown clears both the handler and the thread, so a later start creates new
 * ones.
 */
package com.meldelix.sdk.mobileads.auth;

import android.content.Context;
import android.os.HandlerThread;

public class AuthManager implements AuthProvider {

  public AuthHandler mAuthHandler;
  public HandlerThread mAuthWorkerThread;

  // Retry delay of 5 seconds in milliseconds
  public long RETRY_DELAY_IN_MILLIS = 5000L;

  public AnonymousAuthorizationProvider mAuthProvider;

  public AuthManager(AnonymousAuthorizationProvider authProvider) {
    mAuthProvider = authProvider;
  }

  @Override
  public AnonymousSession getUserSession() {
    AnonymousSession session = null;
    AuthHandler authHandler = mAuthHandler;
    if (authHandler != null) {
      session = authHandler.getUserSession();
    }
    return session;
  }

  @Override
  public void initializeUserSession(AbstractAuthCallback authCallback) {

    if(mAuthHandler == null) {
      authCallback.onError("AuthWorker unavailable");
      return;
    }

    AnonymousSession userSession = mAuthHandler.getUserSession();

    // Expiry is checked here rather than in AuthHandler; an expired session is treated as absent,
    // and a refresh is queued instead.
    if (userSession != null && userSession.hasExpired()) {
      userSession = null;
    }

    if (userSession != null) {
      authCallback.onSuccess(userSession);
    } else if (userSession == null) {
      mAuthHandler.refreshNow(authCallback);
    }
  }

  public void shutdown() {
    if (mAuthHandler != null) {
      mAuthHandler.shutdown();
      mAuthHandler = null;
    }

    mAuthWorkerThread.quit();
    mAuthWorkerThread = null;
  }

  public void start(Context context, boolean useDelay, AbstractAuthCallback authCallback) {

    if(mAuthWorkerThread == null) {
      mAuthWorkerThread = new HandlerThread("AuthWorkerThread");
      mAuthWorkerThread.start();
      mAuthHandler = new AuthHandler(context, mAuthProvider, mAuthWorkerThread.getLooper());
    }

    if (useDelay) {
      // With useDelay set, the refresh is queued RETRY_DELAY_IN_MILLIS later (5000 ms by default)
      // instead of at once.
      mAuthHandler.refreshLater(authCallback, RETRY_DELAY_IN_MILLIS);
    } else {
      mAuthHandler.refreshNow(authCallback);
    }
  }

}
