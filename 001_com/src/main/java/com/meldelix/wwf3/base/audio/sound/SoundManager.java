/*
 * Owns one SoundPool and keeps every registered Sound indexed by its pool ID, so the pool's
 * asynchronous load-complete callback can find the Sound and mark it loaded. Adding and removing
 * update the base manager first and the ID index second; pause, resume and release are forwarded
 * to the pool.
 */
package com.meldelix.wwf3.base.audio.sound;

import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;

import com.meldelix.wwf3.base.audio.BaseAudioManager;
import com.meldelix.wwf3.base.audio.sound.exception.SoundException;

public class SoundManager extends BaseAudioManager<Sound> implements SoundPool.OnLoadCompleteListener {
    // ===========================================================
    // Fields
    // ===========================================================

    public final SparseArray<Sound> soundsById = new SparseArray<Sound>();

    public final SoundPool soundPool;

    // ===========================================================
    // Constructors
    // ===========================================================

    public SoundManager() {
        // The pool plays at most five streams at once on the music stream; the last argument is
        // the sample-rate quality setting.
        this.soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        this.soundPool.setOnLoadCompleteListener(this);
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public synchronized void onLoadComplete(final SoundPool pSoundPool, final int pSoundID, final int pStatus) {
        // Only status 0 marks a sound loaded; any other status leaves it unloaded and raises no
        // error.
        if(pStatus == 0) {
            final Sound sound = this.soundsById.get(pSoundID);
            if(sound == null) {
                // An unknown ID means the load finished for a sound not registered here, or
                // already removed.
                throw new SoundException("Unexpected soundID: '" + pSoundID + "'.");
            }
            sound.setLoaded(true);
        }
    }

    public void onPause() {
        this.soundPool.autoPause();
    }

    public void onResume() {
        this.soundPool.autoResume();
    }

    @Override
    public void releaseAll() {
        super.releaseAll();

        this.soundPool.release();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    public void add(final Sound pSound) {
        super.add(pSound);

        this.soundsById.put(pSound.soundId, pSound);
    }

    @Override
    public boolean remove(final Sound pSound) {
        final boolean removed = super.remove(pSound);
        // The index entry is dropped only when the base manager actually held the sound.
        if(removed == true) {
            this.soundsById.remove(pSound.soundId);
        }
        return removed;
    }

}
