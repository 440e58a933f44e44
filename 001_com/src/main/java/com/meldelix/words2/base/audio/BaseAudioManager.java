/*
 * Keeps an ordered list of audio entities plus one master volume: setMasterVolume stores the value
 * and pushes it to every registered entity, and releaseAll stops and then releases each one.
 */
package com.meldelix.words2.base.audio;

import java.util.ArrayList;

abstract public class BaseAudioManager<T extends IAudioEntity> implements IAudioManager<T> {
    // ===========================================================
    // Constants/Fields
    // ===========================================================

    private final ArrayList<T> entities = new ArrayList<T>();
    private float masterVolume = 1f;

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    @Override
    public float getMasterVolume() {
        return this.masterVolume;
    }

    @Override
    public void setMasterVolume(final float pMasterVolume) {
        this.masterVolume = pMasterVolume;

        // Walking down from the last index means an entity that removes itself inside its callback
        // does not make the loop skip another.
        for(int i = this.entities.size() -1; i >= 0; i--) {
            this.entities.get(i).onMasterVolumeChanged(pMasterVolume);
        }
    }

    @Override
    public void add(final T pEntity) {
        this.entities.add(pEntity);
    }

    @Override
    public boolean remove(final T pEntity) {
        // ArrayList.remove(Object) removes only the first equal entry and returns false when none
        // matches.
        return this.entities.remove(pEntity);
    }

    @Override
    public void releaseAll() {
        for(int i = this.entities.size() - 1; i >= 0; i--) {
            IAudioEntity entity = this.entities.get(i);
            entity.stop();
            entity.release();
        }
    }
}
