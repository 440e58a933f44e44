package com.meldelix.wwf3.common.utils;

import java.util.Set;

/**
 * Small helpers over sets.
 */
public final class SetUtils {

    private SetUtils() {
    }

    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isEmpty(Set<?> set) {
        return set == null || set.isEmpty();
    }
}
