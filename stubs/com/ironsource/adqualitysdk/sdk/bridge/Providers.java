package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for the ad-quality SDK's internal reflective value lookups (not in the first commit): getService
 * reads a static field of a class or of one of its superclasses as text (null when there is none).
 */
public final class Providers {
    public final String getService(Class type, String fieldName) {
        for (Class current = type; current != null; current = current.getSuperclass()) {
            try {
                Field field = current.getDeclaredField(fieldName);
                if (Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    Object value = field.get(null);
                    return value != null ? value.toString() : null;
                }
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
