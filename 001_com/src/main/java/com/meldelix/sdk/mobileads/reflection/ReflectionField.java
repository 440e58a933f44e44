package com.meldelix.sdk.mobileads.reflection;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.CommonUtils;

import java.lang.reflect.Field;

/**
 * Provides utility methods to get field values using reflection while handling exceptions.
 * <p>
 * Must use {@link #hasField()}, before calling {@link #getObjectOfType(Class, Object, Object)} or {@link #setObject(Object, Object...)}
 */
public class ReflectionField {
    private static final String LOG_TAG = "ReflectionField";

    @Nullable
    private final Field mField;

    /**
     * @param classToCheck class to check for a field.  If it does not exists,
     * {@link #hasField()} would false
     * @param name the name of the field to find.
     */
    public ReflectionField (@Nullable Class<?> classToCheck, @NonNull String name)
            throws NoSuchFieldException, SecurityException {
        // A null class yields a field-less instance whose hasField() is false, so a failed
        // ReflectionClass.load can be passed straight in.
        if (classToCheck == null) {
            mField = null;
        } else {
            // getDeclaredField sees only fields declared on this exact class, not inherited ones,
            // and throws NoSuchFieldException rather than returning null.
            mField = classToCheck.getDeclaredField(name);

            if (mField != null) {
                // Allows reading private fields; without it get() would throw
                // IllegalAccessException for non-public members.
                mField.setAccessible(true);
            }
        }
    }

    /**
     * Use this method to get a field provided and object {@param o} and a String {@param name}.
     *
     * @param expectedClass Expected type to be returned if a field was found.
     * @param o the object to get the declared field.
     * @param name the name of the field to get.
     * @param <Type> type of the {@param expectedClass}
     * @return the value of the field {@param name} for the object {@param o}, {@param expectedClass} or
     *   <b>null</b> if the type obtained is not of the specified type {@param expectedClass}.
     */
    @Nullable
    public static <Type> Type safeGetFieldValue(Class <Type> expectedClass, Object o, String name) {
        // Looks the field up on the runtime class of o, so o must not be null and a field declared
        // in a superclass is not found.
        return safeGetFieldValue(expectedClass, o.getClass(), o, name);
    }

    /**
     * Use this method to get a field provided a String {@param name}.
     *
     * @param expectedClass Expected type to be returned if a field was found.
     * @param fieldClass Expected class to contain the rawType field.
     * @param name the name of the static field to get.
     * @param <Type> type to be returned, can be any Type like Boolean, Integer, String, etc.
     * @return the value of the field {@param name} from the class {@param fieldClass}, or
     *   <b>null</b> if the type obtained is not of the specified type {@param expectedClass}.
     */
    @Nullable
    public static <Type> Type safeGetStaticFieldValue(Class <Type> expectedClass,
            Class <?> fieldClass, String name) {
        // A null target makes getObjectOfType take the static path.
        return safeGetFieldValue(expectedClass, fieldClass, null, name);
    }

    /**
     * Use this method to get a field provided and object {@param o} and a String {@param name}.
     *
     * @param expectedClass Expected type to be returned if a field was found.
     * @param classToCheckForField class to check for a field.  If it does not exists,
     *   {@link #hasField()} would return false;
     * @param o the object to get the declared field.
     * @param name the name of the field to get.
     * @param <Type> type of the {@param expectedClass}
     * @return the value of the field {@param name} for the object {@param o}, {@param expectedClass} or
     *   <b>null</b> if the type obtained is not of the specified type {@param expectedClass}.
     */
    @SuppressWarnings("unchecked") // checked in getObjectOfType
    @Nullable
    private static <Type> Type safeGetFieldValue(Class <Type> expectedClass,
            Class <?> classToCheckForField, @Nullable Object o, @NonNull String name) {
        Type returnValue = null;
        try {
            // Only NoSuchFieldException is caught; a SecurityException from the lookup reaches the
            // caller.
            ReflectionField reflectionField = new ReflectionField(classToCheckForField, name);
            if (reflectionField.hasField()) {
                // The default is null, so a value of the wrong type and a missing value both come
                // back as null.
                returnValue = reflectionField.getObjectOfType(expectedClass, o, null);
            }
        } catch (NoSuchFieldException e) {
            Log.w(LOG_TAG, CommonUtils.newBuilderWith("safeGetFieldValue failed with message: ")
                    .append(e.toString()).toString());
        }
        return returnValue;
    }

    /**
     * returns the value of the field in 'o' cast to expectedClass if it is an instance of it.
     * otherwise returns returnDefault
     *
     * used internally to handle casting a returned object from a getter with the expected value.
     * rawType might be interface like Boolean for primitive 'boolean'...
     *
     * @return the field value of type expectedClass
     */
    @SuppressWarnings({"unchecked"})
    @Nullable
    public <Type> Type getObjectOfType(Class<Type> expectedClass, @Nullable Object o, Type returnDefault) {
        if (mField == null) {
            return null; // should never reach here since we have a call validating hasField(), but just in case...
        }

        Object value = null;
        try {
            // With a null o the field is read as static; for a static field the argument passed to
            // get() is ignored, so expectedClass only fills the slot.
            value = ((o != null) ? mField.get(o) : mField.get(expectedClass));
        } catch (IllegalAccessException exception) {
            Log.e(LOG_TAG, "error getting field " + this, exception);
        }

        // A null value passes through to cast(), which returns null; only a non-null value of
        // another type gets returnDefault.
        if ((value != null) && !expectedClass.isInstance(value)) {
            return returnDefault;
        }

        return expectedClass.cast(value);
    }

    public boolean hasField() {
        return mField != null;
    }

    public void setObject(Object object, Object... parameters) {
        if (mField == null) {
            return; // missing field
        }

        try {
            // Writes the first parameter as the new value of the field on object.
            mField.set(object, parameters[0]);
        } catch (IllegalAccessException exception) {
            Log.e(LOG_TAG, "error setting field " + this, exception);
        }
    }

    @Override
    public String toString() {
        if (mField == null) {
            return "<null>";
        }

        return mField.getName();
    }
}
