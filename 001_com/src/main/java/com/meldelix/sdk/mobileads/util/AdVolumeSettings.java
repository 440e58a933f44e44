package com.meldelix.sdk.mobileads.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * Sets the media volume an ad asks for, as a fraction of the maximum, and puts the player's
 * volume back afterwards.
 */
public class AdVolumeSettings {

    private final AudioManager mAudioManager;
    private int mSavedVolume = -1;

    public AdVolumeSettings(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** A volume below zero leaves the player's volume as it is. */
    public void setDesiredVolume(float volume) {
        if (mAudioManager == null || volume < 0) {
            return;
        }
        // Only the first call since the last restore saves, so repeated calls still restore the
        // player's own volume and not an earlier ad's.
        if (mSavedVolume < 0) {
            mSavedVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Example: 0.5 with a maximum of 15 gives round(7.5) = 8. Values above 1 are capped at the
        // maximum. Flag 0 shows no volume UI.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(Math.min(volume, 1f) * max), 0);
    }

    public void restoreVolume() {
        if (mAudioManager != null && mSavedVolume >= 0) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mSavedVolume, 0);
            // -1 marks nothing saved, so a second restore does nothing and the next set saves
            // afresh.
            mSavedVolume = -1;
        }
    }
}
