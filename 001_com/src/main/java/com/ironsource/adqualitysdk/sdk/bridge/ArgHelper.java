package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Base of the bridge's script-callable helpers: reads the positional arguments that a script call
 * hands over. A missing index or a value of another type throws, as List.get and Class.cast do.
 */
public abstract class ArgHelper {

    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        return type.cast(args.get(index));
    }

    @SuppressWarnings("unchecked")
    public static List<Object> getListArg(List<Object> args, int index) {
        // Only the list itself is type-checked; its elements are not.
        return (List<Object>) getArg(args, index, List.class);
    }

    public static boolean hasArgOfType(List<Object> args, int index, Class<?> type) {
        // The size check comes first, so an index past the end gives false instead of throwing; a
        // null element also gives false.
        return index < args.size() && type.isInstance(args.get(index));
    }
}
