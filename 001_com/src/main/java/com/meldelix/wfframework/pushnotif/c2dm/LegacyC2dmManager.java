/*
 * Push notification manager for the legacy C2DM service, injected as a singleton. Registering
 * enables C2dmReceiver and disables GcmBroadcastReceiver, so only the C2DM receiver stays active.
 * It then sends a REGISTER request to the C2DM service. The registration id is not returned here;
 * it arrives later as a REGISTRATION broadcast that C2dmReceiver stores.
 */
package com.meldelix.wfframework.pushnotif.c2dm;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.pushnotif.PushNotifManager;
import com.meldelix.wfframework.pushnotif.gcm.GcmBroadcastReceiver;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class LegacyC2dmManager extends PushNotifManager {
    /**
     * Initialize c2dm
     */
    @Inject
    LegacyC2dmManager(@Named("application_context") Context context) {
        super(context);
    }

    @Override
    public void registerPushNotif(Context context, boolean force) {
        // Without push support, or without force and a positive shouldRegister(), nothing happens,
        // and the receivers' enabled states are left as they were.
        if (isPushNotifSupported(context) && (force || shouldRegister())) {
            // set our GCM broadcast reciever as disabled (in case it was enables)
            ComponentName gcmComponent = new ComponentName(context, GcmBroadcastReceiver.class);
            // DONT_KILL_APP lets the running process survive the component state change.
            context.getPackageManager().setComponentEnabledSetting(gcmComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

            // set our C2DmBroadcastReceiver as enabled
            final ComponentName c2dmComponent = new ComponentName(context, C2dmReceiver.class);
            context.getPackageManager().setComponentEnabledSetting(c2dmComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

            // Let's register at the push notif servers
            Intent regIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
            regIntent.setPackage("com.google.android.c2dm");
            // The C2DM REGISTER request expects an app extra holding a PendingIntent that
            // identifies the calling package.
            regIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
            regIntent.putExtra("sender", "push.sender@mail.example");
            context.startService(regIntent);
        }
    }

    @Override
    public void registerPushNotif(Context context) {
        registerPushNotif(context, false);
    }

    @Override
    protected boolean requiresRegistrationReceiver() {
        // True because, unlike GcmManager, the id comes back through a broadcast handled by
        // C2dmReceiver.
        return true;
    }

    @Override
    protected boolean checkInstallationSource() {
        WFApplication.InstallationSource installationSource = WFApplication.getInstance().getAppSku().getInstallationSource();
        // Only Play Store and Amazon Appstore installs pass; any other source, null included,
        // gives false.
        return installationSource == WFApplication.InstallationSource.GooglePlayStore || installationSource == WFApplication.InstallationSource.AmazonAppstore;
    }
}
