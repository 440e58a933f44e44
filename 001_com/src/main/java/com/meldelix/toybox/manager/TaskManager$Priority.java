package com.meldelix.toybox.manager;

import android.support.annotation.NonNull;

/**
 * TaskToken.compareTo subtracts these values, so tokens order MIN, NORM, MAX.
 */
public enum TaskManager$Priority {
    MIN(1),
    NORM(5),
    MAX(10);

    private final int value;

    private TaskManager$Priority(@NonNull final int priority) {
        this.value = priority;
    }

    public final int getValue() {
        return value;
    }
}
