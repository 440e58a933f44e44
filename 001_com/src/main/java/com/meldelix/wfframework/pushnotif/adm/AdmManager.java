/*
 * Amazon-specific push manager, created once through injection with the application context. It
 * starts ADM registration only when the device, install source, receivers and ADM library all
 * pass. Registration then runs only when forced or when no id is stored and the retry time has
 * passed. The stored id and retry time are shared through the base class preferences, which
 * ADMService updates.
 */
package com.meldelix.wfframework.pushnotif.adm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.amazon.device.messaging.ADM;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFApplication.InstallationSource;
import com.meldelix.wfframework.pushnotif.PushNotifManager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class AdmManager extends PushNotifManager {

    @Inject
    AdmManager(@Named("application_context") Context context) {
        super(context);
    }

    @Override
    public boolean shouldRegister() {
        // Both must hold: with a stored id this is false whatever the time, and with no id and the
        // default next attempt time of 0 it is true.
        return TextUtils.isEmpty(this.getPushNotifRegistrationId())
                && this.getPushNotifRegistrationNextAttemptTime() < System
                        .currentTimeMillis();
    }

    @Override
    public void registerPushNotif(Context context, boolean force) {
        ADM adm = new ADM(context);
        if (this.isPushNotifSupported(context)) {
            // force skips the stored-state check but not the support check, so an unsupported
            // device never registers.
            if (force || this.shouldRegister()) {
                // Registration is asynchronous, and ADMService receives its result in onRegistered
                // or onRegistrationError.
                adm.startRegister();
            }
        }
    }

    @Override
    public void registerPushNotif(Context context) {
        this.registerPushNotif(context, false);
    }

    @Override
    public boolean requiresRegistrationReceiver() {
        // Makes the base receiver check also look for a registration receiver.
        return true;
    }

    @Override
    public boolean checkInstallationSource() {
        // Only an Amazon Appstore install counts, in place of the Google Play check in the base
        // class.
        return WFApplication.getInstance().getAppSku().getInstallationSource() == InstallationSource.AmazonAppstore;
    }

    @Override
    public boolean isPushNotifSupported(Context context) {
        // Needs API level 15 or higher. The checks short-circuit, so the library probe runs only
        // after the others pass. Unlike the base chain, this one does not call
        // hasPushNotifPermissions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
                && this.checkInstallationSource()
                && this.isReceiverRegistered(context)
                && isADMLibraryAvailable();
    }

    /**
     * Methods used to check if ADM libraries are available on a device.
     * @return boolean indicating if ADM libraries are available
     */
    private static boolean isADMLibraryAvailable() {
        boolean hasADMClasses = false;
        try {
            // Loading the class by name reports a missing library as a ClassNotFoundException
            // instead of an error at the first direct use.
            Class.forName("com.amazon.device.messaging.ADM");
            hasADMClasses = true;
        } catch (ClassNotFoundException e) {
            // No Adm Classes found.
        }
        return hasADMClasses;
    }

    /**
     * Methods used to check if push notification are supported in the app provided.
     * @return boolean indicating if all permissions necessary for push notifications are set correctly
     */
    @Override
    public boolean hasPushNotifPermissions(Context context) {
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        // Both the ADM receive permission and the package-scoped ADM message permission must be
        // granted; if the first is denied, the second is not checked.
        int hasPerm = pm.checkPermission("com.amazon.device.messaging.permission.RECEIVE", packageName);
        if (hasPerm == PackageManager.PERMISSION_GRANTED) {
            hasPerm = pm.checkPermission(packageName + ".permission.RECEIVE_ADM_MESSAGE",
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
    @Override
    public boolean isReceiverRegistered(Context context) {
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();

        Intent messageIntent = new Intent("com.amazon.device.messaging.intent.RECEIVE");
        messageIntent.addCategory(packageName);
        Intent registrationIntent = new Intent("com.amazon.device.messaging.intent.REGISTRATION");
        registrationIntent.addCategory(packageName);

        // Both queries always run, and both the message receiver and the registration receiver
        // must resolve for the package.
        List<ResolveInfo> recoverList = pm.queryBroadcastReceivers(messageIntent, 0);
        List<ResolveInfo> registrationList = pm.queryBroadcastReceivers(registrationIntent, 0);
        return !recoverList.isEmpty() && !registrationList.isEmpty();
    }
}
