/*
 * Reads the device's advertising ID and limit-ad-tracking flag from Google Play Services through
 * reflection instead of direct calls. One shared instance looks up three reflected methods when it
 * is created. `loadAdvertisingInfo` must run off the main thread before `getAdId` and
 * `getLimitedAdTracking` return anything other than null and false. Once a load gets past its
 * checks, the outcome is cached and later calls return at once.
 */
package com.meldelix.sdk.mobileads.googleplayservices;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.reflection.ReflectionClass;
import com.meldelix.sdk.mobileads.reflection.ReflectionMethod;

public class GooglePlayServicesProxy {

    private static final String TAG = "GooglePlayServicesProxy"; //$NON-NLS-1$

    private boolean mLoaded = false;
    private String mAdId = null;
    private boolean mLimitedAdTracking = false;

    private static GooglePlayServicesProxy INSTANCE;

    private ReflectionMethod mGetAdvertisingIdInfoMethod;
    private ReflectionMethod mGetIdMethod;
    private ReflectionMethod mIsLimitedAdTrackingEnabledMethod;

    /**
     * Lazily creates the single instance; `synchronized` keeps concurrent first calls from
     * building two.
     */
    public static synchronized GooglePlayServicesProxy getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GooglePlayServicesProxy();
        }
        return INSTANCE;
    }

    private GooglePlayServicesProxy() {
        try {
            // If a lookup throws, this field and the ones after it stay null, and the failure is
            // only logged.
            mGetAdvertisingIdInfoMethod = new ReflectionMethod(GooglePlayServicesClass.AdvertisingIdClient, "getAdvertisingIdInfo", Context.class); //$NON-NLS-1$
            mGetIdMethod = new ReflectionMethod(GooglePlayServicesClass.Info, "getId"); //$NON-NLS-1$
            mIsLimitedAdTrackingEnabledMethod = new ReflectionMethod(GooglePlayServicesClass.Info, "isLimitAdTrackingEnabled"); //$NON-NLS-1$
        } catch (NoSuchMethodException exception) {
            Log.e(TAG, CommonUtils.newBuilderWith(
                "Could not perform reflection inside GooglePlayServicesProxy with message: ") //$NON-NLS-1$
                .append(exception.toString()).toString());
        }
    }

    public synchronized void loadAdvertisingInfo(Context context) throws ClassNotFoundException {
        // A finished attempt, whether it succeeded or not, is never repeated.
        if (mLoaded) {
            return;
        }

        if (GooglePlayServicesClass.AdvertisingIdClient == null) {
            throw new ClassNotFoundException("AdvertisingIdClient not found.  The GooglePlayServices SDK is missing!"); //$NON-NLS-1$
        }

        // A null context or a main-thread call returns without setting `mLoaded`, so a later valid
        // call can still load.
        if (context == null) {
            Log.e(TAG, "Load Adveriting Info failed, context is null"); //$NON-NLS-1$
            return;
        }

        // `AdvertisingIdClient.getAdvertisingIdInfo` must not be called on the main thread, so the
        // fetch is refused there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // on the main thread thus return immediately
            Log.e(TAG, "Load Advertising Info failed: attempting to fetch in main thread"); //$NON-NLS-1$
            return;
        }

        try {

            // `getAdvertisingIdInfo` is static, so no receiver object is passed.
            Object advertisingInfo = mGetAdvertisingIdInfoMethod.invokeObject(null, context);

            if (advertisingInfo != null) {
                mAdId = mGetIdMethod.invokeString(advertisingInfo, null);

                mLimitedAdTracking = mIsLimitedAdTrackingEnabledMethod.invokeBoolean(advertisingInfo, false);
            }
        } catch (Exception exception) {
            Log.e(TAG, "Advertising info is unavailable", exception); //$NON-NLS-1$
        }

        // This is reached even after an exception, so a failed lookup leaves the ID null for good.
        mLoaded = true;
    }

    public String getAdId() {
        return mAdId;
    }

    public boolean getLimitedAdTracking() {
        return mLimitedAdTracking;
    }

    public interface GooglePlayServicesClass {
        /**
         * Interface fields are static constants, resolved once when the interface is first used; a
         * missing class gives null, which `loadAdvertisingInfo` checks.
         */
        Class<?> AdvertisingIdClient = ReflectionClass.load("com.google.android.gms.ads.identifier.AdvertisingIdClient"); //$NON-NLS-1$
        Class<?> Info = ReflectionClass.load("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info"); //$NON-NLS-1$
    }
}
