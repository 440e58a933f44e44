/*
 * Dagger factory that returns the SharedPreferences held by the challenge module.
 */
package com.meldelix.words2.challenge;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeDxModule_ProvideChallengeSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ChallengeDxModule module;

  public ChallengeDxModule_ProvideChallengeSharedPreferencesFactory(ChallengeDxModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideChallengeSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Binds a new factory to the given module.
   */
  public static Factory<SharedPreferences> create(ChallengeDxModule module) {
    return new ChallengeDxModule_ProvideChallengeSharedPreferencesFactory(module);
  }
}
