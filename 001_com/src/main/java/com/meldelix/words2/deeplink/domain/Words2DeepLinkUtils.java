/*
 * Static helpers for deep links. They check whether an intent resolves to an activity of this app,
 * and they move parameters between Intents, Bundles and JSON. Intent extras plus URI query
 * parameters, or a JSON object, become a Bundle, and a Bundle converts back to JSON. The typed
 * getters read string values as numbers, returning null instead of throwing when parsing fails.
 */
package com.meldelix.words2.deeplink.domain;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Words2DeepLinkUtils {

    private static final String TAG = "Words2DeepLinkUtils";

    public static boolean isIntentHandledByUs(Intent intent) {
        if (intent == null) {
            return false;
        }
        // Queries every activity that can handle the intent, with flags 0, and returns true as
        // soon as one belongs to this app's package. A NullPointerException anywhere in the lookup
        // yields false.
        try {
            PackageManager packageManager = Words2Application.getInstance().getPackageManager();
            String ourPackageName = Words2Application.getInstance().getPackageName();
            List<ResolveInfo> activitiesList = packageManager.queryIntentActivities(intent, 0);
            for (ResolveInfo resolveInfo : activitiesList) {
                if (resolveInfo.activityInfo != null) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    if (ourPackageName.equals(packageName)) {
                        return true;
                    }
                }
            }
        } catch (NullPointerException e) {
            return false;
        }
        return false;
    }

    public static Bundle createBundleFromIntentParams(@NonNull Intent intent) {
        Bundle bundle = new Bundle();

        Bundle intentExtras = intent.getExtras();
        if (intentExtras != null) {
            bundle.putAll(intentExtras);
        }

        // Query parameters are written after the extras, so a query value replaces an extra with
        // the same key and is always a String. For example, an int extra id=5 combined with query
        // id=7 ends as the string "7". For a repeated key, getQueryParameter gives the first
        // value.
        Uri uri = intent.getData();
        for (String key : Utils.getSafeQueryParameterNames(uri)) {
            bundle.putString(key, uri.getQueryParameter(key));
        }

        return bundle;
    }

    public static Bundle createBundleFromJsonParams(JSONObject jsonObject) {
        Bundle bundle = new Bundle();

        if (jsonObject != null) {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every value is stored as a String through optString, so the number 3 becomes "3"
                // and a nested object becomes its JSON text.
                bundle.putString(key, jsonObject.optString(key));
            }
        }

        return bundle;
    }

    public static JSONObject createJSONObjectFromBundle(Bundle bundle) {
        JSONObject newJsonObject = new JSONObject();
        // bundle must not be null, because keySet is called on it without a check.
        Set<String> bundleKeys = bundle.keySet();
        for (String key : bundleKeys) {
            try {
                // A value that wrap cannot convert, or that put rejects, such as a non-finite
                // double, leaves its key out instead of failing the whole conversion.
                newJsonObject.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException ignored) {
            }
        }
        return newJsonObject;
    }

    public static Long getSafeStringAsLong(Bundle bundle, String key) {
        // getString yields null when the key is missing or holds a non-String value, so a Long
        // stored in the bundle is not read here.
        String value = bundle.getString(key);

        Long longValue = null;
        if (value != null) {
            try {
                // Example: "42" gives 42, while "4.2" or "abc" gives null. "3000000000" parses
                // here but overflows int, so getSafeStringAsInteger returns null for it.
                longValue = Long.parseLong(value);
            } catch (NumberFormatException ignored) {
            }
        }

        return longValue;
    }

    public static Integer getSafeStringAsInteger(Bundle bundle, String key) {
        String value = bundle.getString(key);

        Integer intValue = null;
        if (value != null) {
            try {
                intValue = Integer.parseInt(value);
            } catch (NumberFormatException ignored) {
            }
        }

        return intValue;
    }
}
