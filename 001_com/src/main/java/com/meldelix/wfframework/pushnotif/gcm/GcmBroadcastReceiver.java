package com.meldelix.wfframework.pushnotif.gcm;

import android.app.Activity;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;


/**
 * GCM broadcast receiver
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // get the push notification manager, which provides the service class (the running
        // Application is the wwf3 generation's)
        Object manager = com.meldelix.wwf3.WFApplication.getInstance().getPushNotifManager();
        // Any other manager type is reported and the intent is dropped without starting a service.
        if (manager instanceof GcmManager) {
            // start the service, keeping the device awake while processing (wake lock from the receiver will be carried over to the service)
            final Class<? extends IntentService> serviceClass = ((GcmManager)manager).getIntentService();
            // The service class comes from the manager, so a manager subclass can redirect
            // processing.
            final ComponentName componentName = new ComponentName(context.getPackageName(), serviceClass.getName());
            // setComponent changes the received intent itself rather than a copy.
            final Intent expandedIntent = intent.setComponent(componentName);
            // Holds a wake lock until the service calls completeWakefulIntent.
            startWakefulService(context, expandedIntent);
            // tell the system the result was handled
            setResultCode(Activity.RESULT_OK);
        } else {
            com.meldelix.wwf3.WFApplication.getInstance().caughtException(new IllegalStateException("Trying to use GCM Receiver without using a Gcm Manager"));
        }
    }
}
