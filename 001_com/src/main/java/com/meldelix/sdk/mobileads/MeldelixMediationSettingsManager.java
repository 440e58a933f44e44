/*
 * Forwards the app's GDPR consent and activity lifecycle to optional ad network SDKs, reaching
 * each one only through reflection, so a network missing from the build only logs a warning.
 * initialize registers a local broadcast receiver for the consent-changed action, and each
 * broadcast calls setGDPRConsent. setGDPRConsent reads PrivacyConsent once, turns its status into
 * one boolean and pushes it to seven per-network update methods in a fixed order. Each update
 * method catches its own failures, so one network failing does not stop the next. pause and resume
 * forward to lifecycle hooks on IRONSOURCE_CLASS_NAME and need an Activity as the context.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.meldelix.sdk.mobileads.util.AdLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class MeldelixMediationSettingsManager {

    private static final String LOG_TAG = MeldelixMediationSettingsManager.class.getSimpleName();

    // GDPR methodnames and classnames
    private static final String UNITYADS_GDPR_CLASS_NAME = "com.unity3d.ads.metadata.MetaData";
    private static final String UNITYADS_GDPR_METHOD_NAME = "set";
    /**
     * Key passed to MetaData.set in updateUnityAdsGDPRConsent, paired with the boolean consent as
     * its value.
     */
    private static final String UNITYADS_GDPR_CONSTANT_STRING = "gdpr.consent";
    private static final String UNITYADS_GDPR_COMMIT_METHOD_NAME = "commit";
    private static final String APPLOVIN_GDPR_CLASS_NAME = "com.applovin.sdk.AppLovinPrivacySettings";
    private static final String APPLOVIN_GDPR_METHOD_NAME = "setHasUserConsent";
    private static final String CHARTBOOST_GDPR_CLASS_NAME = "com.chartboost.sdk.privacy.model.GDPR";
    private static final String CHARTBOOST_DATA_USER_CONSENT_CLASS_NAME = "com.chartboost.sdk.privacy.model.DataUseConsent";
    /**
     * The $ marks a nested enum, which is the binary name form Class.forName needs for a nested
     * type.
     */
    private static final String CHARTBOOST_GDPR_ENUM_CLASS_NAME = "com.chartboost.sdk.privacy.model.GDPR$GDPR_CONSENT";
    private static final String CHARTBOOST_CLASS_NAME = "com.chartboost.sdk.Chartboost";
    private static final String CHARTBOOST_GDPR_METHOD_NAME = "addDataUseConsent";
    /**
     * Invoked with the "gdpr" key in updateChartboostGDPRConsent when the user is not subject to
     * GDPR.
     */
    private static final String CHARTBOOST_CLEAR_GDPR_CONSENT_METHOD_NAME = "clearDataUseConsent";
    private static final String FYBER_GDPR_CLASS_NAME = "com.fyber.inneractive.sdk.external.InneractiveAdManager";
    private static final String FYBER_GDPR_METHOD_NAME = "setGdprConsent";
    private static final String INMOBI_GDPR_CLASS_NAME = "com.google.ads.mediation.inmobi.InMobiConsent";
    private static final String INMOBI_CLASS_NAME = "com.inmobi.sdk.InMobiSdk";
    private static final String INMOBI_GDPR_METHOD_NAME = "updateGDPRConsent";
    /**
     * Sent as the string value under the "gdpr" key of the JSON built in updateInMobiGDPRConsent.
     */
    private static final String INMOBI_GDPR_ENUM_SUBJECTED = "1";
    private static final String IRONSOURCE_GDPR_METHOD_NAME = "setConsent";
    private static final String IRONSOURCE_CLASS_NAME = "com.ironsource.mediationsdk.IronSource";
    private static final String IRONSOURCE_RESUME_METHOD_NAME = "onResume";
    private static final String IRONSOURCE_PAUSE_METHOD_NAME = "onPause";
    private static final String VUNGLE_GDPR_CLASS_NAME = "com.vungle.mediation.VungleConsent";
    private static final String VUNGLE_GDPR_METHOD_NAME = "updateConsentStatus";
    /**
     * Passed as the second, String argument of the Vungle update call.
     */
    private static final String CONSENT_VERSION_MESSAGE = "";
    private static final String VUNGLE_GDPR_ENUM_CLASS = "com.vungle.warren.Vungle$Consent";
    /**
     * Looked up as enum field names, so they must match the SDK's Consent constants exactly; a
     * mismatch raises NoSuchFieldException, which the update method catches and logs.
     */
    private static final String VUNGLE_GDPR_ENUM_OPTED_IN = "OPTED_IN";
    private static final String VUNGLE_GDPR_ENUM_OPTED_OUT = "OPTED_OUT";

    private static final String APPLOVIN_SDK_SETTINGS_CLASS_NAME = "com.applovin.sdk.AppLovinSdkSettings";
    private static final String APPLOVIN_SET_LOCATION_COLLECTION_ENABLED_METHOD_NAME = "setLocationCollectionEnabled";

    /**
     * Chosen by updateChartboostGDPRConsent from the consent flag: true selects BEHAVIORAL and
     * false selects NON_BEHAVIORAL.
     */
    private static final String CHARTBOOST_GDPR_ENUM_OPTED_IN = "BEHAVIORAL";
    private static final String CHARTBOOST_GDPR_ENUM_OPTED_OUT = "NON_BEHAVIORAL";

    // Singleton instance
    private static final MeldelixMediationSettingsManager INSTANCE = new MeldelixMediationSettingsManager();


    /**
     * Turns off location collection for the AppLovin SDK
     *
     * @param consentObject instance of AppLovinSdk.getInstance( context ).getSettings()
     */
    public static void setApplovinSetLocationCollectionToFalse(Object consentObject) {
        // setLocationCollectionEnabled is an instance method, so invoke needs a real target; a
        // null target returns here before any reflection runs.
        if (consentObject == null) {
            return;
        }

        try {
            Class<?> appLovinSdkSettingsObj = Class.forName(APPLOVIN_SDK_SETTINGS_CLASS_NAME);
            final Method gdprMethod = appLovinSdkSettingsObj.getDeclaredMethod(APPLOVIN_SET_LOCATION_COLLECTION_ENABLED_METHOD_NAME, new Class[]{boolean.class});
            // Always passes false, so this method can only turn location collection off.
            gdprMethod.invoke(consentObject, false);
        } catch (final Exception e) {
            AdLog.w(LOG_TAG, "Failed to turn off location collection for AppLovin SDK: " + e.getMessage());
        }
    }

    public static MeldelixMediationSettingsManager getInstance() {
        return INSTANCE;
    }

    public void initialize(final Context context) {
        // The receiver lives only in this call and this class never unregisters it. Each call to
        // initialize therefore adds another receiver, and each one reapplies consent on every
        // broadcast.
        BroadcastReceiver mConsentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Uses the context handed to onReceive, converted to its application context,
                // rather than the context given to initialize.
                getInstance().setGDPRConsent(context.getApplicationContext());
            }
        };
        IntentFilter iff = new IntentFilter("com.meldelix.ads.consent.changed");
        // Only broadcasts sent through LocalBroadcastManager in this process reach the receiver.
        // Registering on the application context keeps it independent of any single activity.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(
                mConsentReceiver, iff);
    }

    public boolean isSubjectToGDPR() {
        // Any status other than Unknown counts as subject to GDPR, including No.
        return PrivacyConsent.getInstance().getStatus() != PrivacyConsent.Status.Unknown;
    }

    public boolean getGDPRValueFromPrivacyConsent() {
        // Consent is true unless the status is exactly No, so Unknown also yields true.
        return PrivacyConsent.getInstance().getStatus() != PrivacyConsent.Status.No;
    }

    /**
     * className is never read. Consent is reapplied from PrivacyConsent, and obj is returned
     * unchanged.
     */
    public Object setGDPRConsent(Class<?> className, Object obj, Context context) {
        setGDPRConsent(context);
        return obj;
    }

    public void updateAppLovinGDPRConsent(boolean consent, Context context) {
        try {
            final Class<?> privacySettingsClass = Class.forName(APPLOVIN_GDPR_CLASS_NAME);
            // Looked up as a static method taking (boolean, Context), which is why invoke below
            // passes null as its target.
            final Method gdprMethod = privacySettingsClass.getDeclaredMethod(APPLOVIN_GDPR_METHOD_NAME, new Class[]{boolean.class, Context.class});
            // The log string is built only when logging is on.
            if (AdLog.isEnabled()) {
                AdLog.i(LOG_TAG, "Setting AppLovin GDPR consent to: " + consent);
            }
            gdprMethod.invoke(null, consent, context);
        } catch (final Exception e) {
            AdLog.w(LOG_TAG, "Failed to update AppLovin GDPR consent: " + e.getMessage());
        }
    }

    public void updateChartboostGDPRConsent(boolean consent, Context context) {
        try {
            final Class<?> chartboostInstance = Class.forName(CHARTBOOST_CLASS_NAME);
            final Class<?> gdprClass = Class.forName(CHARTBOOST_GDPR_CLASS_NAME);
            final Class<?> userDataConsentClass = Class.forName(CHARTBOOST_DATA_USER_CONSENT_CLASS_NAME);
            final Class<?> gdprEnumClass = Class.forName(CHARTBOOST_GDPR_ENUM_CLASS_NAME);
            // Both the add and the clear methods are resolved before branching. If either one is
            // missing, the whole update fails into the catch, even on the path that never uses it.
            final Method gdprMethod = chartboostInstance.getDeclaredMethod(CHARTBOOST_GDPR_METHOD_NAME, new Class[]{Context.class, userDataConsentClass});
            final Method chartboostClearGDPRConsent = chartboostInstance.getDeclaredMethod(CHARTBOOST_CLEAR_GDPR_CONSENT_METHOD_NAME, new Class[]{Context.class, String.class});
            String dataConsentType = consent ? CHARTBOOST_GDPR_ENUM_OPTED_IN : CHARTBOOST_GDPR_ENUM_OPTED_OUT;
            Constructor<?> chartboostGDPRConstructor = gdprClass.getConstructor(new Class[]{gdprEnumClass});
            // The branch depends on isSubjectToGDPR, not on the consent flag. Status Unknown
            // clears stored consent under the "gdpr" key, while any other status adds a GDPR
            // object built from the enum constant named by dataConsentType.
            if (getInstance().isSubjectToGDPR()) {
                gdprMethod.invoke(null, context, (Object) chartboostGDPRConstructor.newInstance(new Object[]{gdprEnumClass.getDeclaredField(dataConsentType).get(null)}));
                if (AdLog.isEnabled()) {
                    AdLog.i(LOG_TAG, "Setting Chartboost GDPR consent to: " + dataConsentType);
                }
            } else {
                String dataUseConsentKey = "gdpr";
                chartboostClearGDPRConsent.invoke(null, context, dataUseConsentKey);
                if (AdLog.isEnabled()) {
                    AdLog.i(LOG_TAG, "Clearing the previously added Chartboost GDPR consent since the player is not subject to GDPR");
                }
            }
        } catch (final Exception e) {
            AdLog.w(LOG_TAG, "Failed to update Chartboost GDPR consent: " + e.getMessage());
        }
    }

    public void updateFyberGDPRConsent(boolean consent) {
        try {
            final Class<?> fyberClasses = Class.forName(FYBER_GDPR_CLASS_NAME);
            final Method gdprMethod = fyberClasses.getDeclaredMethod(FYBER_GDPR_METHOD_NAME, new Class[]{boolean.class});
            if (AdLog.isEnabled()) {
                AdLog.i(LOG_TAG, "Setting Fyber GDPR consent to: " + consent);
            }
            gdprMethod.invoke(null, consent);
        } catch (final Exception e) {
            AdLog.w(LOG_TAG, "Failed to update Fyber GDPR consent: " + e.getMessage());
        }
    }

    public void updateInMobiGDPRConsent(boolean consent) {
        try {
            final Class<?> inmobiInstance = Class.forName(INMOBI_CLASS_NAME);
            final Class<?> inmobiGDPRClass = Class.forName(INMOBI_GDPR_CLASS_NAME);
            // The update method lives on a different class from the one that holds the constant
            // read for the JSON key below.
            final Method inmobiGDPRMethod = inmobiGDPRClass.getDeclaredMethod(INMOBI_GDPR_METHOD_NAME, new Class[]{JSONObject.class});
            JSONObject initialOptOutStatus = new JSONObject();
            // The key is the value of the SDK constant, not the field's description.
            initialOptOutStatus.put(String.valueOf(inmobiInstance.getDeclaredField("IM_GDPR_CONSENT_AVAILABLE").get(null)), consent);
            // Every call marks the user as subject by sending this fixed value, whatever the
            // consent flag is.
            initialOptOutStatus.put("gdpr", INMOBI_GDPR_ENUM_SUBJECTED);
            if (AdLog.isEnabled()) {
                AdLog.i(LOG_TAG, "Setting InMobi GDPR consent to: " + consent);
            }
            // The JSON object is passed as the single argument of a static method, hence the null
            // target.
            inmobiGDPRMethod.invoke(null, initialOptOutStatus);
        } catch (final JSONException ex) {
            AdLog.w(LOG_TAG, "Failed to create a JSON object for InMobi GDPR consent: " + ex.getMessage());
        } catch (final Exception e) {
            AdLog.w(LOG_TAG, "Failed to update InMobi GDPR consent: " + e.getMessage());
        }
    }

    public void updateIronSourceGDPRConsent(boolean consent) {
        try {
            final Class<?> ironsourceInstance = Class.forName(IRONSOURCE_CLASS_NAME);
            final Method iomethod = ironsourceInstance.getDeclaredMethod(IRONSOURCE_GDPR_METHOD_NAME, new Class[]{boolean.class});
            if (AdLog.isEnabled()) {
                AdLog.i(LOG_TAG, "Setting IronSource GDPR consent to: " + consent);
            }
            iomethod.invoke(null, consent);
        } catch (final Throwable e) {
            // Catches Throwable rather than Exception, so linkage errors from a missing SDK are
            // also logged instead of propagating.
            AdLog.w(LOG_TAG, "Failed to update IronSource GDPR consent: " + e.getMessage());
        }
    }

    public void updateUnityAdsGDPRConsent(boolean consent, Context context) {
        try {
            final Class<?> unityAdsInstance = Class.forName(UNITYADS_GDPR_CLASS_NAME);
            final Constructor<?> ctor = unityAdsInstance.getConstructor(new Class[]{Context.class});
            // A fresh MetaData object is made on every call. set and commit both run on that same
            // instance, with commit last so the staged consent value is included.
            final Object obj = ctor.newInstance(context);
            final Method gdprMethod = obj.getClass().getDeclaredMethod(UNITYADS_GDPR_METHOD_NAME, new Class[]{String.class, Object.class});
            // consent is boxed to Boolean to fit the set method's Object parameter.
            gdprMethod.invoke(obj, UNITYADS_GDPR_CONSTANT_STRING, consent);
            if (AdLog.isEnabled()) {
                AdLog.i(LOG_TAG, "Setting UnityAds GDPR consent to: " + consent);
            }
            final Method commitMethod = obj.getClass().getDeclaredMethod(UNITYADS_GDPR_COMMIT_METHOD_NAME, new Class[]{});
            commitMethod.invoke(obj);
        } catch (final Exception e) {
            AdLog.w(LOG_TAG, "Failed to update UnityAds GDPR consent: " + e.getMessage());
        }
    }

    public void updateVungleGDPRConsent(boolean consent) {
        try {
            final Class<?> vungleInstance = Class.forName(VUNGLE_GDPR_CLASS_NAME);
            Class<?> gdprEnumClass = Class.forName(VUNGLE_GDPR_ENUM_CLASS);
            // The signature is (Consent enum, String), so the enum class must load before this
            // lookup can succeed.
            final Method gdprMethod = vungleInstance.getDeclaredMethod(VUNGLE_GDPR_METHOD_NAME, new Class[]{gdprEnumClass, String.class});

            String dataConsentType = consent ? VUNGLE_GDPR_ENUM_OPTED_IN : VUNGLE_GDPR_ENUM_OPTED_OUT;

            if (AdLog.isEnabled()) {
                AdLog.i(LOG_TAG, "Setting Vungle GDPR consent to: " + dataConsentType);
            }


            // The enum constant is read as a static field by name and passed together with the
            // consent version string.
            gdprMethod.invoke(null, gdprEnumClass.getDeclaredField(dataConsentType).get(null), CONSENT_VERSION_MESSAGE);
        } catch (final Exception e) {
            AdLog.w(LOG_TAG, "Failed to update Vungle GDPR consent: " + e.getMessage());
        }
    }

    public void setGDPRConsent(Context context) {
        // When isHelium reports true, none of the seven networks is updated.
        if (MeldelixAdsManager.isHelium()) {
            // Consent is only forwarded to the legacy ad networks.
            return;
        }

        // One boolean goes to every network, e.g. status No sends false to all seven, and Unknown
        // sends true. Chartboost alone also checks the status and clears consent when it is
        // Unknown.
        boolean gdprValue = getGDPRValueFromPrivacyConsent();
        updateUnityAdsGDPRConsent(gdprValue, context);
        updateAppLovinGDPRConsent(gdprValue, context);
        updateChartboostGDPRConsent(gdprValue, context);
        updateFyberGDPRConsent(gdprValue);
        updateInMobiGDPRConsent(gdprValue);
        updateIronSourceGDPRConsent(gdprValue);
        updateVungleGDPRConsent(gdprValue);
    }

    public void pause(Context context) {
        // Only the IronSource hook receives pause; no other network gets lifecycle calls here.
        pauseIronSource(context);
    }

    public void resume(Context context) {
        resumeIronSource(context);
    }

    private void pauseIronSource(Context context) {
        try {
            Class<?> ironSourceClass = Class.forName(IRONSOURCE_CLASS_NAME);
            Method onPauseMethod = ironSourceClass.getDeclaredMethod(IRONSOURCE_PAUSE_METHOD_NAME, new Class[]{Activity.class});
            // A context that is not an Activity makes the cast throw ClassCastException, which the
            // catch logs instead of propagating.
            onPauseMethod.invoke(null, (Activity) context);
        } catch (Exception e) {
            AdLog.e(LOG_TAG, "Failed to pause IronSource: " + e.getMessage());
        }
    }

    private void resumeIronSource(Context context) {
        try {
            Class<?> ironSourceClass = Class.forName(IRONSOURCE_CLASS_NAME);
            // Resolves and invokes the resume hook, onResume, with the same Activity requirement
            // as pauseIronSource.
            Method onPauseMethod = ironSourceClass.getDeclaredMethod(IRONSOURCE_RESUME_METHOD_NAME, new Class[]{Activity.class});
            onPauseMethod.invoke(null, (Activity) context);
        } catch (Exception e) {
            AdLog.e(LOG_TAG, "Failed to resume IronSource: " + e.getMessage());
        }
    }
}
