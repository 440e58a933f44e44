/*
 * Dagger factory that passes through the module's recently expired challenge type list.
 */
package com.meldelix.words2.challenge;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

import java.util.List;

public final class ChallengeDxModule_ProvideSupportedExpiredChallengeTypesFactory implements Factory<List<String>> {
  private final ChallengeDxModule module;

  public ChallengeDxModule_ProvideSupportedExpiredChallengeTypesFactory(ChallengeDxModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public List<String> get() {
    return module.provideSupportedExpiredChallengeTypes();
  }

  /**
   * Binds a new factory to the given module.
   */
  public static Factory<List<String>> create(ChallengeDxModule module) {
    return new ChallengeDxModule_ProvideSupportedExpiredChallengeTypesFactory(module);
  }
}
