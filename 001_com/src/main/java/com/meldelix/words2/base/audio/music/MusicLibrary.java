package com.meldelix.words2.base.audio.music;

import com.meldelix.words2.base.audio.Library;

/**
 * Library of {@link Music} objects.
 */
public class MusicLibrary extends Library<Music> {
}
