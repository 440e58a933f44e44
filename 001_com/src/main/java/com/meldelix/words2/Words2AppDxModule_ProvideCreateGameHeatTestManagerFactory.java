/*
 * Builds a CreateGameHeatTestManager for Dagger from two inputs, the module and a Provider of
 * EOSManager. Each get() first asks that provider for an EOSManager, passes it to
 * provideCreateGameHeatTestManager, and throws if the result is null.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvideCreateGameHeatTestManagerFactory implements Factory<CreateGameHeatTestManager> {
  private final Words2AppDxModule module;

  /**
   * Stored as a Provider rather than an EOSManager so the dependency is fetched at each get()
   * call, not at construction.
   */
  private final Provider<EOSManager> eosManagerProvider;

  public Words2AppDxModule_ProvideCreateGameHeatTestManagerFactory(
      Words2AppDxModule module,
      Provider<EOSManager> eosManagerProvider) {
    assert module != null;
    this.module = module;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public CreateGameHeatTestManager get() {
    return Preconditions.checkNotNull(
        module.provideCreateGameHeatTestManager(eosManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same argument order as the constructor; both arguments go through
   * the same assertion checks.
   */
  public static Factory<CreateGameHeatTestManager> create(
      Words2AppDxModule module,
      Provider<EOSManager> eosManagerProvider) {
    return new Words2AppDxModule_ProvideCreateGameHeatTestManagerFactory(module, eosManagerProvider);
  }
}
