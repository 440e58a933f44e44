/*
 * Reflective field lookups for bridge callers that pick a registry query from the runtime types of
 * positional arguments. Each method asks the registry held by ServiceRegistry, either by field
 * type, by FieldSearchOptions or by a name string. A search can start from a Class or from an
 * object's runtime class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReflectFields extends ArgHelper {

    /**
     * Argument 0 decides the search origin: a non-Class value is searched through its runtime
     * class; a Class is searched directly, by type if argument 1 is a Class, otherwise with
     * argument 1 as FieldSearchOptions.
     */
    public static Field findField(List<Object> args) {
        if (!(args.get(0) instanceof Class)) {
            Object value = getArg(args, 0, Object.class);
            Class type = getArg(args, 1, Class.class);
            return ServiceRegistry.getInstance().getRegistry().findFirstFieldByType(value.getClass(), type);
        }
        Class adapterClass = getArg(args, 0, Class.class);
        if (args.get(1) instanceof Class) {
            Class type = getArg(args, 1, Class.class);
            return ServiceRegistry.getInstance().getRegistry().findFirstFieldByType(adapterClass, type);
        }
        FieldSearchOptions opts = getArg(args, 1, FieldSearchOptions.class);
        return ServiceRegistry.getInstance().getRegistry().findFirstField(adapterClass, opts);
    }

    public static List<Field> findFields(List<Object> args) {
        boolean findInInterfaces = false;
        // A Class with no second argument falls through to the empty list instead of querying the
        // registry.
        if (args.get(0) instanceof Class) {
            if (args.size() > 1) {
                Class clazz = getArg(args, 0, Class.class);
                FieldSearchOptions opts = getArg(args, 1, FieldSearchOptions.class);
                return ServiceRegistry.getInstance().getRegistry().findFields(clazz, opts);
            }
        } else {
            Object object = getArg(args, 0, Object.class);
            if (args.size() > 1) {
                // For an object target, the optional argument 1 sets whether interfaces are
                // searched; it defaults to false.
                Boolean findInInterfaces2 = getArg(args, 1, Boolean.class);
                findInInterfaces = findInInterfaces2.booleanValue();
            }
            Field[] fields = ServiceRegistry.getInstance().getRegistry().findFieldsUpTo(object.getClass(), findInInterfaces, -1, null);
            if (fields != null) {
                // This list is a fixed-size view of the array, while the fallback below is a
                // mutable ArrayList, so callers must not add to the result.
                return Arrays.asList(fields);
            }
        }
        return new ArrayList<>();
    }

    public static Field findFieldByName(List<Object> args) {
        Class clazz = getArg(args, 0, Class.class);
        String fieldName = getArg(args, 1, String.class);
        // The lookup string is passed to findFirstFieldByTypeName as given; matching is done by
        // the registry.
        return ServiceRegistry.getInstance().getRegistry().findFirstFieldByTypeName(clazz, fieldName);
    }

    public static Field findFieldByMatcher(List<Object> args) {
        Class clazz = getArg(args, 0, Class.class);
        FieldSearchOptions opts = getArg(args, 1, FieldSearchOptions.class);
        // Same query as the FieldSearchOptions branch of findField, but argument 0 must be a Class
        // here.
        return ServiceRegistry.getInstance().getRegistry().findFirstField(clazz, opts);
    }

    public static FieldSearchOptions.Builder getFieldMatcherMode() {
        // Gives callers a new builder for the FieldSearchOptions that findField, findFields and
        // findFieldByMatcher accept.
        return ServiceRegistry.getInstance().getRegistry().newOptionsBuilder();
    }
}
