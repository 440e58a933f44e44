/*
 * Unchecked error for sound problems, thrown through the runtime exception type it extends.
 */
package com.meldelix.toybox.andengine.audio.sound.exception;

import com.meldelix.toybox.andengine.audio.AndEngineRuntimeException;

public class SoundException extends AndEngineRuntimeException {
    /**
     * Package-private, so only types in this package, such as SoundReleasedException, can create
     * it without a message.
     */
    SoundException() {
    }

    public SoundException(String pMessage) {
        super(pMessage);
    }
}
