/*
 * Runtime exception for sound errors, such as a load completing for an unregistered pool ID; it
 * can be created with or without a message, and either form is passed to the parent.
 */
package com.meldelix.wwf3.base.audio.sound.exception;

import com.meldelix.words2.base.audio.AndEngineRuntimeException;

public class SoundException extends AndEngineRuntimeException {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final long serialVersionUID = 2647561236520151571L;

	// ===========================================================
	// Constructors
	// ===========================================================

	public SoundException() {
		super();
	}

	public SoundException(final String pMessage) {
		super(pMessage);
	}

}
