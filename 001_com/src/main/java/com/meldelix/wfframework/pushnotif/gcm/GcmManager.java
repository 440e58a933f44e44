package com.meldelix.wfframework.pushnotif.gcm;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.UserPreferences;
import com.meldelix.wfframework.pushnotif.PushNotifManager;
import com.meldelix.wfframework.pushnotif.c2dm.C2dmReceiver;
import com.meldelix.wwf2.free.RegisterPushNotifAsyncTask;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * GCM-based manager. Registration runs as a background task, and C2dmReceiver is disabled so only
 * one receiver handles pushes.
 */
@Singleton
public class GcmManager extends PushNotifManager {

    private static final String logTag = GcmManager.class.getSimpleName();

    // we only want to notify about each error once - this won't be persisted
    private boolean errorNotified = false;
    /**
     * Paired with errorNotified to notify about each error code once per process lifetime.
     */
    private int lastErrorCode = 0;

    private NotificationManager notificationManager;

    private GoogleCloudMessaging cloudMessaging;

    // Accessors used by the registration task
    public static GoogleCloudMessaging getCloudMessaging(GcmManager manager) {
        return manager.cloudMessaging;
    }

    public static String getGcmSender(GcmManager manager) {
        // The manager argument is ignored; the sender comes from the application.
        return WFApplication.getInstance().getGcmSender();
    }

    public static void storeAppVersion(GcmManager manager, int version) {
        manager.setPushNotifAppVersion(version);
    }

    public static void resetAppVersion(GcmManager manager, int version) {
        // MIN_VALUE never equals a real version code, so shouldRegister returns true afterwards.
        manager.setPushNotifAppVersion(Integer.MIN_VALUE);
    }

    /**
     * Initialize GCM and notifications manager
     */
    @Inject
    GcmManager(@Named("application_context") Context context,
               NotificationManager notificationManager) {
        super(context);
        this.notificationManager = notificationManager;
    }

    @Override
    public void registerPushNotif(Context context) {
        registerPushNotif(context, false);
    }

    @Override
    public void registerPushNotif(Context context, boolean force) {
        // When support is missing, force is ignored and nothing happens.
        if (isPushNotifSupported(context)) {
            // Created lazily and reused. unregister clears it, so the next registration creates it
            // again.
            if (cloudMessaging == null) {
                cloudMessaging = GoogleCloudMessaging.getInstance(context);
            }

            if (force || shouldRegister()) {
                // set our C2DmBroadcastReceiver as disabled (in case it was enables)
                ComponentName c2dmComponent = new ComponentName(context, C2dmReceiver.class);
                context.getPackageManager().setComponentEnabledSetting(c2dmComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

                // Let's register at the push notif servers
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        new RegisterPushNotifAsyncTask(GcmManager.this, (byte) 0).execute(new Void[0]);
                    }
                });
            }
        }
    }

    @Override
    public void unregister() {
        super.unregister();
        if (cloudMessaging != null) {
            try {
                // Network failures are reported but do not stop cloudMessaging from being cleared.
                cloudMessaging.unregister();
            } catch (IOException ex) {
                WFApplication.getInstance().caughtException(ex);
            }
        }
        cloudMessaging = null;
    }

    @Override
    protected boolean requiresRegistrationReceiver() {
        // GCM delivery goes through GcmBroadcastReceiver, so no registration receiver is needed.
        return false;
    }

    @Override
    public boolean isPushNotifSupported(Context context) {
        boolean playServicesRequired = true;

        int playServicesResult = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        // Support is still reported when an update is required; any other non-success result
        // disables push.
        if (playServicesResult != ConnectionResult.SUCCESS && playServicesResult != ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            playServicesRequired = false;

            if (getDelegate() != null) {
                // With a delegate, the delegate gets the error and no local notification is
                // posted.
                getDelegate().onError(String.valueOf(playServicesResult));
            } else if (GooglePlayServicesUtil.isUserRecoverableError(playServicesResult)) {

                // only post the notification if it wasn't posted for this error before
                if (!errorNotified || lastErrorCode != playServicesResult) {
                    errorNotified = true;
                    lastErrorCode = playServicesResult;

                    // get user preferences
                    UserPreferences preferences = WFApplication.getInstance().getUserCenter().getUserPreferences();

                    if (preferences.areNotificationsEnabled()) {
                        // Other local notifications are cleared before the error notification is
                        // posted.
                        notificationManager.clearLocalNotifications();
                        // build the notification
                        final String contentTitle = context.getString(R.string.pn_error_title);
                        final String contentText = context.getString(R.string.pn_error_mesasge);
                        final PendingIntent contentIntent = GooglePlayServicesUtil.getErrorPendingIntent(playServicesResult, context, 0);
                        notificationManager.postLocalNotification(
                                context,
                                lastErrorCode,
                                R.drawable.notification_icon,
                                null,
                                contentTitle,
                                contentText,
                                contentIntent,
                                null,
                                preferences.isNotificationVibrationEnabled(),
                                Uri.parse(preferences.getNotificationRingetoneUri()),
                                true,
                                0
                        );
                    }
                }
            }
        }

        // Both the Play Services check and the base class check must pass.
        return playServicesRequired && super.isPushNotifSupported(context);
    }

    @Override
    public synchronized boolean shouldRegister() {
        // register if the base class requires it, or if the app version has changed
        return super.shouldRegister() || getPushNotifAppVersion() != ApplicationUtils.getVersionCode(WFApplication.getInstance().getApplicationContext());
    }

    public Class<? extends IntentService> getIntentService() {
        return GcmIntentService.class;
    }

    @Override
    protected boolean checkInstallationSource() {
        WFApplication.InstallationSource installationSource = WFApplication.getInstance().getAppSku().getInstallationSource();
        return installationSource == WFApplication.InstallationSource.GooglePlayStore || installationSource == WFApplication.InstallationSource.AmazonAppstore;
    }
}
