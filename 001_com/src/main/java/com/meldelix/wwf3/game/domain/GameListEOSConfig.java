/*
 * Reads one boolean variable from the EOSManager optimization
 * wwf3_full_gamelist_gameboard_simulation once, at construction, and exposes it through
 * isFullGameboardSimulationEnabled.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A centralized class to house any changes/updates to the game list EOS configuration.
 */
@Singleton
public class GameListEOSConfig {
  public final EOSManager eosManager;
  public boolean fullGameboardSimulationEnabled;

  @Inject
  public GameListEOSConfig(EOSManager eosManager) {
    this.eosManager = eosManager;
    Optimization optimization = eosManager.getOptimization("wwf3_full_gamelist_gameboard_simulation");
    // Defaults to false when the optimization is absent; its enabled variable, also defaulting to
    // false, is read only here, so later changes are not picked up by this instance.
    fullGameboardSimulationEnabled = false;
    if (optimization != null) {
      fullGameboardSimulationEnabled = optimization.getVariable("enabled", false);
    }
  }

  public boolean isFullGameboardSimulationEnabled() {
    return fullGameboardSimulationEnabled;
  }
}
