/*
 * Contract for holding audio entities of type T and applying one master volume to them.
 */
package com.meldelix.wwf3.base.audio;

import com.chartboost.heliumsdk.impl.AudioEntity;

public interface IAudioManager<T extends AudioEntity> {
    void add(T item);
    float getMasterVolume();
    void releaseAll();
    boolean remove(T item);
    void setMasterVolume(float pMasterVolume);
}
