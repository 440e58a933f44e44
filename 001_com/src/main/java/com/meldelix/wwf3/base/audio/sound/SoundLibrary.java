/*
 * A Library that holds Sound entries and adds no behaviour.
 */
package com.meldelix.wwf3.base.audio.sound;
import com.meldelix.words2.base.audio.sound.Sound;

import com.meldelix.wwf3.base.audio.Library;

public class SoundLibrary extends Library<Sound> {
}
