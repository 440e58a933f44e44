package com.meldelix.sdk.mobileads.reflection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.CommonUtils;

/**
 * Reflection code is intended to use only when a functionality is not available via public APIs.
 * <p>
 * These classes should be used at run-time to verify the existence and compatibility of the expose API.
 * We should NOT ALSO link code at compile-time directly to these classes.
 * <p>
 * The only goal for the code in this package is "be able to check for knowns API" at run-time, prefferable in a
 * controllable way, not by scrambled ad-hoc-code.
 */
public class ReflectionClass {
    @NonNull
    private static final String LOG_TAG = "ReflectionClass";

    private ReflectionClass() {} // utility class

    /**
     * Loads a class through the class loader of this class.
     *
     * @param name    expected to be a valid name...
     * @return {@link Class} of the {@param name} if found, otherwise <b>null</b>.
     */
    @Nullable
    public static Class<?> load(@Nullable String name) {
        try {
            // Uses this class's own loader, so only classes visible to it are found. A null name
            // is not caught here; only a missing class is logged and turned into null.
            return ReflectionClass.class.getClassLoader().loadClass(name);
        } catch (ClassNotFoundException classNotFoundException) {
            // Logs the missing class name and falls through to null, so callers check the result
            // instead of catching.
            CommonUtils.logWarningStrings(name, " could not be found", LOG_TAG);
            return null;
        }
    }
}
