package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.util.AdLog;

public class MeldelixFacebookMediator {

    private static final String LOG_TAG = MeldelixFacebookMediator.class.getSimpleName();

    public static final String FB_SDK_CLASS_NAME = "com.facebook.FacebookSdk";
    public static final String FAN_SDK_CLASS_NAME = "com.facebook.ads.AdSettings";

    private static final String FB_SET_DATA_PROCESSING_OPTION_METHOD_NAME = "setDataProcessingOptions";
    private static final String FB_SET_TEST_MODE_METHOD_NAME = "setTestMode";
    private static final String FB_LIMITED_DATA_USE_MODE = "LDU";
    private static final int FB_COUNTRY_CODE_US = 1;
    private static final int FB_GEO_LOCATION_CALIFORNIA = 1000;

    /**
     * Toggles limited data use feature for Facebook SDK when CCPA is enabled
     *
     * @param enable : true if CCPA is ON, else false
     */
    public static void toggleCCPAStatus(boolean enable) {
        // Both SDKs are tried independently, so one missing does not stop the other.
        toggleFBLimitedDataUse(FB_SDK_CLASS_NAME, enable);
        toggleFBLimitedDataUse(FAN_SDK_CLASS_NAME, enable);
    }

    /**
     * Toggles limited data use feature for the given Facebook SDK class
     *
     * @param ClassName : "com.facebook.FacebookSdk (for FB) or com.facebook.ads.AdSettings (for FAN)"
     * @param enabled   : true if CCPA is ON, else false
     * @return true : if Limit Data Use is supported. Else false
     */
    public static boolean toggleFBLimitedDataUse(String ClassName, boolean enabled) {
        StringBuilder logMessage = new StringBuilder(" Limited Data Use ");
        logMessage.append(enabled ? "enabled" : "disabled").append(" by ZADE");
        try {
            // Looked up by name so the app runs without either Facebook SDK; a missing class lands
            // in the catch and returns false.
            Class<?> sdkObj = Class.forName(ClassName);
            if (enabled) {
                // Limited Data Use is set when the user is subject to CCPA.
                sdkObj.getDeclaredMethod(FB_SET_DATA_PROCESSING_OPTION_METHOD_NAME, new Class[]{String[].class, int.class, int.class}).invoke(null, new String[]{FB_LIMITED_DATA_USE_MODE}, FB_COUNTRY_CODE_US, FB_GEO_LOCATION_CALIFORNIA);
                AdLog.i(LOG_TAG, sdkObj.getSimpleName() + logMessage.toString());
            } else {
                // Limited Data Use is set to null when the user is not subject to CCPA.
                sdkObj.getDeclaredMethod(FB_SET_DATA_PROCESSING_OPTION_METHOD_NAME, new Class[]{String[].class}).invoke(null, new Object[]{new String[]{null}});
                AdLog.i(LOG_TAG, sdkObj.getSimpleName() + logMessage.toString());
            }
        } catch (Exception ex) {
            // Any reflection failure, including a missing method or a throw from the SDK, is
            // logged and reported as unsupported.
            AdLog.i(LOG_TAG, ClassName + " Limit Data Use is unsupported. reason: " + ex);
            return false;
        }
        return true;
    }

    public static boolean toggleFacebookTestMode(Boolean enable) {
        // A null Boolean throws on unboxing here; false only logs and never calls
        // setTestMode(false).
        if (!enable) {
            AdLog.i(LOG_TAG, "Facebook Test Mode is disabled");
            return false;
        }
        try {
            Class<?> fanSdkObj = Class.forName(FAN_SDK_CLASS_NAME);
            fanSdkObj.getDeclaredMethod(FB_SET_TEST_MODE_METHOD_NAME, new Class[]{boolean.class}).invoke(null, enable);
            AdLog.i(LOG_TAG, "Facebook Test Mode is enabled");
        } catch (Throwable throwable) {
            AdLog.e(LOG_TAG, FAN_SDK_CLASS_NAME + " setTestMode is unsupported. reason: " + throwable);
            return false;
        }
        return true;
    }

}
