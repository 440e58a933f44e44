/*
 * Runtime exception type for music errors, extending the shared audio runtime exception without
 * adding constructors or members.
 */
package com.meldelix.wwf3.base.audio.music.exception;

import com.meldelix.words2.base.audio.AndEngineRuntimeException;

public class MusicException extends AndEngineRuntimeException {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final long serialVersionUID = -3314204068618256639L;
}
