package com.meldelix.sdk.mobileads.mraid;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The MRAID features this device and host support, sent to the ad's script as a change event.
 */
public class MRAIDSupportedFeatures {

    private final boolean mSms;
    private final boolean mTel;
    private final boolean mFacebook;

    public MRAIDSupportedFeatures(Context context) {
        // Facebook support defaults to false.
        this(context, false);
    }

    public MRAIDSupportedFeatures(Context context, boolean facebookSupported) {
        PackageManager packageManager = context.getPackageManager();
        // With no telephony, or no package manager, neither SMS nor calls are reported as
        // supported.
        boolean telephony = packageManager != null && packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        mSms = telephony;
        mTel = telephony;
        mFacebook = facebookSupported;
    }

    public String getJson() {
        JSONObject supports = new JSONObject();
        try {
            supports.put("sms", mSms);
            supports.put("tel", mTel);
            // Calendar and picture storage are always reported as unsupported, and inline video
            // always as supported.
            supports.put("calendar", false);
            supports.put("storePicture", false);
            supports.put("inlineVideo", true);
            supports.put("facebook", mFacebook);
            return new JSONObject().put("supports", supports).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
