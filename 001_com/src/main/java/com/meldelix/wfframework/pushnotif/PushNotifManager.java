package com.meldelix.wfframework.pushnotif;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFApplication.InstallationSource;

/**
 * PushNotifManager - Abstract Manager class to create and manage pushnotif registration.
 * 
 */
public abstract class PushNotifManager {

    protected static final String LOG_TAG = PushNotifManager.class.getSimpleName();
    
    private static final String PUSH_NOTIF_APP_VERSION =
            "PUSH_NOTIF_APP_VERSION";
    private static final String PUSH_NOTIF_PRERENCES_FILE =
            "PUSH_NOTIF_PRERENCES_FILE";
    private static final String PUSH_NOTIF_REGISTRATION_ID =
            "PushNotifRegistrationId";
    private static final String PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME =
            "PushNotifRegistrationNextAttemptTime";
    private static final String PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS =
            "PushNotifRegistrationFailedAttempts";

    // Delegate used to return registration status information
    private PushNotifManagerDelegate mDelegate;

    private final SharedPreferences mSharedPreferences;

    /**
     * Constructor.
     * 
     * @param context
     *            Context to create the object with.
     */
    protected PushNotifManager(Context context) {
        this.mSharedPreferences = context.getSharedPreferences(
                PUSH_NOTIF_PRERENCES_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Set the delegate to use with the class.
     * 
     * @param delegate
     *            PushNotifManagerDelegate delegate to register with the class.
     */
    public void setDelegate(PushNotifManagerDelegate delegate) {
        this.mDelegate = delegate;
    }

    /**
     * Get the status delegate currently used by the class.
     * 
     * @return PushNotifManagerDelegate currently registered with the class.
     */
    public PushNotifManagerDelegate getDelegate() {
        return this.mDelegate;
    }

    /**
     * Register for push notifications.
     * 
     * @param context
     *            Context to use when registering the push
     * @param force
     *            boolean Whether we should force the c2dm registration or not.
     */
    public abstract void registerPushNotif(Context context, boolean force);

    /**
     * Register for push notifications.
     * 
     * @param context
     *            Context to use when registering the push
     */
    public abstract void registerPushNotif(Context context);

    /**
     * Clears the stored registration id and failure count, and sets the stored app version back to
     * Integer.MIN_VALUE, the same value getPushNotifAppVersion returns when nothing was stored.
     * The next-attempt time is left as it was.
     */
    public void unregister() {
        setPushNotifRegistrationId(null);
        setPushNotifRegistrationFailedAttempts(0);
        setPushNotifAppVersion(Integer.MIN_VALUE);
    }

    /**
     * Method to determine if we should attempt to register for pushnotifs.
     * 
     * @return Whether a registration attempt should be made.
     */
    public boolean shouldRegister() {
        // Registers when there is no stored id (null or empty) or when the next-attempt time has
        // passed. With the default time of 0 the second check is always true, so by default this
        // returns true whenever it is called. AdmManager changes the || to &&.
        return TextUtils.isEmpty(this.getPushNotifRegistrationId())
                || this.getPushNotifRegistrationNextAttemptTime() < System
                        .currentTimeMillis();
    }

    /**
     * Checks whether PushNotifs are supported, or not.
     * 
     * @param context
     *            Context to use in checking whether pushnotifs are supported.
     * @return Whether push notifications are supported.
     */
    public boolean isPushNotifSupported(Context context) {
        // Each check runs only if the one before it passed, so receiver lookups happen only on
        // Froyo or higher with a Play Store install and both permissions granted.
        return CurrentDevice.isFroyoOrHigher() && this.checkInstallationSource()
                && this.hasPushNotifPermissions(context)
                && this.isReceiverRegistered(context);
    }

    /**
     * Check whether the application was installed via Google Play or not.
     *
     * @return whether the application was installed from Google Play.
     */
    protected boolean checkInstallationSource() {
        return WFApplication.getInstance().getAppSku().getInstallationSource() == InstallationSource.GooglePlayStore;
    }

    /**
     * Methods used to check if push notification are supported in the app provided.
     * @return boolean indicating if all permissions necessary for push notifications are set correctly
     */
    public boolean hasPushNotifPermissions(Context context) {
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        // Both the C2DM RECEIVE permission and the package's own C2D_MESSAGE permission must be
        // granted. If either is missing, this returns false.
        int hasPerm = pm.checkPermission("com.google.android.c2dm.permission.RECEIVE", packageName);
        if (hasPerm == PackageManager.PERMISSION_GRANTED) {
            hasPerm = pm.checkPermission(packageName + ".permission.C2D_MESSAGE",
            packageName);
            if (hasPerm == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Methods used to check if push notification are supported in the app provided.
     * @return boolean indicating if all registrations necessary for push notifications are set correctly
     */
    public boolean isReceiverRegistered(Context context) {
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();

        // Adding the package name as a category limits the query to receivers declared for this
        // package's messages.
        Intent messageIntent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        messageIntent.addCategory(packageName);
        if (pm.queryBroadcastReceivers(messageIntent, 0).isEmpty()) {
            return false;
        }

        // The REGISTRATION receiver is checked only when the subclass asks for it. The RECEIVE
        // receiver is always required.
        if (this.requiresRegistrationReceiver()) {
            Intent registrationIntent = new Intent("com.google.android.c2dm.intent.REGISTRATION");
            registrationIntent.addCategory(packageName);
            if (pm.queryBroadcastReceivers(registrationIntent, 0).isEmpty()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Used to indicate if registration receiver should be checked when validating push notifications.
     * @return boolean indicating whether to check registration receiver
     */
    protected abstract boolean requiresRegistrationReceiver();

    /**
     * All preference accessors are synchronized on this instance. Writes use apply(), which
     * updates memory at once and saves to disk asynchronously, so a read right after a set sees
     * the new value.
     */
    public synchronized String getPushNotifRegistrationId() {
        // Returns null when no id has been stored or after unregister().
        return this.mSharedPreferences.getString(PUSH_NOTIF_REGISTRATION_ID,
                null);
    }

    public synchronized void setPushNotifRegistrationId(String regId) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putString(PUSH_NOTIF_REGISTRATION_ID, regId);
        editor.apply();
    }

    protected synchronized int getPushNotifAppVersion() {
        // Integer.MIN_VALUE means no app version has been recorded.
        return this.mSharedPreferences.getInt(PUSH_NOTIF_APP_VERSION,
                Integer.MIN_VALUE);
    }

    protected synchronized void setPushNotifAppVersion(int appVersion) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putInt(PUSH_NOTIF_APP_VERSION, appVersion);
        editor.apply();
    }

    protected synchronized long getPushNotifRegistrationNextAttemptTime() {
        // The default of 0 puts the next attempt in the past, so the time check in shouldRegister
        // passes until a failure sets a later time.
        return this.mSharedPreferences.getLong(
                PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME, 0);
    }

    public synchronized void setPushNotifRegistrationNextAttemptTime(
            long nextAttemptTime) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putLong(PUSH_NOTIF_REGISTRATION_NEXT_ATTEMPT_TIME,
                nextAttemptTime);
        editor.apply();
    }

    public synchronized int getPushNotifRegistrationFailedAttempts() {
        return this.mSharedPreferences.getInt(
                PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS, 0);
    }

    public synchronized void setPushNotifRegistrationFailedAttempts(
            int attempts) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putInt(PUSH_NOTIF_REGISTRATION_FAILED_ATTEMPTS, attempts);
        editor.apply();
    }

    /**
     * Delegate use to call back different asynchronous actions.
     */
    public interface PushNotifManagerDelegate {
        /**
         * Method used to return the status of c2dm registration to the
         * delegate.
         */
        public void onRegisterationSuccess();

        /**
         * Method used to return information on a registration failure to the
         * delegate.
         * 
         * @param errorCode
         *            Error code for the failure.
         * @param numFailures
         *            Number of consecutive failed registration attempts.
         */
        public void onRegisterationError(String errorCode, int numFailures);
        public void onError(String errorCode);
    }
}
