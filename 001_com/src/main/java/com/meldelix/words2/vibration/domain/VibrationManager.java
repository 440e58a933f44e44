/*
 * Runs the device vibrator for a single duration or a timing pattern, and does nothing when
 * vibration is switched off or no vibrator exists. Each vibrate overload first asks
 * isVibrationBlocked. Vibration needs both the config flag and the user setting to allow it, and a
 * vibrator must be present. Invalid input then cancels any ongoing vibration instead of starting
 * one. On API 26 and above VibrationEffect is used; otherwise the older Vibrator calls are used.
 */
package com.meldelix.words2.vibration.domain;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class VibrationManager {
    private static final String TAG = "VibrationManager";

    /**
     * Looked up once at construction; it may be null, which isVibratorAvailable checks before any
     * use.
     */
    private Vibrator vibrator;
    private ConfigManager configManager;
    private RNSettingsManager settingsManager;

    @Inject
    VibrationManager(BaseApplication application, ConfigManager configManager, RNSettingsManager settingsManager) {
        vibrator = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
        this.configManager = configManager;
        this.settingsManager = settingsManager;
    }

    public final void vibrate(long duration) {
        if (isVibrationBlocked()) {
            return;
        }

        // A zero or negative duration stops any current vibration, e.g. vibrate(0) cancels.
        if (duration <= 0L) {
            vibrator.cancel();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(duration);
        }
    }

    public final void vibrate(long[] pattern) {
        if (isVibrationBlocked()) {
            return;
        }

        if (null == pattern || pattern.length == 0) {
            vibrator.cancel();
            return;
        }

        // A pattern plays only if at least one entry is positive and none is negative: {0, 200,
        // 100, 200} plays, while {0, 0} and {100, -5} cancel instead.
        boolean allZeros = true;
        boolean negValuePresent = false;
        for(long patternVal : pattern) {
            if (patternVal > 0) {
                allZeros = false;
            } else if(patternVal < 0) {
                negValuePresent = true;
            }
        }

        if(negValuePresent || allZeros) {
            vibrator.cancel();
            return;
        }

        // -1 means the pattern is played once, without repeating
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
        } else {
            vibrator.vibrate(pattern, -1);
        }
    }

    /**
     * Default one-shot of 500 milliseconds.
     */
    public final void vibrate() {
        vibrate(500L);
    }

    private boolean isVibrationBlocked() {
        return !this.isVibrationAllowed() || !this.isVibratorAvailable();
    }

    /**
     * The config flag defaults to true when absent, and the user setting is consulted only if the
     * flag allows vibration.
     */
    private boolean isVibrationAllowed() {
        return this.configManager.getBoolean("enable_vibration", true)
                && this.settingsManager.isVibrationEnabled();
    }

    private boolean isVibratorAvailable() {
        return vibrator != null && vibrator.hasVibrator();
    }
}
