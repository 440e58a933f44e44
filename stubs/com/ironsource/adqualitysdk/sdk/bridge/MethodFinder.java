package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad-quality SDK's internal method search (not in the first commit): the methods of a class
 * (and, for a recursive query, of its superclasses up to its depth; 0 is no limit) whose modifiers include the
 * query's required ones and none of its excluded ones.
 */
public final class MethodFinder {
    private MethodFinder() {
    }

    public static List<Method> findMethods(Class type, MethodQuery query) {
        List<Method> found = new ArrayList<>();
        int level = 0;
        for (Class current = type; current != null; current = current.getSuperclass()) {
            for (Method method : current.getDeclaredMethods()) {
                int modifiers = method.getModifiers();
                if ((modifiers & query.getRequiredModifiers()) == query.getRequiredModifiers()
                        && (modifiers & query.getExcludedModifiers()) == 0) {
                    if (!Modifier.isPublic(modifiers)) {
                        method.setAccessible(true);
                    }
                    found.add(method);
                }
            }
            if (!query.isRecursive() || ++level == query.getDepth()) {
                break;
            }
        }
        return found;
    }

    public static Method findMethod(Class type, MethodQuery query) {
        List<Method> found = findMethods(type, query);
        return found.isEmpty() ? null : found.get(0);
    }
}
