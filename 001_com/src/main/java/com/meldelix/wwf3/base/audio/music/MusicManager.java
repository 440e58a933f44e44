/*
 * A BaseAudioManager for Music that adds no behaviour.
 */
package com.meldelix.wwf3.base.audio.music;
import com.meldelix.words2.base.audio.music.Music;

import com.meldelix.wwf3.base.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager<Music> {
}
