/*
 * Unchecked exception with an optional message; being a RuntimeException, callers need not declare
 * or catch it.
 */
package com.meldelix.wwf3.base.audio;

public class AndEngineRuntimeException extends RuntimeException {

    public static final long serialVersionUID = -4325207483842883006L;

    public AndEngineRuntimeException() {

    }

    public AndEngineRuntimeException(String msg) {
        super(msg);
    }
}
