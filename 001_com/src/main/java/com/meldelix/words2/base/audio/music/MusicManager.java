package com.meldelix.words2.base.audio.music;

import com.meldelix.words2.base.audio.BaseAudioManager;

/**
 * Audio manager, holding all music.
 */
public class MusicManager extends BaseAudioManager<Music> {
}
