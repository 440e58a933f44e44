package com.meldelix.wwf3.imageloader;

/**
 * Why an image load failed: a category plus an optional cause.
 */
public class W2ImageFailReason {
    public final FailType type;
    public final Throwable cause;


    /**
     * fail type code
     */
    public enum FailType {
        IO_ERROR,
        //exception on decode image
        DECODING_ERROR,
        NETWORK_DENIED,
        //out of memory on decode
        OUT_OF_MEMORY,
        SESSION_DENIED_URL,
        //Other Unknown
        UNKNOWN,
        //image url is empty
        EMPTY_URL
    }

    /**
     * cause may be null.
     */
    public W2ImageFailReason(FailType type,  Throwable cause) {
        this.type = type;
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }

    public FailType getType() {
        return type;
    }
}
