/*
 * Reads a target and a MethodQuery from a positional argument list and hands the method lookup to
 * MethodFinder. The first argument may be a Class, or an instance whose runtime class is then
 * searched.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Reflection helper methods.
 */
public final class ReflectMethods extends ArgHelper {
    public static MethodQuery.Builder newBuilder() {
        return new MethodQuery.Builder();
    }

    public static List<Method> findMethods(List<Object> args) {

        MethodQuery options = getArg(args, 1, MethodQuery.class);

        // A Class argument is searched directly. Treating it as an instance would search
        // java.lang.Class instead of the class it names.
        if (args.get(0) instanceof Class) {
            return MethodFinder.findMethods(getArg(args, 0, Class.class), options);
        }

        return MethodFinder.findMethods(getArg(args, 0, Object.class).getClass(), options);
    }

    public static Method findMethod(List<Object> args) {

        MethodQuery options = getArg(args, 1, MethodQuery.class);

        if (args.get(0) instanceof Class) {
            return MethodFinder.findMethod(getArg(args, 0, Class.class), options);
        }

        return MethodFinder.findMethod(getArg(args, 0, Object.class).getClass(), options);
    }
}
