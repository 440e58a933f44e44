/*
 * A Library that holds Music entries and adds no behaviour.
 */
package com.meldelix.wwf3.base.audio.music;
import com.meldelix.words2.base.audio.music.Music;

import com.meldelix.wwf3.base.audio.Library;

public class MusicLibrary extends Library<Music> {
}
