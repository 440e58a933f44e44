/*
 * Maps an adapter name to an ad-quality adapter built by reflection. Only the name "ISAdQuality"
 * is recognized; for it, the class named in IS_ADQUALITY_ADAPTER_FACTORY_CLASSNAME is loaded and
 * its instantiate method is invoked. Every failure path logs a warning and returns null, so
 * callers must handle a null adapter.
 */
package com.meldelix.sdk.mobileads.adquality;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.sdk.mobileads.reflection.ReflectionClass;
import com.meldelix.sdk.mobileads.reflection.ReflectionMethod;
import com.meldelix.sdk.mobileads.util.AdLog;

public class AdQualityAdapterFactory
{
    private static final String LOG_TAG = AdQualityAdapterFactory.class.getSimpleName();

    private static final String IS_ADQUALITY_ADAPTER_FACTORY_CLASSNAME = "com.meldelix.sdk.mobileads.isadqualityintegration.ISAdQualityAdapterFactory";

    @Nullable
    public static AdQualityAdapter createAdQualityAdapterFactory(@NonNull String adQualityAdapter){
        if("ISAdQuality".equals(adQualityAdapter)) {
            Class cls = ReflectionClass.load(IS_ADQUALITY_ADAPTER_FACTORY_CLASSNAME);
            // When the class cannot be loaded, load returns null, and that case ends here without
            // an exception.
            if(cls == null) {
                AdLog.w(LOG_TAG, "AdQualityAdapterFactoryClass loaded through reflection is null");
                return null;
            } else {
                try {
                    ReflectionMethod method = new ReflectionMethod(cls, "instantiate");
                    Object o = method.invokeObject(null);
                    // The instanceof test rejects both a null result and an object of another
                    // type.
                    if (o instanceof AdQualityAdapter) {
                        return (AdQualityAdapter) o;
                    }
                    AdLog.w(LOG_TAG, "AdQualityAdapterObject loaded through reflection is not an instance of AdQualityAdapter. (Likely null)");
                } catch (Exception e) {
                    // Any exception from building or invoking the method is logged and turned into
                    // a null return rather than propagated.
                    AdLog.w(LOG_TAG, "Failed to instantiate AdQualityAdapterFactory via reflection. Error: " + e.toString());
                }
                return null;
            }
        } else {
            return null;
        }

    }
}
