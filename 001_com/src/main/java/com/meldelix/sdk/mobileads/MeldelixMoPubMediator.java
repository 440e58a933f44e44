package com.meldelix.sdk.mobileads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.meldelix.sdk.mobileads.util.AdLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

// This class is used to integrate Meldelix Ads Framework with MoPub.
// It initializes the MoPub SDK.
class MeldelixMoPubMediator {
    /**
     * Entry point for MoPub mediation. Every MoPub class is reached through reflection, so this
     * class loads even when the game ships without MoPub.
     */
    private static final String LOG_TAG = "MeldelixMoPubMediator";
    /**
     * Used when initialize() is given a null ad unit id.
     */
    private static final String DEFAULT_INIT_AD_UNIT_ID = "e56dda789df9468c9698e11d24f5ebe9";

    // The following values are mapped to the values in the enum LogLevel in MoPubLog.java in MoPub
    // API. They are used instead of the enum values because MoPub is only accessed by reflection.
    private static final int MOPUB_LOG_LEVEL_INFO = 30;
    /**
     * Only DEBUG and INFO are chosen, by getMopubLogLevel().
     */
    private static final int MOPUB_LOG_LEVEL_DEBUG = 20;
    private static final int MOPUB_LOG_LEVEL_NONE = 70;

    private AdsDelegate mDelegate;
    private Object mSdkInitializationListenerProxy;

    // Singleton Instance
    private static final MeldelixMoPubMediator INSTANCE = new MeldelixMoPubMediator();
    /**
     * Returns the singleton instance.
     *
     * @return Returns the singleton instance.
     */
    static MeldelixMoPubMediator getInstance() {
        // Eager singleton: the instance is created when the class loads, with no locking.
        return INSTANCE;
    }

