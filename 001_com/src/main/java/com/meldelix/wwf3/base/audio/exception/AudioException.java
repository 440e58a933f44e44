/*
 * Audio-specific runtime exception type that adds no members beyond its parent and only fixes its
 * serialization version identifier.
 */
package com.meldelix.wwf3.base.audio.exception;

import com.meldelix.words2.base.audio.AndEngineRuntimeException;

public class AudioException extends AndEngineRuntimeException {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final long serialVersionUID = 2647561236520151571L;
}
