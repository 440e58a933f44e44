/*
 * Keeps audio entities in a list and a shared master volume that starts at 1.0; setting the volume
 * stores it and pushes it to every held item, and releaseAll stops then releases each one.
 */
package com.meldelix.wwf3.base.audio;

import com.chartboost.heliumsdk.impl.AudioEntity;

import java.util.ArrayList;

public abstract class BaseAudioManager<T extends AudioEntity> implements IAudioManager<T> {
    // Fields -----------------------------------------------------------------
    public final ArrayList<T> items;
    public float masterVolume;

    // Constructor ------------------------------------------------------------
    public BaseAudioManager() {
        items = new ArrayList<>();
        masterVolume = 1.0f;
    }

    // Methods ----------------------------------------------------------------
    @Override
    public void add(final T item) {
        items.add(item);
    }

    @Override
    public float getMasterVolume() {
        return masterVolume;
    }

    @Override
    public void releaseAll() {
        final ArrayList<T> items = this.items;
        // Stops each item before releasing it; the entries stay in the list afterwards, so
        // removing them is up to the caller.
        for(int i = items.size() - 1; i >= 0; i--) {
            final T item = items.get(i);
            item.stop();
            item.release();
        }
    }

    @Override
    public boolean remove(T item) {
        // ArrayList.remove matches by equals, drops only the first match and returns false when
        // the item is absent.
        return this.items.remove(item);
    }

    @Override
    public void setMasterVolume(final float pMasterVolume) {
        this.masterVolume = pMasterVolume;

        final ArrayList<T> items = this.items;
        for(int i = items.size() - 1; i >= 0; i--) {
            final T item = items.get(i);
            item.onMasterVolumeChanged(pMasterVolume);
        }
    }
}
