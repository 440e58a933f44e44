/*
 * Dagger factory that returns the module's "challenge_gson" instance.
 */
package com.meldelix.words2.challenge;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeDxModule_ProvideGsonFactory implements Factory<Gson> {
  private final ChallengeDxModule module;

  public ChallengeDxModule_ProvideGsonFactory(ChallengeDxModule module) {
    this.module = module;
  }

  /**
   * A null from provideGson is rejected with a NullPointerException; otherwise the shared
   * registered instance is returned.
   */
  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(ChallengeDxModule module) {
    return new ChallengeDxModule_ProvideGsonFactory(module);
  }
}
