/*
 * Sound error with no message, built through the package-private no-argument constructor of
 * SoundException.
 */
package com.meldelix.toybox.andengine.audio.sound.exception;

public class SoundReleasedException extends SoundException {

	public SoundReleasedException(){

	}
}
