/*
 * Unchecked exception whose two constructors are protected, so it can only be created from this
 * package or through a subclass.
 */
package com.meldelix.words2.base.audio;

public class AndEngineRuntimeException extends RuntimeException {
    // ===========================================================
    // Constants
    // ===========================================================

    public static final long serialVersionUID = -4325207483842883006L;

    // ===========================================================
    // Constructors
    // ===========================================================

    protected AndEngineRuntimeException() {
        // Carries no message, so getMessage() returns null.
        super();
    }

    protected AndEngineRuntimeException(final String pMessage) {
        super(pMessage);
    }
}
