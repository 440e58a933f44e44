/*
 * Receives Firebase Cloud Messaging callbacks. Messages that the Braze SDK does not consume and
 * that carry data are copied into a Bundle and queued as work for the JobIntentService that the
 * shared FcmManager names. New tokens are stored on that manager together with the current app
 * version code. Both paths need the application instance and an FcmManager, and they report a
 * caught exception when the manager is of another type.
 */
package com.meldelix.wwf3.pushnotification.domain;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.braze.push.BrazeFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.MapUtils;

import java.util.Map;

public class FcmBroadcastReceiver extends FirebaseMessagingService {

    private static final String LOG_TAG = FcmBroadcastReceiver.class.getSimpleName();
    /**
     * Fixed job id passed to enqueueWork; JobIntentService expects the same id on every call for a
     * given service class.
     */
    private static final int FCM_JOB_ID = 30000;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getMessageType();
        // Pushes that Braze handles stop here and never reach FcmIntentService.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            // Handled by Braze SDK
            return;
        }

        Map<String, String> data = remoteMessage.getData();
        if (MapUtils.isEmpty(data)) {
            // Nothing to handle
            return;
        }

        WFApplication app = WFApplication.getInstance();
        // Without an application instance there is no manager to route to, so the message is
        // dropped.
        if (app == null) {
            return;
        }

        PushNotifManager manager = app.getPushNotifManager();
        if (!(manager instanceof FcmManager)) {
            WFApplication.getInstance().caughtException(new IllegalStateException("Trying to use FCM Receiver without using a Fcm Manager"));
            return;
        }

        FcmManager fcmManager = (FcmManager) manager;
        Intent serviceIntent = new Intent(this, fcmManager.getIntentService());

        Bundle bundle = new Bundle();
        // FCM data values are strings, so each one is copied with putString under its original
        // key.
        for (String key : data.keySet()) {
            bundle.putString(key, data.get(key));
        }
        // FcmIntentService reads collapse_key to choose between referral events and game
        // notifications.
        bundle.putString("collapse_key", remoteMessage.getCollapseKey());

        serviceIntent.putExtras(bundle);
        JobIntentService.enqueueWork(this, fcmManager.getIntentService(), FCM_JOB_ID, serviceIntent);
    }

    @Override
    public void onNewToken(String token) {
        WFApplication app = WFApplication.getInstance();
        if (app == null) {
            return;
        }

        PushNotifManager manager = app.getPushNotifManager();
        if (manager == null || !(manager instanceof FcmManager)) {
            app.caughtException(new IllegalStateException("Trying to use FCM Receiver without using a Fcm Manager"));
            return;
        }

        // Storing the version code next to the token lets FcmManager.shouldRegister detect a later
        // app update and request a new token.
        manager.setPushNotifRegistrationId(token);
        manager.setPushNotifAppVersion(ApplicationUtils.getVersionCode(WFApplication.getInstance().getApplicationContext()));
    }
}
