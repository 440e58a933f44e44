/*
 * Wraps the SharedPreferences chosen by the economy_ftue_state qualifier. EconomyRepository reads
 * and writes the package-private preferences field directly for its other keys, while this class
 * handles the store-FTUE flag.
 */
package com.meldelix.words2.economy.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Local storage for the module.
 */
public class EconomyStorage {
  SharedPreferences preferences;

  @Inject
  EconomyStorage(@Named("economy_ftue_state") SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public void setStoreFtueSeen() {
    preferences.edit().putBoolean("store_ftue_seen", true).apply();
  }

  public boolean getStoreFtueSeen() {
    return preferences.getBoolean("store_ftue_seen", false);
  }
}
