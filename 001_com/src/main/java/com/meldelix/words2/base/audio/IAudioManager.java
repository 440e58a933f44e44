/*
 * Contract for managing audio entities of type T: one master volume, add and remove, and releasing
 * every member.
 */
package com.meldelix.words2.base.audio;

public interface IAudioManager<T extends IAudioEntity> {
    // ===========================================================
    // Methods
    // ===========================================================

    float getMasterVolume();
    void setMasterVolume(final float pMasterVolume);
    void add(final T pEntity);
    boolean remove(final T pEntity);

    void releaseAll();
}
