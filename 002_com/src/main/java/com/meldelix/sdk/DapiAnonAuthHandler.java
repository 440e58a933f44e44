package com.meldelix.sdk;


import com.meldelix.sdk.economy.core.MeldelixError;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CountDownLatch;

/**
 * The <code>DapiAnonAuthHandler</code> class is used to obtain an anonymous session within
 * a background thread. A <code>SessionCallback</code> object is passed in at construction
 * time and notified whenever a session has been obtained.
 *
 */
public class DapiAnonAuthHandler extends Handler {
    
    private static final String LOG_TAG = DapiAnonAuthHandler.class.getSimpleName();

    // Message to stop processing on any callbacks for this lifecycle
    private static final int MSG_SHUTDOWN = 0;
    // Message to refresh immediately
    private static final int MSG_REFRESH_ANON_TOKEN_NOW = 1;
    // Message to refresh at a future time
    private static final int MSG_REFRESH_ANON_TOKEN_LATER = 2;

    /**
     * 1000 * 60 * 60 = 3,600,000 ms is the renew interval after a success; the retry value below
     * is 1000 * 60 * 5 = 300,000 ms after a failure.
     */
    private static final long ANON_AUTH_RENEW_DELAY_MILLIS = 1000 * 60 * 60; // 60 minutes
    private static final long ANON_AUTH_RETRY_DELAY_MILLIS = 1000 * 60 * 5; // 5 minutes

    private SessionCallback mSessionCallback;
    
    private Session mUserSession = null;

    /**
     * Handles obtaining an anonymous user's session using <code>Authorization.authenticateAnonymousUser(
     * ResponseListener<Session> listener)</code>
     * @param context
     *      The current context of the app
     * @param looper
     *      The <code>Looper</code> of the thread the handler runs on
     * @param sessionCallback
     *      The <code>SessionCallback</code> object to be notified
     */
    public DapiAnonAuthHandler(Context context, Looper looper, SessionCallback sessionCallback) {
        super(looper);
        mSessionCallback = sessionCallback;
    }

    /**
     * Returns the current anonymous user session that we've obtained
     * @return The anonymous user session that we've obtained
     */
    public Session getUserSession() {
        return mUserSession;
    }
    
    /**
     * Refreshes the anon user session token immediately, and notifies the session callbacks
     * @return true if the request was added to the queue, false otherwise
     */
    public boolean refreshNow() {
        return sendEmptyMessage(MSG_REFRESH_ANON_TOKEN_NOW);
    }

    /**
     * Refreshes the anon user session token immediately, and notifies the AnonAuthCallback, and session
     * callbacks
     * @param callback  The callback to notify when the session is refreshed
     * @return true if the request was added to the queue, false otherwise
     */
    public boolean refreshNow(AnonAuthCallback callback) {
        // The callback travels in msg.obj and is read back out by extractAuthCallback.
        return sendMessage(obtainMessage(MSG_REFRESH_ANON_TOKEN_NOW, callback));
    }

    /**
     * Snuffs out all future session requests and prevents all future callbacks
     * @return true if the request was added to the queue, false otherwise
     */
    public boolean shutdown() {
        // The shutdown runs in message order, so a refresh already queued ahead of it is still
        // handled first.
        return sendEmptyMessage(MSG_SHUTDOWN);
    }

    /**
     * Retrieves a session based on current state and the passed in AnonAuthCallback preferences.
     * @param callback
     *      The callback to notify when the session is refreshed
     * @return  true if success, false on error
     */
    protected boolean refreshSessionAndNotifyListener(AnonAuthCallback callback) {
        boolean shouldAuthenticate = false;
        boolean result = false;

        // Determine if we really need to auth or if we can just notify the listener with the existing token
        if((callback != null && callback.isForcedRefresh()) || mUserSession == null) {
            shouldAuthenticate = true;
        }

        if(shouldAuthenticate) {
            AnonymousAuthListenerImpl listener = new AnonymousAuthListenerImpl(callback);
            authenticateAnonUser(listener);
            // This blocks the handler's thread until the listener's latch is released, so the
            // Looper must not be the main thread.
            result = waitForResults(listener);
        } else {
            // If we're not really forcing the refresh of the stored user session, notify the listener
            // right away
            if(callback != null) {
                callback.onSuccess();
            }
            
            result = true;
        }

        return result;
    }

    /** Used to authenticate an anonymous user */
    protected void authenticateAnonUser(AnonymousAuthListenerImpl listener) {
        Authorization.authenticateAnonymousUser(listener);
    }
    
    /** Used to wait for results from the listener */
    protected boolean waitForResults(AnonymousAuthListenerImpl listener) {
        boolean success = false;
        
        success = listener.waitForResult();
        
        return success;
    }

