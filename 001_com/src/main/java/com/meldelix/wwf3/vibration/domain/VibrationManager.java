/*
 * Plays one-shot device vibrations behind two switches: the remote config key enable_vibration and
 * the user's vibration setting. Both must be on and the device must report a vibrator, or the call
 * does nothing. vibrate() plays 500 ms, and any length of zero or less cancels a vibration in
 * progress.
 */
package com.meldelix.wwf3.vibration.domain;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.meldelix.wwf3.BaseApplication;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class VibrationManager {
  /**
   * Can be null when the system returns no vibrator service; vibrate checks for this before each
   * use.
   */
  public Vibrator mVibrator;
  public ConfigManager mConfigManager;
  public RNSettingsManager mSettingsManager;

  @Inject
  public VibrationManager(final BaseApplication application,
      final ConfigManager configManager,
      final RNSettingsManager settingsManager) {
    mVibrator = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
    mConfigManager = configManager;
    mSettingsManager = settingsManager;
  }

  public void vibrate() {
    vibrate(500);
  }

  public void vibrate(final long milliseconds) {
    // When the config has no such key, the default true keeps vibration on.
    final boolean configVibrationToggleEnabled = mConfigManager.getBoolean("enable_vibration", true);
    final boolean userSettingVibrationToggleEnabled = configVibrationToggleEnabled && mSettingsManager.isVibrationEnabled();
    final boolean isVibeEnabled = configVibrationToggleEnabled && userSettingVibrationToggleEnabled;
    final boolean vibratorIsAvailable = (mVibrator != null && mVibrator.hasVibrator());
    if (!isVibeEnabled || !vibratorIsAvailable) {
      return;
    }

    // A zero or negative length is treated as "stop", not as an error.
    if (milliseconds <= 0) {
      mVibrator.cancel();
    } else {
      // API 26 and up needs a VibrationEffect at the default amplitude; older releases take the
      // length directly.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        mVibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
      } else {
        mVibrator.vibrate(milliseconds);
      }
    }
  }
}
