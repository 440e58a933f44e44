/*
 * Dagger factory that passes through the module's supported challenge type list.
 */
package com.meldelix.words2.challenge;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

import java.util.List;

public final class ChallengeDxModule_ProvideSupportedChallengeTypesFactory implements Factory<List<String>> {
  private final ChallengeDxModule module;

  public ChallengeDxModule_ProvideSupportedChallengeTypesFactory(ChallengeDxModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public List<String> get() {
    return module.provideSupportedChallengeTypes();
  }

  /**
   * Binds a new factory to the given module.
   */
  public static Factory<List<String>> create(ChallengeDxModule module) {
    return new ChallengeDxModule_ProvideSupportedChallengeTypesFactory(module);
  }
}
