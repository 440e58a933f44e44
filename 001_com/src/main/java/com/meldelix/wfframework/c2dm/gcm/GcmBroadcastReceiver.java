/*
 * Forwards push broadcasts to the GCM manager's service while holding a wake lock, but only when
 * the active push manager is a GcmManager; otherwise it throws IllegalStateException.
 */
package com.meldelix.wfframework.c2dm.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.meldelix.wwf2.free.FrameworkCenter;
import com.meldelix.wwf2.free.GcmManager;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Hand the intent to the GCM manager's service while holding a wake lock.
        if (FrameworkCenter.getInstance().getPushManager() instanceof GcmManager) {
            ComponentName comp = new ComponentName(context.getPackageName(), GcmManager.getServiceClass().getName());
            // The original intent is retargeted to the service component, so its extras arrive
            // unchanged, and the wake lock stays held until the service completes the wakeful
            // intent.
            startWakefulService(context, (intent.setComponent(comp)));
            setResultCode(Activity.RESULT_OK);
        } else {
            throw new IllegalStateException("Trying to use GCM Receiver without using a Gcm Manager");
        }
    }
}
