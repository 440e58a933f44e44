/*
 * Immutable value that pairs a failure category with the Throwable behind it, storing both as
 * given.
 */
package com.meldelix.words2.utils.image;

public class W2ImageFailReason {
    private final FailType type;
    private final Throwable cause;

    public W2ImageFailReason(FailType failType, Throwable cause) {
        this.type = failType;
        this.cause = cause;
    }

    public FailType getType() {
        return type;
    }

    public Throwable getCause() {
        return cause;
    }

    /**
     * Categories a caller can switch on to react to a failed image load.
     */
    public static enum FailType {
        IO_ERROR,
        DECODING_ERROR,
        NETWORK_DENIED,
        OUT_OF_MEMORY,
        UNKNOWN,
        EMPTY_URL;
    }
}