    // Initializes the MoPub SDK.
    void initialize(
            Context context,
            String adUnitId,
            AdsDelegate delegate,
            final boolean bShowForDebugMode) {
        // The MoPub SDK is not always included in the client's game. If the client has chosen not to
        // add it, don't make
        // a reference to it as that will cause a class initialization error.
        Class<?> meldelixAdsFactoryClass = MeldelixMoPubMediator.getMoPubClass();
        // Without the MoPub class nothing is configured, and no consent receiver is registered
        // either.
        if (meldelixAdsFactoryClass == null) {
            return;
        }

        try {
            // Fall back to the default ad unit id when none is given.
            if (adUnitId == null) {
                // Reassigns the parameter only. The caller's value is unchanged.
                adUnitId = DEFAULT_INIT_AD_UNIT_ID;
            }

            // Use reflection to create the MoPub SdkConfiguration class:
            // SdkConfiguration.Builder builder = new SdkConfiguration.Builder(adUnitId);
            // build.withLogLevel(MoPubLog.LogLevel.INFO);
            // SdkConfiguration config = builder.build();
            Class<?> sdkConfigurationBuilderClass =
                    Class.forName("com.mopub.common.SdkConfiguration$Builder");
            Constructor<?> sdkConfigurationBuilderConstructor =
                    sdkConfigurationBuilderClass.getConstructor(String.class);
            Object sdkConfigurationBuilder =
                    sdkConfigurationBuilderConstructor.newInstance(adUnitId);
            Class<?> logLevelEnum = Class.forName("com.mopub.common.logging.MoPubLog$LogLevel");
            // Looks up a static valueOf(int) on the LogLevel enum. The invoke target below is
            // ignored for a static method.
            Method logLevelEnumOfMethod = logLevelEnum.getMethod("valueOf", Integer.TYPE);
            Object logLevel =
                    logLevelEnumOfMethod.invoke(logLevelEnum, getMopubLogLevel(bShowForDebugMode));
            Method setLogLevelMethod =
                    sdkConfigurationBuilderClass.getMethod("withLogLevel", logLevelEnum);
            setLogLevelMethod.invoke(sdkConfigurationBuilder, logLevel);

            // Adding the Privacy Consent directly to the SdkConfiguration.
            sdkConfigurationBuilder =
                    MeldelixMediationSettingsManager.getInstance()
                            .addAdMobConsentToMoPubConfiguration(
                                    sdkConfigurationBuilderClass, sdkConfigurationBuilder);
            // build() is looked up after the consent step, on the builder class. This works only
            // if the consent step returns an object of that class.
            Method build = sdkConfigurationBuilderClass.getMethod("build");
            Object sdkConfiguration = build.invoke(sdkConfigurationBuilder);

            // Use reflection to create an listener that will let us know when the SDK has
            // finished initializing. It looks like:
            // MoPub.initializeSdk(Context context, SdkConfiguration sdkConfiguration,
            // SdkInitializationListener();
            this.mDelegate = delegate;
            // The listener type exists only at runtime, so a dynamic Proxy stands in for the
            // implementation.
            final Class sdkInitializationListenerClass =
                    Class.forName("com.mopub.common.SdkInitializationListener");
            // Kept in a field so the proxy stays strongly referenced while MoPub finishes
            // initializing.
            mSdkInitializationListenerProxy = Proxy.newProxyInstance(
                    sdkInitializationListenerClass.getClassLoader(),
                    new Class[]{sdkInitializationListenerClass},
                    new SdkInitializationListenerInvocationHandler());
            // The lookup uses the runtime class of the built configuration as the parameter type.
            // It fails with NoSuchMethodException if that differs from the declared type.
            Method initializeSdkMethod =
                    meldelixAdsFactoryClass.getMethod(
                            "initializeSdk",
                            Context.class,
                            sdkConfiguration.getClass(),
                            sdkInitializationListenerClass);
            initializeSdkMethod.invoke(
                    meldelixAdsFactoryClass,
                    context,
                    sdkConfiguration,
                    mSdkInitializationListenerProxy);
        } catch (ClassNotFoundException classException) {
            // A missing MoPub class ends silently and skips the receiver registration below. The
            // reflection failures caught next still reach the registration.
            return;
        } catch (NoSuchMethodException
                | IllegalAccessException
                | InstantiationException
                | InvocationTargetException exception) {
            if (AdLog.isEnabled()) {
                AdLog.e(MeldelixMoPubMediator.LOG_TAG, "Failed to create SdkConfiguration$Builder: " + exception.getMessage());
            }
        }

        // Setup a reciever to handle privacy changes.
        BroadcastReceiver receiver =
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        updateConsent();
                    }
                };
        IntentFilter intentFilter = new IntentFilter("com.meldelix.ads.consent.changed");
        // Each call registers a new receiver and never unregisters it, so calling initialize
        // repeatedly adds duplicate consent updates. A null context throws here.
        LocalBroadcastManager.getInstance(context.getApplicationContext())
                .registerReceiver(receiver, intentFilter);
    }

    /**
     * Returns the {@link Class} for the MoPub SDK or null if the MoPub SDK does not exist.
     */
    static Class<?> getMoPubClass() {
        // Used as the single test for whether the game bundles the MoPub SDK.
        try {
            return Class.forName("com.mopub.common.MoPub");
        } catch (ClassNotFoundException classException) {
            // If the game haven't added the MoPub SDK to its build, this
            // exception is probably expected.
        }

        return null;
    }

    /**
     * Mirrors the current PrivacyConsent status into MoPub. Any status other than Yes, including
     * an unknown one, revokes consent.
     */
    private void updateConsent() {
        Class<?> mopubClasseObject = MeldelixMoPubMediator.getMoPubClass();
        // If the game has chosen not to add the MoPub SDK, there is nothing to update.
        if (mopubClasseObject == null) {
            return;
        }

        try {
            // Use reflection to call the method getPersonalInformationManager();
            // PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
            Method getPersonalInformationMethod = mopubClasseObject.getMethod("getPersonalInformationManager");
            Class<?> personalInfoManagerClasse =
                    Class.forName("com.mopub.common.privacy.PersonalInfoManager");
            // The getter is static, so the class object passed as target is ignored.
            Object personalInfoManagerObject = getPersonalInformationMethod.invoke(mopubClasseObject);

            // Use reflection to call the method:
            // personalInfoManager.grantConsent() or personalInfoManager.revokeConsent()
            Method methodToUse = null;
            if (PrivacyConsent.getInstance().getStatus() == PrivacyConsent.Status.Yes) {
                methodToUse = personalInfoManagerClasse.getMethod("grantConsent");
            } else {
                methodToUse = personalInfoManagerClasse.getMethod("revokeConsent");
            }
            methodToUse.invoke(personalInfoManagerObject);
        } catch (NoSuchMethodException exception) {
            if (AdLog.isEnabled()) {
                AdLog.e(MeldelixMoPubMediator.LOG_TAG, "Failed to get method: " + exception.getMessage());
            }
        } catch (IllegalAccessException | InvocationTargetException exception) {
            if (AdLog.isEnabled()) {
                AdLog.e(MeldelixMoPubMediator.LOG_TAG, "Failed to executed method: " + exception.getMessage());
            }
        } catch (ClassNotFoundException exception) {
            if (AdLog.isEnabled()) {
                AdLog.e(MeldelixMoPubMediator.LOG_TAG, "Failed to get class: " + exception.getMessage());
            }
        }
    }

    // Returns the MoPub Log Level depending on whether debug mode is on.
    private int getMopubLogLevel(boolean bShowForDebugMode) {
        // Debug mode gets the more verbose level, which is the lower number.
        if (bShowForDebugMode) {
            return MeldelixMoPubMediator.MOPUB_LOG_LEVEL_DEBUG;
        }

        return MeldelixMoPubMediator.MOPUB_LOG_LEVEL_INFO;
    }

    /**
     * Handles every call made on the listener proxy. Calls to any method other than
     * onInitializationFinished, including Object methods such as hashCode, fall through and return
     * null.
     */
    class SdkInitializationListenerInvocationHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getName().equals("onInitializationFinished")) {
                // Consent is pushed once initialization finishes, because a consent change
                // broadcast before then may not have reached a ready SDK.
                MeldelixMoPubMediator.this.updateConsent();
                if (mDelegate != null) {
                    mDelegate.mediatorSdkInitializationFinished(
                            "mopub",
                            "Initialization has been finished!");
                }
                AdLog.i(LOG_TAG, "MoPub SDK initialized.");
            }
            return null;
        }
    }
}
