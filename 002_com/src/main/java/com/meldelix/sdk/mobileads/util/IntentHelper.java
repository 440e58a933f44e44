package com.meldelix.sdk.mobileads.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class IntentHelper {
    
    private final static String LOG_TAG = IntentHelper.class.getSimpleName();

    public static boolean launchBrowser(final Context context, final String url) {
        boolean didActuallyStartIntent = false;
        try {
            // Null or empty URLs are ignored and the method returns false without touching the
            // context.
            if (url != null && url.length() != 0) {
                // Lower case the scheme
                int firstColon = url.indexOf(":");
                String finalUrl = url;
                if (firstColon > 0) {
                    final String scheme = url.substring(0, firstColon).toLowerCase();
                    finalUrl = scheme + url.substring(firstColon);
                }
                
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets this start from a non-Activity context such as the application
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(finalUrl));
                // Any failure here, such as no activity to handle the URL, is swallowed, and the
                // method returns false.
                context.startActivity(intent);
                didActuallyStartIntent = true;
            }
        }
        catch (Exception e) {
        }

        return didActuallyStartIntent;
    }
    /**
     * Tries to launch another application, sends Intent to Android. No error is returned if we are not able to send the intent. 
     * @param context - Any Context object.
     * @param applicationPackage - Package/Application identifier.
     */
    public static void launchApplication(final Context context, final String applicationPackage) {
        try {
            if (!TextUtils.isEmpty(applicationPackage)) {
                //applicationPackage - Full package name (for example, "com.google.app.MyApp").
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(applicationPackage);
                // getLaunchIntentForPackage returns null for a package without a launcher entry;
                // the resulting exception is swallowed like any other.
                context.startActivity(launchIntent);
            }
        } catch (final Exception e) {
        }
    }
    
}
