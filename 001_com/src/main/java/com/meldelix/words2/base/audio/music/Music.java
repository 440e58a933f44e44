package com.meldelix.words2.base.audio.music;

import com.chartboost.heliumsdk.impl.AudioEntity;
import com.meldelix.wwf3.base.audio.ReferencedMediaPlayer;
import com.meldelix.wwf3.base.audio.music.MusicManager;
import com.meldelix.wwf3.base.audio.music.exception.MusicReleasedException;

/**
 * A piece of music played by its own MediaPlayer, at its manager's master volume.
 */
public class Music implements AudioEntity {

    private final MusicManager musicManager;
    private final ReferencedMediaPlayer mediaPlayer;
    private boolean released;

    public Music(MusicManager musicManager, ReferencedMediaPlayer mediaPlayer) {
        this.musicManager = musicManager;
        this.mediaPlayer = mediaPlayer;
        // Starts at the manager's current master volume; later changes arrive through
        // onMasterVolumeChanged.
        onMasterVolumeChanged(musicManager.getMasterVolume());
    }

    public boolean isPlaying() {
        assertNotReleased();
        return mediaPlayer.isPlaying();
    }

    @Override
    public void play() {
        assertNotReleased();
        mediaPlayer.start();
    }

    @Override
    public void stop() {
        assertNotReleased();
        // Pausing and rewinding makes the next play start from the beginning. A player that is not
        // playing keeps its position.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
        }
    }

    @Override
    public void release() {
        // Releasing twice does nothing. After a release, the other calls throw
        // MusicReleasedException, but volume changes are ignored.
        if (released) {
            return;
        }
        mediaPlayer.release();
        released = true;
        musicManager.remove(this);
    }

    @Override
    public void onMasterVolumeChanged(float masterVolume) {
        if (!released) {
            mediaPlayer.setVolume(masterVolume, masterVolume);
        }
    }

    private void assertNotReleased() {
        if (released) {
            throw new MusicReleasedException();
        }
    }
}
