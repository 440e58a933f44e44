/*
 * Creates a Mediator for a MediatorType by loading the matching class by name and calling its
 * public no-argument constructor, so the concrete class is resolved only at runtime. It returns
 * null for a null type, and when the class cannot be found or instantiated.
 */
package com.meldelix.sdk.mobileads.mediator;

import com.meldelix.sdk.mobileads.util.AdLog;

import java.lang.reflect.Constructor;

/**
 * A factory class for creating specific mediators based on the provided mediatorType.
 */
public class MediatorFactory {
    private static final String LOG_TAG = MediatorFactory.class.getSimpleName();
    public static final String HELIUM_MEDIATOR_CLASS_NAME = "com.meldelix.sdk.mobileads.HeliumMediator";
    public static final String ADMOB_MEDIATOR_CLASS_NAME = "com.meldelix.sdk.mobileads.AdMobMediator";
    public static final String GAM_MEDIATOR_CLASS_NAME = "com.meldelix.sdk.mobileads.GAMMediator";

    private static String getMediatorClass(MediatorType type) {
        if (null == type) return null;

        String className = null;
        // Each of the three enum constants has a case, so className stays null only when type is
        // null.
        switch (type) {
            case HELIUM:
                className = HELIUM_MEDIATOR_CLASS_NAME;
                break;
            case ADMOB:
                className = ADMOB_MEDIATOR_CLASS_NAME;
                break;
            case GAM:
                className = GAM_MEDIATOR_CLASS_NAME;
                break;
        }

        return className;
    }

    public static Mediator create(MediatorType type) {
        String className = getMediatorClass(type);
        if (null == className) {
            AdLog.e(LOG_TAG, "Invalid mediator type: " + type);
            return null;
        }

        Mediator mediator = null;
        try {
            Class<?> mediatorClass = Class.forName(className);
            Constructor<?> mediatorCtor = mediatorClass.getConstructor();
            // getConstructor finds only a public no-argument constructor. If there is none, or the
            // class is abstract, its constructor throws, or it does not implement Mediator, the
            // catch below runs and the result is null.
            mediator = (Mediator) mediatorCtor.newInstance();
        } catch (ClassNotFoundException ex) {
            // A missing class is logged at debug level only, so the returned null is the caller's
            // only signal.
            AdLog.d(LOG_TAG, className + " class not found!");
        } catch (Exception ex) {
            AdLog.d(LOG_TAG, ex.getMessage());
        }

        return mediator;
    }

}
