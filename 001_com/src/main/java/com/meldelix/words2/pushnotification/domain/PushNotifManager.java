/*
 * Base for push-notification registration: subclasses implement registering and the support check,
 * while this class keeps the registration state in a private SharedPreferences file and decides
 * when registering is due. The stored state is the registration id, an app version, a count of
 * failed attempts and the earliest time for the next attempt. shouldRegister reads the id and that
 * time, and unregister resets the id, the failed count and the version. Every preference getter
 * and setter is synchronized on the instance.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.CallSuper;

public abstract class PushNotifManager {
    protected static final String LOG_TAG = "PushNotifManager";

    private PushNotifManagerDelegate mDelegate;

    /**
     * The file is opened once in private mode, and every accessor below reads and writes through
     * this handle.
     */
    protected PushNotifManager(Context context)
    {
        mSharedPreferences = context.getSharedPreferences(PUSH_NOTIF_PRERENCES_FILE, Context.MODE_PRIVATE);
    }

    //Delegate methods
    public interface PushNotifManagerDelegate
    {
        public void onRegisterationSuccess();
        public void onRegisterationError(final String error, final int retryAfterSecs);

        public void onError(final String error);
    }

    public void setDelegate(PushNotifManagerDelegate delegate)
    {
        mDelegate = delegate;
    }

    public PushNotifManagerDelegate getDelegate()
    {
        return mDelegate;
    }


    //Functions for registering for push-notifications
    //To be implemented by derived classes
    public abstract void registerPushNotif(Context context);
    public abstract void registerPushNotif(Context context, boolean bForceRegisteration);
    public abstract boolean isPushNotifSupported(Context context);

    /**
     * Overrides must call super so that the stored registration state is cleared.
     */
    @CallSuper
    public void unregister() {
        // Writing null removes the key, so getPushNotifRegistrationId then returns null and
        // shouldRegister returns true.
        setPushNotifRegistrationId(null);
        setPushNotifRegistrationFailedAttempts(0);
        // Integer.MIN_VALUE is also the default that getPushNotifAppVersion returns, so after this
        // the version reads as if it had never been saved.
        setPushNotifAppVersion(Integer.MIN_VALUE);
    }


    protected boolean shouldRegister() {
        // True when no id is stored (null or empty) or when the stored next-attempt time is
        // earlier than now. Because that time defaults to 0, it counts as past until a later time
        // is stored. Example: with an id stored and the next attempt set to now plus 60000 ms,
        // this returns false for a minute and then true.
        return TextUtils.isEmpty(getPushNotifRegistrationId()) || (getPushNotifRegistrationNextAttemptTime() < System.currentTimeMillis());
    }


    public static void logIntent(Intent intent, String str) {

    }

    /**************************************************************************
    * Common functionality: Methods for persisting Push Notif configuration
    */
    //START: COMMON CODE FOR ACCESSING DATA IN PREFERENCES
    private final static String PUSH_NOTIF_REGISTRATION_ID = "PushNotifRegistrationId";
    private final static String PUSH_NOTIF_APP_VERSION = "PUSH_NOTIF_APP_VERSION";
    private final static String PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME = "PushNotifRegistrationNextAttemptTime";
    private final static String PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS = "PushNotifRegistrationFailedAttempts";
    private final static String PUSH_NOTIF_PRERENCES_FILE = "PUSH_NOTIF_PRERENCES_FILE";

    private final SharedPreferences mSharedPreferences;

    public synchronized String getPushNotifRegistrationId()
    {
        return mSharedPreferences.getString(PUSH_NOTIF_REGISTRATION_ID, null);
    }

    public synchronized void setPushNotifRegistrationId(String newValue)
    {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(PUSH_NOTIF_REGISTRATION_ID, newValue);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getter sees the new value before the write finishes.
        editor.apply();
    }

    protected synchronized int getPushNotifAppVersion() {
        return  mSharedPreferences.getInt(PUSH_NOTIF_APP_VERSION, Integer.MIN_VALUE);
    }

    protected synchronized void setPushNotifAppVersion(int newValue) {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PUSH_NOTIF_APP_VERSION, newValue);
        editor.apply();
    }

    protected synchronized long getPushNotifRegistrationNextAttemptTime()
    {
        return mSharedPreferences.getLong(PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME, 0);
    }

    public synchronized void setPushNotifRegistrationNextAttemptTime(long newValue)
    {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME, newValue);
        editor.apply();
    }

    public synchronized int getPushNotifRegistrationFailedAttempts()
    {
        return mSharedPreferences.getInt(PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS, 0);
    }

    public synchronized void setPushNotifRegistrationFailedAttempts(int newValue)
    {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS, newValue);
        editor.apply();
    }
    //END
}
