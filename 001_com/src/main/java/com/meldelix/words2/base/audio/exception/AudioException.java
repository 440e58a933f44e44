/*
 * Exception type for audio errors; it adds nothing but a serialVersionUID to its parent exception
 * class.
 */
package com.meldelix.words2.base.audio.exception;

import com.meldelix.words2.base.audio.AndEngineRuntimeException;

public class AudioException extends AndEngineRuntimeException {
    // ===========================================================
    // Constants
    // ===========================================================

    private static final long serialVersionUID = 2647561236520151571L;

}
