package com.meldelix.words2.base.audio.sound;

import com.meldelix.words2.base.audio.Library;

/**
 * Library of {@link Sound} objects.
 */
public class SoundLibrary extends Library<Sound> {
}
