package com.meldelix.wwf3.deeplink.domain;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.Utils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for turning deep-link payloads into Bundles and back.
 */
public class Words2DeepLinkUtils {

    /**
     * Converts all key/values in the intent's query parameters and extras into a Bundle
     *
     * @param intent the Intent to read
     * @return a bundle holding the intent's extras and query parameters
     */
    public static Bundle createBundleFromIntentParams(@NonNull Intent intent) {
        // Extras go in first, so a query parameter with the same key overwrites the extra of that
        // name.
        Bundle newBundle = new Bundle();
        Bundle intentExtras = intent.getExtras();
        if (intentExtras != null) {
            newBundle.putAll(intentExtras);
        }
        Uri uri = intent.getData();
        // For an intent with no data Uri, this loop runs only if the helper returns an empty
        // collection for null.
        for (String queryKey : Utils.getSafeQueryParameterNames(uri)) {
            newBundle.putString(queryKey, uri.getQueryParameter(queryKey));
        }
        return newBundle;
    }

    /**
     * Converts all key/values from a JSONObject into a Bundle
     */
    public static Bundle createBundleFromJsonParams(JSONObject jsonParams) {
        Bundle bundle = new Bundle();
        if (jsonParams != null) {
            Iterator<String> keyIterator = jsonParams.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                // Every value is stored as a string, so nested objects and numbers become their
                // string form, e.g. 5 becomes "5".
                bundle.putString(key, jsonParams.optString(key));
            }
        }
        return bundle;
    }

    /**
     * Convert Bundle -> JSONObject
     */
    public static JSONObject createJSONObjectFromBundle(Bundle bundle) {
        JSONObject jsonObject = new JSONObject();
        // A null bundle throws NullPointerException here, because no null check is made.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            try {
                // wrap turns values such as arrays and collections into JSON types. When wrap
                // returns null, put removes the key, so those entries do not appear.
                jsonObject.put(key, JSONObject.wrap(value));
            }
            catch (JSONException ignored) {
                //values that cannot be stored are skipped
            }
        }
        return jsonObject;
    }

    /**
     * Safely parses a String to an Integer.
     *
     * @return value as an Integer or null if the value is not an Integer
     */
    public static Integer getSafeStringAsInteger(Bundle bundle, String key) {
        Integer value = null;

        // Only string values are parsed; getString returns null for a key holding a non-string
        // value, so an int stored under the key yields null rather than a number.
        String stringValue = bundle.getString(key);
        if (stringValue != null) {
            try {
                // Out-of-range text such as "2147483648" throws and yields null rather than
                // wrapping around.
                value = Integer.parseInt(stringValue);
            }
            catch (NumberFormatException ignored) {
                //The stringValue is not a valid Integer
            }
        }

        return value;
    }

    /**
     * Safely parses a String to a Long.
     *
     * @return value as a Long or null if the value is not a Long
     */
    public static Long getSafeStringAsLong(Bundle bundle, String key) {
        Long value = null;

        String stringValue = bundle.getString(key);
        if (stringValue != null) {
            try {
                // Values beyond the long range, or text with surrounding spaces, yield null.
                value = Long.parseLong(stringValue);
            }
            catch (NumberFormatException ignored) {
                //The stringValue is not a valid Long
            }
        }

        return value;
    }


    public static boolean isDeepLinkCategory(String category) {
        // Special handling for the "wwf2_pn_deeplink" category
        // Otherwise, we assume that any category that starts with "clubs" is a Clubs push notification.
        return !TextUtils.isEmpty(category) && (category.equals("wwf2_pn_deeplink") || category.startsWith("clubs"));
    }

    /**
     * Check if intent is handled by us
     */
    public static boolean isIntentHandledByUs(Intent intent) {
        // A null intent is treated as not ours, without touching the package manager.
        if (intent == null) {
            return false;
        }
        try {
            // A NullPointerException, for example when the application instance is not yet set, is
            // caught below and yields false.
            final PackageManager packageManager = Words2Application.getInstance().getPackageManager();
            final String packageName = Words2Application.getInstance().getPackageName();
            // Flag 0 means only the default query, with no extra match restrictions; the intent
            // matches ours when any resolved activity belongs to this package.
            final List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
            for (final ResolveInfo info : activities) {
                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo != null && packageName.equals(activityInfo.packageName)) {
                    return true;
                }
            }
        } catch (final NullPointerException e) {
            return false;
        }
        return false;
    }
}
