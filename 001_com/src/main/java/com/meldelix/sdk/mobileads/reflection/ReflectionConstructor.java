package com.meldelix.sdk.mobileads.reflection;

import android.util.Log;

import java.lang.reflect.Constructor;

/**
 * A class's constructor found by its parameter types; creating an instance gives null when the
 * class or the constructor is missing or the constructor throws.
 */
public class ReflectionConstructor {

    private static final String LOG_TAG = "ReflectionConstructor";

    private final Constructor<?> mConstructor;

    public ReflectionConstructor(Class<?> clazz, Class<?>... parameterTypes) {
        Constructor<?> constructor = null;
        if (clazz != null) {
            try {
                constructor = clazz.getDeclaredConstructor(parameterTypes);
                // setAccessible lets a private or package-private constructor be called from here
                // as well.
                constructor.setAccessible(true);
            } catch (NoSuchMethodException | SecurityException e) {
                Log.w(LOG_TAG, "No such constructor in " + clazz.getName(), e);
            }
        }
        // Null when clazz was null or the lookup failed; invoke then returns null without trying.
        mConstructor = constructor;
    }

    public Object invoke(Object... arguments) {
        if (mConstructor == null) {
            return null;
        }
        try {
            // Wrong argument count or types, an abstract class, or an exception thrown by the
            // constructor all end below as a logged null.
            return mConstructor.newInstance(arguments);
        } catch (Exception e) {
            Log.w(LOG_TAG, "Could not create " + mConstructor.getDeclaringClass().getName(), e);
            return null;
        }
    }
}
