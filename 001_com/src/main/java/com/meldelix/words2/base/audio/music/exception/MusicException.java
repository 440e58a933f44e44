/*
 * Package-private base for music errors, so only classes in this package can extend it, as
 * MusicReleasedException does.
 */
package com.meldelix.words2.base.audio.music.exception;

import com.meldelix.words2.base.audio.AndEngineRuntimeException;

class MusicException extends AndEngineRuntimeException {
    // ===========================================================
    // Constants
    // ===========================================================

    private static final long serialVersionUID = -3314204068618256639L;

}
