/*
 * Implements Vibration on top of the Android Vibrator system service. vibrate(millis) fires only
 * when three checks pass in this order: the config flag enable_vibration (default true), the
 * in-memory user preference, and the device having a vibrator. The no-argument vibrate() delegates
 * with 500 ms.
 */
package com.meldelix.toybox.vibration;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.toybox.config.ConfigManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class VibrationManager implements Vibration {

    /**
     * Held only in memory, so it starts as true for every new instance and is not saved by this
     * class.
     */
    private boolean userPrefVibrationEnabled = true;
    private Vibrator vibrator = null;
    private ConfigManager configManager;

    @Inject
    VibrationManager(BaseApplication context, ConfigManager configManager) {
        vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        this.configManager = configManager;
    }

    @Override
    public final void setUserPrefVibrationEnabled(boolean userPrefVibrationEnabled) {
        this.userPrefVibrationEnabled = userPrefVibrationEnabled;
    }

    @Override
    public final boolean isUserPrefVibrationEnabled() {
        return userPrefVibrationEnabled;
    }

    @Override
    public final void vibrate(int millis) {
        // The config flag is checked first, so a config switch-off wins over a user setting of
        // true.
        if (configManager.getBoolean("enable_vibration", true)) {
            if (isUserPrefVibrationEnabled()) {
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(millis);
                } else {
                    // Device does not have a vibrator.
                    Log.e("Vibrator", "Device does not have a vibrator");
                }
            }
        }
    }

    @Override
    public final void vibrate() {
        this.vibrate(500);
    }
}
