/*
 * Dagger factory that passes through the module's future challenge type list.
 */
package com.meldelix.words2.challenge;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

import java.util.List;

public final class ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory implements Factory<List<String>> {
  private final ChallengeDxModule module;

  public ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory(ChallengeDxModule module) {
    this.module = module;
  }

  /**
   * Returns the module's list without a null check, so a null list reaches the injection site
   * unchanged.
   */
  @Override
  @Nullable
  public List<String> get() {
    return module.provideSupportedFutureChallengeTypes();
  }

  /**
   * Binds a new factory to the given module.
   */
  public static Factory<List<String>> create(ChallengeDxModule module) {
    return new ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory(module);
  }
}
