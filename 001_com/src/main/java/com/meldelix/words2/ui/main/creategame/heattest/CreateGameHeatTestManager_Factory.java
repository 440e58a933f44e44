/*
 * Supplies CreateGameHeatTestManager instances for injection: each get call fetches an EOSManager
 * and constructs a new manager, whose constructor reads the optimization and opens the
 * preferences.
 */
package com.meldelix.words2.ui.main.creategame.heattest;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameHeatTestManager_Factory implements Factory<CreateGameHeatTestManager> {
  private final Provider<EOSManager> eosManagerProvider;

  public CreateGameHeatTestManager_Factory(Provider<EOSManager> eosManagerProvider) {
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final CreateGameHeatTestManager get() {
    return new CreateGameHeatTestManager(eosManagerProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<CreateGameHeatTestManager> create(Provider<EOSManager> eosManagerProvider) {
    return new CreateGameHeatTestManager_Factory(eosManagerProvider);
  }
}
