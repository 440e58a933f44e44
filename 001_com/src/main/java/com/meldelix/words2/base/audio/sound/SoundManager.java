/*
 * Tracks sounds in the base manager and also indexes them by the ID that SoundPool returned when
 * loading them. Loading finishes asynchronously, and onLoadComplete uses that index to mark the
 * matching Sound as loaded. So a Sound must be added with its ID before its load completes.
 */
package com.meldelix.words2.base.audio.sound;

import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;

import com.meldelix.wwf3.base.audio.BaseAudioManager;
import com.meldelix.wwf3.base.audio.sound.exception.SoundException;

/**
 * Audio manager, holding all sounds.
 */
public class SoundManager extends BaseAudioManager<Sound> implements SoundPool.OnLoadCompleteListener {
    /**
     * Kept in step with the base manager's list by add and remove, keyed on each Sound's pool ID.
     */
    private final SparseArray<Sound> soundsById = new SparseArray<Sound>();

    final SoundPool soundPool;

    public SoundManager() {
        this(5); // Max streams set to 5
    }

    private SoundManager(final int maxStreams) {
        this.soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
        this.soundPool.setOnLoadCompleteListener(this);
    }

    @Override
    public void add(final Sound pSound) {
        super.add(pSound);
        this.soundsById.put(pSound.id, pSound);
    }

    @Override
    public boolean remove(final Sound pSound) {
        final boolean removed = super.remove(pSound);
        if (removed) {
            this.soundsById.remove(pSound.id);
        }
        return removed;
    }

    @Override
    public void releaseAll() {
        super.releaseAll();
        this.soundPool.release();
    }


    @Override
    public synchronized void onLoadComplete(final SoundPool pSoundPool, final int pSoundID, final int pStatus) {
        // Status 0 means success; a failed load leaves the Sound unloaded and raises no error
        // here.
        if (pStatus == 0) {
            final Sound sound = this.soundsById.get(pSoundID);
            if (sound == null) {
                throw new SoundException("Unexpected soundID: '" + pSoundID + "'.");
            }

            sound.setLoaded(true);
        }
    }

    /**
     * autoPause pauses all active streams; autoResume restarts only those it paused.
     */
    public void onPause() {
        this.soundPool.autoPause();
    }

    public void onResume() {
        this.soundPool.autoResume();
    }
}
