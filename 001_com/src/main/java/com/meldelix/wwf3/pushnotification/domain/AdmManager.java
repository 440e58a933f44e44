/*
 * Implements PushNotifManager on top of Amazon Device Messaging. isPushNotifSupported requires, in
 * order, an Amazon Appstore install source, both ADM receive permissions granted to this package,
 * broadcast receivers for the ADM receive and registration intents, and the ADM class on the
 * classpath. Registration then starts only when forced, or when no id is stored and the backoff
 * time that ADMService sets has passed.
 */
package com.meldelix.wwf3.pushnotification.domain;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.amazon.device.messaging.ADM;
import com.meldelix.wwf3.WFApplication;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class AdmManager extends PushNotifManager {

    @Inject
    public AdmManager(@Named("application_context") Context context) {
        super(context);
    }

    private boolean checkInstallationSource() {
        WFApplication application = WFApplication.getInstance();
        return application.getAppSku().getInstallationSource() == WFApplication.InstallationSource.AmazonAppstore;
    }

    private boolean hasPushNotifPermissions(Context applicationContext) {
        String packageName = applicationContext.getPackageName();
        PackageManager packageManager = applicationContext.getPackageManager();
        // Both the library's RECEIVE permission and the package-specific permission must be
        // granted; the latter's name is built as <package>.permission.RECEIVE_ADM_MESSAGE.
        return packageManager.checkPermission("com.amazon.device.messaging.permission.RECEIVE",
                                              packageName) == PackageManager.PERMISSION_GRANTED
               &&
               packageManager.checkPermission(packageName + ".permission.RECEIVE_ADM_MESSAGE",
                                              packageName) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Looks the ADM class up by name and returns false when it cannot be loaded.
     */
    private static boolean isADMLibraryAvailable() {
        try {
            Class.forName("com.amazon.device.messaging.ADM");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private boolean isReceiverRegistered(Context applicationContext) {
        String packageName = applicationContext.getPackageName();
        PackageManager packageManager = applicationContext.getPackageManager();

        Intent receiveIntent = new Intent("com.amazon.device.messaging.intent.RECEIVE");
        // The package name is added as a category so that only receivers filtering for this app's
        // ADM intents are found.
        receiveIntent.addCategory(packageName);
        Intent registrationIntent = new Intent("com.amazon.device.messaging.intent.REGISTRATION");
        registrationIntent.addCategory(packageName);

        List<ResolveInfo> receiveReceivers = packageManager.queryBroadcastReceivers(receiveIntent, 0);
        List<ResolveInfo> registrationReceivers = packageManager.queryBroadcastReceivers(registrationIntent, 0);
        // Receivers for both the receive and the registration intents must be declared; one alone
        // is not enough.
        return !receiveReceivers.isEmpty() && !registrationReceivers.isEmpty();
    }

    @Override
    public boolean isPushNotifSupported(Context applicationContext) {

        // Checks stop at the first failure, so the later ones, including the class lookup, run
        // only for Amazon Appstore installs that have the permissions and receivers.
        if (!checkInstallationSource())
            return false;

        if (!hasPushNotifPermissions(applicationContext))
            return false;

        if (!isReceiverRegistered(applicationContext))
            return false;

        if (!isADMLibraryAvailable())
            return false;

        return true;
    }

    @Override
    public void registerPushNotif(Context applicationContext, boolean forceRegister) {

        ADM adm = new ADM(applicationContext);
        if (!isPushNotifSupported(applicationContext))
            return;

        // forceRegister bypasses shouldRegister, so neither a stored id nor a pending backoff time
        // stops startRegister.
        if (forceRegister || shouldRegister())
            adm.startRegister();
    }

    @Override
    public boolean shouldRegister() {
        // True only when no registration id is stored and the next attempt time is already in the
        // past; after one ADMService failure, for example, it stays false for seven days.
        return android.text.TextUtils.isEmpty(getPushNotifRegistrationId()) &&
               getPushNotifRegistrationNextAttemptTime() < System.currentTimeMillis();
    }

    @Override
    public void registerPushNotif(Context applicationContext) {
        registerPushNotif(applicationContext, false);
    }
}