    @Override
    public void handleMessage(Message msg) {
        boolean result;
        switch(msg.what) {
            case MSG_SHUTDOWN:
                // Clears every pending message, including any scheduled refresh; nothing is
                // rescheduled afterwards unless a new refresh message is sent.
                removeCallbacksAndMessages(null);
                break;
            case MSG_REFRESH_ANON_TOKEN_NOW:
            case MSG_REFRESH_ANON_TOKEN_LATER:
                result = refreshSessionAndNotifyListener(extractAuthCallback(msg));

                // When an immediate refresh is already queued, it will do its own rescheduling, so
                // none is scheduled here.
                if(!hasMessages(MSG_REFRESH_ANON_TOKEN_NOW)) {
                    // Refresh later. A failure is retried sooner than a successful session is renewed.
                    scheduleSessionRefresh(result ? ANON_AUTH_RENEW_DELAY_MILLIS : ANON_AUTH_RETRY_DELAY_MILLIS);
                }
                break;
        }
    }

    /**
     * Schedules a session refresh on the handler after a specified delay.
     *
     * @param delayMillis   The amount of time to wait before refreshing the session.
     */
    private void scheduleSessionRefresh(long delayMillis) {
        // Make sure there aren't any later refreshes queued already
        removeMessages(MSG_REFRESH_ANON_TOKEN_LATER);

        // If we have not shut down, schedule a later refresh
        if(!hasMessages(MSG_SHUTDOWN)) {
            sendEmptyMessageDelayed(MSG_REFRESH_ANON_TOKEN_LATER, delayMillis);
        }
    }

    /**
     * Retrieves the <code>AnonAuthCallback</code> object from the supplied <code>Message</code>,
     * if it is available
     */
    protected AnonAuthCallback extractAuthCallback(Message msg) {
        // Anything in msg.obj that is not an AnonAuthCallback, including an empty message, is
        // treated as having no callback.
        AnonAuthCallback callback = msg.obj != null && msg.obj instanceof AnonAuthCallback ? (AnonAuthCallback) msg.obj : null;

        return callback;
    }

    /**
     * The <code>SessionCallback</code> abstract class is used to notify callers that the
     * session has been completed. if needed, another callback would need to be used in addition
     * to this one.
     *
     */
    abstract public static class SessionCallback {
        abstract public void onComplete();
    }

    /**
     * The <code>AnonAuthCallback</code> abstract class is used to notify callers that the
     * session has been completed. if needed, another callback would need to be used in addition
     * to this one. On success, <code>SessionCallback</code> is notified before this callback.
     *
     */
    abstract public static class AnonAuthCallback {
        private boolean mForceRefresh = false;

        /**
         * Constructs an <code>AnonAuthCallback</code> with the specified refresh mode.
         * 
         * @param forceRefresh  Whether or not we are forcing an authentication with the
         *                      backend when the token is requested.
         */
        public AnonAuthCallback(boolean forceRefresh) {
            mForceRefresh = forceRefresh;
        }

        /**
         * Determines whether or not callers of this object want to refresh
         * the anonymous token manually.
         * 
         * @return True if callers want to refresh, and false if not.
         */
        public boolean isForcedRefresh() {
            return mForceRefresh;
        }

        /**
         * Notified when the token has been successfully obtained.
         */
        abstract public void onSuccess();

        /**
         * Notified when an error occurs while getting the anon session token.
         *
         * @param error
         *      The error that occurred in getting the anon session token
         */
        abstract public void onError(MeldelixError error);
    }

    /**
     * The <code>AnonymousAuthListenerImpl</code> handles storing the obtained session upon success or
     * failure of the anonymous authentication API. Also it is possible to use an <code>AnonAuthCallback</code>
     * to notify the requester that the session has been refreshed.
     */
    protected class AnonymousAuthListenerImpl implements ResponseListener<Session> {
        private CountDownLatch mDoneSignal;
        private AnonAuthCallback mAuthCallback;
        private boolean mResult;

        public AnonymousAuthListenerImpl(AnonAuthCallback originalCallback) {
            mAuthCallback = originalCallback;
            mDoneSignal = new CountDownLatch(1);
            mResult = false;
        }

        /**
         * Waits for the result of the authentication to be complete
         */
        public boolean waitForResult() {
            try {
                // If the wait is interrupted, the exception is swallowed and whatever mResult
                // holds is returned, which is false if the auth has not finished.
                mDoneSignal.await();
            } catch(InterruptedException ex) {}

            return mResult;
        }

        @Override
        public void onComplete(TaskResult<Session> response) {
            boolean error = false;

            if(response.getError() != null) {
                error = true;
            }

            // The finally makes sure the latch is released even when a callback throws, so
            // waitForResult can never hang on a callback failure.
            try {
                if(!error) {
                    mResult = true;

                    // The session is stored and SessionCallback is told before AnonAuthCallback,
                    // which is the order the class documentation promises.
                    mUserSession = response.getResult();

                    mSessionCallback.onComplete();
                } else {
                    mResult = false;
                }

                if(mAuthCallback != null) {
                    if(error) {
                        mAuthCallback.onError(response.getError());
                    } else {
                        mAuthCallback.onSuccess();
                    }
                }
            } finally {
                mDoneSignal.countDown();
            }
        }
    }
}
