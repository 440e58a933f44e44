package com.meldelix.wwf2.free;

/**
 * A failure of a reflective call into the economy library, with the exception that caused it.
 */
public class bxs extends Exception {

    public bxs(String message, Throwable cause) {
        super(message, cause);
    }
}
