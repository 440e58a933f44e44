/*
 * Supplies SharedPreferences to Dagger by returning
 * ChallengeDxModule.provideChallengeSharedPreferences on each get, which is the instance the
 * module was built with. A null is rejected with a NullPointerException carrying the shown
 * message.
 */
package com.meldelix.wfframework.challenge;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeDxModule_ProvideChallengeSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final ChallengeDxModule module;

  public ChallengeDxModule_ProvideChallengeSharedPreferencesFactory(ChallengeDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideChallengeSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(ChallengeDxModule module) {
    return new ChallengeDxModule_ProvideChallengeSharedPreferencesFactory(module);
  }
}
