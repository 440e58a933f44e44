/*
 * Pairs a failure category with the throwable that caused it; the loading listener's failure hook
 * formats both into its logged message.
 */
package com.meldelix.words2.imageloader;

public class W2ImageFailReason {

    public enum FailType {
        IO_ERROR,
        DECODING_ERROR,
        NETWORK_DENIED,
        OUT_OF_MEMORY,
        SESSION_BLACKLISTED_URL,
        UNKNOWN,
        EMPTY_URL
    }

    private final FailType type;
    private final Throwable cause;

    public W2ImageFailReason(FailType type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }

    public FailType getType() {
        return type;
    }

    public Throwable getCause() {
        return cause;
    }
}
