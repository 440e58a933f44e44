/*
 * Records install referral broadcasts in the private preferences file "InstallReferrer". Each
 * broadcast sets the "referrer_received" flag. A non-empty "referrer" extra is also saved under
 * "install_referrer". The static getter reads that key back from the same file, so the file name
 * and key must match on both sides.
 */
package com.meldelix.sdk.installtracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

public class ReferralReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        //Save that we received a referral
        SharedPreferences preferences = context.getSharedPreferences("InstallReferrer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        if (editor != null) {
            editor.putBoolean("referrer_received", true);
            // commit() writes synchronously, so the flag is on disk before the referrer is read
            // from the intent.
            editor.commit();
        }

        //Store the referrer string so it can be read later
        String referrer = intent.getStringExtra("referrer");

        // A missing or empty extra leaves any previously stored referrer untouched, and only a log
        // line is written.
        if (referrer != null && (!TextUtils.isEmpty(referrer))) {
            Log.d("InstallTrackerReferralReceiver", " Received " + referrer);

            // This opens the same file as the flag above, so both values end up in one store.
            SharedPreferences referrerPreferences = context.getSharedPreferences("InstallReferrer", Context.MODE_PRIVATE);
            SharedPreferences.Editor referrerEditor = referrerPreferences.edit();

            if (referrerEditor != null) {
                referrerEditor.putString("install_referrer", referrer);
                referrerEditor.commit();
            }
        } else {
            Log.d("InstallTrackerReferralReceiver", " No referer passed");
        }
    }

    /*
        Helper for getting the stored install referrer
     */
    public static String getInstallReferrer(Context context) {
        final SharedPreferences referrerPreferences =
            context.getSharedPreferences("InstallReferrer", Context.MODE_PRIVATE);
        // Returns an empty string until a broadcast with a non-empty referrer has been received.
        return referrerPreferences.getString("install_referrer", "");
    }
}
