package com.meldelix.words2.base.audio.sound;

import com.chartboost.heliumsdk.impl.AudioEntity;
import com.meldelix.wwf3.base.audio.sound.exception.SoundReleasedException;

/**
 * A short sound loaded into its manager's SoundPool under id. It plays once loaded; playing starts
 * a new stream, stop stops the last one.
 */
public class Sound implements AudioEntity {

    final int id;
    private final SoundManager soundManager;
    /**
     * 0 means no stream: SoundPool.play returns 0 when it fails, and stop resets the id to 0.
     */
    private int streamId;
    private boolean loaded;
    private boolean looping;
    private boolean released;
    private float volume = 1.0f;

    public Sound(SoundManager soundManager, int soundId) {
        this.soundManager = soundManager;
        this.id = soundId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setLooping(boolean looping) {
        assertNotReleased();
        this.looping = looping;
        if (streamId != 0) {
            // SoundPool loop count: -1 loops until stopped, 0 plays once.
            soundManager.soundPool.setLoop(streamId, looping ? -1 : 0);
        }
    }

    @Override
    public void play() {
        assertNotReleased();
        // A play before loading finishes is dropped, not queued.
        if (!loaded) {
            return;
        }
        // The sound's own volume times the master volume, e.g. 0.5 × 0.8 = 0.4 on both channels.
        float actualVolume = volume * soundManager.getMasterVolume();
        // Priority 1 at normal rate. This overwrites streamId, so an earlier stream that is still
        // playing can no longer be stopped or changed from here.
        streamId = soundManager.soundPool.play(id, actualVolume, actualVolume, 1, looping ? -1 : 0, 1.0f);
    }

    @Override
    public void stop() {
        assertNotReleased();
        if (streamId != 0) {
            soundManager.soundPool.stop(streamId);
            streamId = 0;
        }
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        // Unloads the sample from the shared pool; a second release returns early.
        soundManager.soundPool.unload(id);
        released = true;
        soundManager.remove(this);
    }

    @Override
    public void onMasterVolumeChanged(float masterVolume) {
        if (streamId != 0 && !released) {
            float actualVolume = volume * masterVolume;
            soundManager.soundPool.setVolume(streamId, actualVolume, actualVolume);
        }
    }

    private void assertNotReleased() {
        if (released) {
            throw new SoundReleasedException();
        }
    }
}
