package com.meldelix.words2.base.audio.sound.exception;

/**
 * Its implicit constructor calls SoundException's package-private no-argument constructor, so
 * instances carry no detail message.
 */
public class SoundReleasedException extends SoundException {
    // ===========================================================
    // Constants
    // ===========================================================

    private static final long serialVersionUID = -1232103208009031624L;

}
