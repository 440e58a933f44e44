package com.meldelix.sdk.mobileads.reflection;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.CommonUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

/**
 * Provides utility methods to call methods using reflection while handling exceptions.
 * <p>
 * Must use {@link #hasMethod()}, before calling {@link #invokeBoolean(Object, boolean, Object...)},
 *   {@link #invokeInt(Object, int, Object...)}, {@link #invokeObject(Object, Object...)}, or
 *   {@link #invokeString(Object, String, Object...)}
 */
public class ReflectionMethod {
    private static final String LOG_TAG = "ReflectionMethod";

    public static final String Instantiate = "instantiate";

    @Nullable
    private final Method mMethod;

    /**
     * @param classToCheckForMethod class to check for a method.  If it does not exists,
     *   {@link #hasMethod()} would false
     * @param methodName the name of the method to find
     * @param rawType parameter type array or empty array
     */
    public ReflectionMethod(@Nullable Class <?> classToCheckForMethod, @NonNull String methodName,
            Class<?>... rawType) throws NoSuchMethodException, SecurityException {
        if (classToCheckForMethod == null) {
            mMethod = null;
        } else {
            // getDeclaredMethod needs the exact parameter types in order and sees only methods
            // declared on this class, not inherited ones.
            Method method = classToCheckForMethod.getDeclaredMethod(methodName, rawType);
            mMethod = method;

            if (mMethod != null) {
                // Allows calling private methods; without it invoke() would throw
                // IllegalAccessException.
                mMethod.setAccessible(true);
            }
        }
    }

    /**
     * Use this method to execute static method 'methodName' in an object 'o' with or without arguments.
     *
     * @param expectedReturnType to be returned, can be <b>null</b> or any Type like Boolean, Integer, String, etc.
     * @param o object instance on which we would like to call 'methodName'
     * @param methodName name of the static/regular method we would like to execute
     * @param arguments parameter types mapped to the argument values, in call order
     * @param <Type> type of the {@param expectedReturnType}
     * @return the value of the execution of method 'methodName' in {@param o}, {@param expectedReturnType} or
     *   <b>null</b> if the type obtained is not of the specified type {@param expectedReturnType}.
     */
    @Nullable
    public static <Type> Type safeReflectionCall(Class <Type> expectedReturnType, Object o,
            @NonNull String methodName, LinkedHashMap <Class<?>, Object> arguments) {
        Type returnValue = null;

        // A null map means a method with no parameters.
        if (arguments == null) {
            // no arguments given: look up a method without parameters
            arguments = new LinkedHashMap <Class<?>, Object>();
        }

        try {
            // The LinkedHashMap keeps insertion order, so keys give the parameter types and values
            // the arguments in the same order. Two arguments of one type cannot be expressed since
            // keys are unique. o must not be null.
            ReflectionMethod reflectionMethod = new ReflectionMethod(o.getClass(), methodName,
                    arguments.keySet().toArray(new Class<?>[arguments.size()]));

            if (reflectionMethod.hasMethod()) {
                Object[] argumentValues = arguments.values().toArray(new Object[arguments.size()]);

                // A null expected type calls the method for its side effect and always returns
                // null.
                if (expectedReturnType == null) {
                    reflectionMethod.invokeObject(o, argumentValues);
                } else {
                    returnValue = reflectionMethod.invokeObjectOfType(o, expectedReturnType,
                                  null, argumentValues);
                }
            }
        } catch (NoSuchMethodException e) {
            Log.w(LOG_TAG, CommonUtils.newBuilderWith("safeReflectionCall failed with message: ")
                    .append(e.toString()).toString());
        }
        return returnValue;
    }



    public boolean hasMethod() {
        return mMethod != null;
    }

    public boolean invokeBoolean(Object object, boolean returnDefault, Object... parameters) {
        Boolean result = invokeObjectOfType(object, Boolean.class, null, parameters);
        // A null result, a failed call or a non-Boolean result all give returnDefault.
        return result != null ? result : returnDefault;
    }

    public int invokeInt(Object object, int returnDefault, Object... parameters) {
        Integer result = invokeObjectOfType(object, Integer.class, null, parameters);
        return result != null ? result : returnDefault;
    }

    @Nullable
    public Object invokeObject(Object object, Object... parameters) {
        if (mMethod == null) {
            return null; // missing method
        }

        Object result = null;
        try {
            // invoke() unboxes primitive results, so an int method yields an Integer, which
            // matches Integer.class in invokeInt.
            result = mMethod.invoke(object, parameters);
        } catch (InvocationTargetException exception) {
            // Exceptions thrown inside the target method are logged and swallowed; the caller sees
            // null.
            Log.e(LOG_TAG, "error calling method " + this, exception);
            // The internal call threw an exception...
        } catch (IllegalAccessException exception) {
            Log.e(LOG_TAG, "error calling method " + this, exception);
            // the caller need to specify certain access modifiers
        }

        return result;
    }

    @Nullable
    public <Type> Type invokeObjectOfType(Object object,
            Class<Type> expectedClass, Type returnDefault, Object... parameters) {
        if (mMethod == null) {
            // Returns null even when returnDefault is set, so invokeString gives null, not its
            // default, when the method is missing.
            return null;
        }

        Object result = invokeObject(object, parameters);
        if ((result != null) && !expectedClass.isInstance(result)) {
            return returnDefault;
        }

        // A null result from the call passes through as null; only a wrong non-null type gets
        // returnDefault.
        return expectedClass.cast(result);
    }

    public String invokeString(Object object, String returnDefault, Object... parameters) {
        return invokeObjectOfType(object, String.class, returnDefault, parameters);
    }

    @Override
    public String toString() {
        if (mMethod == null) {
            return "<null>";
        }

        return mMethod.getName();
    }
}
