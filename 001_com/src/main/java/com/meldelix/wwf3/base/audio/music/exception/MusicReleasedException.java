/*
 * Subtype of the music exception that adds nothing beyond its own serialization version
 * identifier.
 */
package com.meldelix.wwf3.base.audio.music.exception;

public class MusicReleasedException extends MusicException {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final long serialVersionUID = 8284741766961042604L;
}
