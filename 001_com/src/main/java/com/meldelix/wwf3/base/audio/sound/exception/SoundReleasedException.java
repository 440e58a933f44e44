/*
 * Subtype of the sound exception that adds nothing beyond its own serialization version
 * identifier.
 */
package com.meldelix.wwf3.base.audio.sound.exception;

public class SoundReleasedException extends SoundException {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final long serialVersionUID = -1232103208009031624L;
}
