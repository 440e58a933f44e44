/*
 * Exception for sound errors. The message constructor is public, while the no-argument constructor
 * is package-private, which subclasses in this package such as SoundReleasedException rely on.
 */
package com.meldelix.words2.base.audio.sound.exception;

import com.meldelix.words2.base.audio.AndEngineRuntimeException;

public class SoundException extends AndEngineRuntimeException {
    // ===========================================================
    // Constants
    // ===========================================================

    private static final long serialVersionUID = 2647561236520151571L;

    // ===========================================================
    // Constructors
    // ===========================================================

    SoundException() {
        super();
    }

    public SoundException(final String pDetailMessage) {
        super(pDetailMessage);
    }

}
