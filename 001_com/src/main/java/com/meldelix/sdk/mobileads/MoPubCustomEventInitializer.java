package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Validates the arguments MoPub passes to a Meldelix custom event and pulls out the ad slot name.
 * Nothing here throws; every failure comes back as an error result.
 */
class MoPubCustomEventInitializer {
    /**
     * Keys read from serverExtras. Only the ad slot name's value is read; the app and client ids
     * only have to be present as keys.
     */
    static final String SERVER_EXTRAS_KEY_APP_ID = "appID";
    static final String SERVER_EXTRAS_KEY_CLIENT_ID = "clientID";
    static final String SERVER_EXTRAS_KEY_AD_SLOT_NAME = "adSlotName";

    /**
     * It checks that the context, localExtras and serverExtras are correct and Meldelix Ads Manager has
     * started. If those conditions are correct, it return an extract object with the status result;
     * otherwise, an object with the error.
     *
     * @param context It represents the context (Activity) with the environment information
     * @param localExtras Map with the local extras sent
     * @param serverExtras Map with the server extras sent
     */
    static MoPubCustomEventInitializerResult initialize(
            Context context, Map<String, Object> localExtras, Map<String, String> serverExtras) {

        //Check if MeldelixAdsManager was started.
        if (!MeldelixAdsManager.wasStarted()) {
            // This check runs first, so an unstarted manager is reported even when the other
            // arguments are also invalid.
            return MoPubCustomEventInitializerResult.error("Meldelix Ads Manager was not started");
        }

        //Checking if context is an activity.
        boolean isActivityContext = context instanceof Activity;
        // A null context is not an instance of Activity, so null fails here too. The extras are
        // logged only to help diagnose the failure.
        if (!isActivityContext) {
            return MoPubCustomEventInitializerResult.error(
                "load cannot cast context to Activity localExtras="
                    + localExtras
                    + " serverExtras="
                    + serverExtras);
        }

        // check that the server extras contain the app and client ids.
        if (serverExtras == null) {
            // localExtras may be null and is only concatenated, which prints "null".
            return MoPubCustomEventInitializerResult.error(
                "load is missing server extras.  localExtras="
                    + localExtras
                    + " serverExtras="
                    + serverExtras);
        }
        // This checks that the keys are present, not their values. A key mapped to null passes.
        if (!serverExtras.containsKey(SERVER_EXTRAS_KEY_APP_ID)
            || !serverExtras.containsKey(SERVER_EXTRAS_KEY_CLIENT_ID)) {
            return MoPubCustomEventInitializerResult.error(
                    "serverExtras does not contain App Id");
        }

        if (!isActivityContext) {
            return MoPubCustomEventInitializerResult.error("Context is not an instance of Activity");
        }

        // get the Ad Slot Id from server extras.
        String adSlotName = serverExtras.get(SERVER_EXTRAS_KEY_AD_SLOT_NAME);
        // The slot name key is not part of the presence check above, so a missing key and a null
        // value both end here.
        if (adSlotName == null) {
            return MoPubCustomEventInitializerResult.error(
                    "load request an ad slot name in server extras localExtras="
                        + localExtras
                        + " serverExtras="
                        + serverExtras);
        } else {
            // A successful result always carries a non-null slot name.
            return MoPubCustomEventInitializerResult.success(adSlotName);
        }
    }
}
