/*
 * Runs user-attribute syncing as messages on one Looper, which orders set, fetch, pause and resume
 * work. A set goes to the remote service and is re-queued after a delay on retryable failures. A
 * fetch stores the returned values in the manager and then schedules the next fetch after every
 * response, so attributes refresh periodically. Fetches wait while a set is unresolved, are
 * dropped with a flag while paused, and resume asks the manager to fetch again. After shutdown()
 * the handler ignores every later message.
 */
package com.meldelix.sdk.mobileads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.meldelix.sdk.economy.core.MeldelixError;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class UserAttributesSyncHandler extends Handler {
    interface FetchAttributesListener {
        public void onSuccess(Map<String, Object> attributes);

        public void onFailure(Set<String> attributeKeys, MeldelixError error);
    }

    private static final String LOG_TAG = UserAttributesSyncHandler.class.getSimpleName();

    private final AdRemoteService mRemoteService;
    private final UserAttributesManager mAttributesManager;
    /**
     * Compared with a zero-based attempt count, so one set can reach the server up to four times
     * (attempts 0 to 3).
     */
    private final int MAX_SET_ATTRIBUTE_RETRY_ATTEMPTS = 3;
    /**
     * Used both between set retries and before re-checking a fetch that a pending set blocked.
     */
    private final int RETRY_ON_FAILURE_DELAY_SECONDS = 20;
    /**
     * Number of seconds to fetch attributes at regular intervals. Defaults to
     * 8 hours (28800 seconds)
     */
    private int mPeriodicSyncInterval;

    /**
     * When a set attribute call is sent to the server but we have not received
     * a successful response
     */
    private boolean mSetAttributesPending = false;

    /**
     * When a fetch is requested while paused. Once resumed, the attributes
     * will be fetched.
     */
    private boolean mPendingFetch;

    private boolean mPaused;

    public static final int MSG_SET_ATTRIBUTE = 1;
    public static final int MSG_FETCH_ATTRIBUTES = 2;
    public static final int MSG_PAUSE = 3;
    public static final int MSG_RESUME = 4;

    public static final String BUNDLE_KEY_ATTRIBUTE_KEY = "bundleAttrKey";
    public static final String BUNDLE_KEY_ATTRIBUTE_STRING_VALUE = "bundleAttrStringValue";
    public static final String BUNDLE_KEY_ATTEMPTS = "bundleAttempts";

    /*
     * A dead Handler will not process any messages.
     */
    private boolean mDead = false;

    UserAttributesSyncHandler(UserAttributesManager attrManager, AdRemoteService remoteService, Looper looper) {
        super(looper);

        mAttributesManager = attrManager;
        mRemoteService = remoteService;
        mPeriodicSyncInterval = 28800;
    }

    /*
     * Prevents future messages from being handled
     */
    void shutdown() {
        // Only queued set and fetch messages are removed, but pause and resume messages that
        // arrive later are still discarded by the mDead check.
        removeMessages(MSG_SET_ATTRIBUTE, null);
        removeMessages(MSG_FETCH_ATTRIBUTES, null);

        mDead = true;
    }

    void setPeriodicSyncInterval(int seconds) {
        mPeriodicSyncInterval = seconds;
    }

    void pause() {
        sendMessage(obtainMessage(MSG_PAUSE));
    }

    void resume() {
        sendMessage(obtainMessage(MSG_RESUME));
    }

    @Override
    public void handleMessage(Message msg) {
        if (mDead) {
            return;
        }

        switch (msg.what) {
            case MSG_SET_ATTRIBUTE:
                Bundle data = msg.getData();
                if (data != null) {
                    String key = data.getString(BUNDLE_KEY_ATTRIBUTE_KEY);
                    String value = data.getString(BUNDLE_KEY_ATTRIBUTE_STRING_VALUE);
                    int attempts = data.getInt(BUNDLE_KEY_ATTEMPTS, 0);

                    handleSetAttribute(key, value, attempts);
                }
                break;

            case MSG_FETCH_ATTRIBUTES:
                // A fetch that arrives while paused is consumed here and its key set is lost; only
                // the mPendingFetch flag survives.
                if (mPaused) {
                    mPendingFetch = true;
                    return;
                }
                // Fetch messages whose obj is not a Set do nothing.
                if (msg.obj != null && msg.obj instanceof Set) {
                    @SuppressWarnings("unchecked")
                    Set<String> attrs = (Set<String>) msg.obj;
                    handleFetchAttributes(attrs);
                }
                break;

            case MSG_PAUSE:
                mPaused = true;
                break;

            case MSG_RESUME:
                mPaused = false;
                // Resume goes back through the manager's fetch() instead of replaying the dropped
                // key set.
                if (mPendingFetch) {
                    mPendingFetch = false;
                    mAttributesManager.fetch();
                }
                break;
        }
    }

    /*
     * Handles sending set attributes API call with useful error handling logic.
     */
    void set(String key, String value) {
        set(key, value, 0, 0);
    }

    private void set(String key, String value, int attempts, int delaySec) {
        Bundle data = new Bundle();
        data.putString(BUNDLE_KEY_ATTRIBUTE_KEY, key);
        data.putString(BUNDLE_KEY_ATTRIBUTE_STRING_VALUE, value);
        // The attempt count travels in the Bundle so that a retry can carry the incremented value.
        data.putInt(BUNDLE_KEY_ATTEMPTS, attempts);

        Message msg = obtainMessage(MSG_SET_ATTRIBUTE);
        msg.setData(data);

        // Multiplying by 1000L keeps the millisecond delay in long arithmetic; for example, the
        // default 28800 seconds becomes 28,800,000 ms.
        sendMessageDelayed(msg, delaySec * 1000L);
    }

    private void handleSetAttribute(final String key, final String value, final int attempts) {
        // Invalid input and exhausted retries both clear the pending flag, so queued fetches are
        // not held back indefinitely.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            mSetAttributesPending = false;
            return;
        }

        if (attempts > MAX_SET_ATTRIBUTE_RETRY_ATTEMPTS) {
            mSetAttributesPending = false;
            return;
        }

        // Set before the call so that handleFetchAttributes defers fetches until this outcome
        // arrives; the flag also stays true during a retry wait.
        mSetAttributesPending = true;
        Map<String, Object> attributes = Collections.singletonMap(key, value);
        mRemoteService.setAttributes(attributes, new SetAttributesListener() {
            @Override
            public void onSetAttributes(Map<String, Object> attrs) {
                mSetAttributesPending = false;
            }

            @Override
            public void onFailedToSetAttributes(Map<String, Object> attrs, MeldelixError error) {
                // Only HTTP and INTERNAL failures are retried, after 20 seconds; a failure at
                // attempts 3 queues attempts 4, which the cap check drops while clearing the flag.
                if (isRetryErrorDomain(error.getDomain())) {
                    set(key, value, attempts + 1, RETRY_ON_FAILURE_DELAY_SECONDS);
                } else {
                    mSetAttributesPending = false;
                }
            }
        });
    }

    /*
     * Handles sending of the fetch attributes API call with useful error
     * handling logic.
     */
    void fetch(Set<String> keys, int delaySec) {
        Message msg = obtainMessage(MSG_FETCH_ATTRIBUTES);
        msg.obj = keys;
        sendMessageDelayed(msg, delaySec * 1000L);
    }

    private static boolean isRetryErrorDomain(MeldelixError.Domain errorDomain) {
        return errorDomain == MeldelixError.Domain.HTTP || errorDomain == MeldelixError.Domain.INTERNAL;
    }

    private void handleFetchAttributes(final Set<String> attributeKeys) {
        // The fetch is re-posted every 20 seconds until the set outcome clears the flag.
        if (mSetAttributesPending) {
            // Wait for any pending set attribute attempt to complete before
            // trying to fetch attributes.
            fetch(attributeKeys, RETRY_ON_FAILURE_DELAY_SECONDS);
            return;
        }

        // Removes other queued fetches so that only the follow-up scheduled by the callbacks below
        // remains.
        removeMessages(MSG_FETCH_ATTRIBUTES);
        mRemoteService.getAttributes(attributeKeys, new GetAttributesListener() {
            @Override
            public void onGetAttributes(Map<String, Object> attrs) {
                mAttributesManager.setLocal(attrs);

                // The next sync runs after the current interval, 8 hours by default, and
                // setPeriodicSyncInterval only affects fetches scheduled after it is called.
                fetch(attributeKeys, mPeriodicSyncInterval);
            }

            @Override
            public void onFailedToGetAttributes(Set<String> keys, MeldelixError error) {
                // A failed fetch waits the full periodic interval rather than the short retry
                // delay, and it uses the keys that the callback reports.
                fetch(keys, mPeriodicSyncInterval);
            }
        });
    }
}
