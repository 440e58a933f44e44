/*
 * Opens a URL string in whatever app handles it, by lowercasing the scheme and sending an
 * ACTION_VIEW intent.
 */
package com.meldelix.sdk.mobileads.mraid.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class URLRedirect {
    private static final String LOG_TAG = URLRedirect.class.getSimpleName();

    private String mURL;

    /**
     * The URL is kept as given and is normalised only when open runs.
     */
    public URLRedirect(String value) {
        mURL = value;
    }

    /**
     * Returns false when the URL is null or empty, or when any exception is thrown, such as no
     * activity being able to handle the intent.
     */
    public boolean open(Context context) {
        boolean success = false;

        try {
            if (!TextUtils.isEmpty(mURL)) {
                int index = mURL.indexOf(":");

                if (index > 0) {
                    mURL = mURL.substring(0, index).toLowerCase(Locale.US) + mURL.substring(index);
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);

                // Starting an activity from a non-Activity context needs this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.setData(Uri.parse(mURL));

                context.startActivity(intent);

                success = true;
            }
        } catch (Exception x) {
            Log.e(LOG_TAG, "Error opening URL: " + mURL, x);
        }

        return success;
    }
}
