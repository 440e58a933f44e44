/*
 * Adds only a serialVersionUID to MusicException; being public, code outside this package can name
 * and catch it.
 */
package com.meldelix.words2.base.audio.music.exception;

public class MusicReleasedException extends MusicException {
    // ===========================================================
    // Constants
    // ===========================================================

    private static final long serialVersionUID = 8284741766961042604L;

}
