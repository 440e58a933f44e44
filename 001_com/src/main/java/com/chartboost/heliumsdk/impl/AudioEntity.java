package com.chartboost.heliumsdk.impl;

/**
 * A sound or a piece of music that an audio manager holds: it can play, stop, be released, and
 * follows the manager's master volume.
 */
public interface AudioEntity {

    void play();

    void stop();

    void release();

    /**
     * Called by the manager when its master volume changes.
     */
    void onMasterVolumeChanged(float masterVolume);
}
