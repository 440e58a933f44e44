/*
 * Dagger factory for StreaksStorage that wraps the SharedPreferences from its provider. Each get
 * call fetches the preferences and builds a new StreaksStorage.
 */
package com.meldelix.wwf3.streaks.data;

import android.content.SharedPreferences;

import com.meldelix.wwf2.free.StreaksStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreaksStorage_Factory implements Factory<StreaksStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public StreaksStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final StreaksStorage get() {
    return newStreaksStorage(preferencesProvider.get());
  }

  public static Factory<StreaksStorage> create(Provider<SharedPreferences> preferencesProvider) {
    return new StreaksStorage_Factory(preferencesProvider);
  }

  /**
   * Static shortcut that get calls. It can also build a storage straight from a SharedPreferences
   * without a provider.
   */
  public static StreaksStorage newStreaksStorage(SharedPreferences preferences) {
    return new StreaksStorage(preferences);
  }
}
