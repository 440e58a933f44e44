/*
 * Stores push-notification registration state (token, failed-attempt count, next retry time and
 * app version) in a private SharedPreferences file, and leaves the platform-specific registration
 * and support checks to subclasses. The getters and setters are synchronized on the manager, and
 * writes use apply(), so a new value is visible in memory at once while the disk write happens
 * later. shouldRegister combines the token and the retry time. Storing a token that differs from
 * the old one posts PN_TOKEN_CHANGED on the EventBus, and unregister resets the stored state.
 */
package com.meldelix.wwf3.pushnotification.domain;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.CallSuper;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;

public abstract class PushNotifManager {
    private static final String PUSH_NOTIF_REGISTRATION_ID = "PushNotifRegistrationId";
    private static final String PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS = "PushNotifRegistrationFailedAttempts";
    private static final String PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME = "PushNotifRegistrationNextAttemptTime";
    private static final String PUSH_NOTIF_APP_VERSION = "PUSH_NOTIF_APP_VERSION";
    private static final String PUSH_NOTIF_PRERENCES_FILE = "PUSH_NOTIF_PRERENCES_FILE";

    public static final String LOG_TAG = "PushNotifManager";

    /**
     * Stays null until setDelegate is called, and is not guarded by the lock the preference
     * accessors use.
     */
    private PushNotifManagerDelegate mDelegate;
    private final SharedPreferences mSharedPreferences;

    public PushNotifManager(Context context) {
        mSharedPreferences = context.getSharedPreferences(PUSH_NOTIF_PRERENCES_FILE,
                Context.MODE_PRIVATE);
    }

    public abstract void registerPushNotif(Context context);

    public abstract void registerPushNotif(Context context, boolean force);

    public static void logIntent(Intent intent, String log) {
    }

    public PushNotifManagerDelegate getDelegate() {
        return this.mDelegate;
    }

    public synchronized int getPushNotifAppVersion() {
        // Integer.MIN_VALUE means no version was ever stored, or that unregister has reset it.
        return this.mSharedPreferences.getInt(PUSH_NOTIF_APP_VERSION, Integer.MIN_VALUE);
    }

    public synchronized int getPushNotifRegistrationFailedAttempts() {
        return this.mSharedPreferences.getInt(PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS, 0);
    }

    public synchronized String getPushNotifRegistrationId() {
        return this.mSharedPreferences.getString(PUSH_NOTIF_REGISTRATION_ID, null);
    }

    public synchronized long getPushNotifRegistrationNextAttemptTime() {
        // A default of 0 is always in the past, so a missing retry time makes shouldRegister
        // return true.
        return this.mSharedPreferences.getLong(PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME, 0);
    }

    public void setDelegate(PushNotifManagerDelegate delegate) {
        this.mDelegate = delegate;
    }

    public synchronized void setPushNotifAppVersion(int appVersion) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putInt(PUSH_NOTIF_APP_VERSION, appVersion);
        editor.apply();
    }

    public synchronized void setPushNotifRegistrationFailedAttempts(int failedAttempts) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putInt(PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS, failedAttempts);
        editor.apply();
    }

    public synchronized void setPushNotifRegistrationId(String registrationId) {
        // The old token has to be read before the overwrite so the comparison below sees the
        // previous value.
        String token = getPushNotifRegistrationId();

        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putString(PUSH_NOTIF_REGISTRATION_ID, registrationId);
        editor.apply();

        // TextUtils.equals treats two nulls as equal, so clearing an already-null token posts no
        // event, while null to "abc" or "abc" to null does.
        if(!TextUtils.equals(token, registrationId)) {
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.PN_TOKEN_CHANGED));
        }
    }

    public synchronized void setPushNotifRegistrationNextAttemptTime(long nextAttemptTime) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putLong(PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME, nextAttemptTime);
        editor.apply();
    }

    public boolean shouldRegister() {
        // True when the token is null or empty, or when the retry time has passed. For example, a
        // stored token with a next attempt time of 0 still returns true, so it returns false only
        // for a non-empty token with a future retry time.
        return (TextUtils.isEmpty(getPushNotifRegistrationId())) || (getPushNotifRegistrationNextAttemptTime() < System.currentTimeMillis());
    }

    /**
     * Overrides must call this so the stored token, attempt count and version are reset. The next
     * attempt time is left unchanged.
     */
    @CallSuper
    public void unregister() {
        // Clearing a non-null token here also posts PN_TOKEN_CHANGED.
        setPushNotifRegistrationId(null);
        setPushNotifRegistrationFailedAttempts(0);
        setPushNotifAppVersion(Integer.MIN_VALUE);
    }

    public abstract boolean isPushNotifSupported(Context context);

    public interface PushNotifManagerDelegate {
        void onError(String message);

        void onRegistrationError(String message, int errorCode);

        void onRegistrationSuccess();
    }
}
