/*
 * Fans an incoming broadcast out to other receivers, one per meta-data entry on this receiver's
 * manifest declaration. Each receiver is created by reflection and called synchronously with the
 * same context and intent.
 */
package com.meldelix.wwf3.analytics.domain;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Set;

public class InstallReferrerReceiver extends BroadcastReceiver {
    public static final String TAG = InstallReferrerReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent startIntent) {
        try {
            ActivityInfo app = context.getPackageManager().getReceiverInfo(new ComponentName(context, getClass().getName()), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            Set<String> keyset = bundle.keySet();
            // Forward the broadcast to every receiver class listed in this receiver's meta-data
            for (String key : keyset) {
                // Each meta-data value must name a BroadcastReceiver class with a public
                // no-argument constructor. Bundle key order is unspecified, so the call order is
                // too.
                BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(bundle.getString(key)).newInstance();
                receiver.onReceive(context, startIntent);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException | IllegalAccessException
                | InstantiationException e) {
            // The try wraps the whole loop, so the first failing class stops forwarding to the
            // remaining ones.
            e.printStackTrace();
        }
    }
}
