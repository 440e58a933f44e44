package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Stand-in for the ad-quality SDK's internal reflection helpers (not in the first commit).
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static Field[] concat(Field[] first, Field[] second) {
        Field[] result = new Field[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /** Whether the class's name is one of the given names (none given: no). */
    public static boolean matchesAny(Class type, List<String> classNames) {
        return classNames != null && classNames.contains(type.getName());
    }
}
