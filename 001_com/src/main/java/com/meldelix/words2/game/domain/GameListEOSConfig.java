/*
 * Reads once, at construction, whether the "wwf3_full_gamelist_gameboard_simulation"
 * optimization's "enabled" variable turns on full gameboard simulation in the game list. A missing
 * optimization or variable gives false. As a singleton, the value stays fixed for its lifetime.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameListEOSConfig {

    private final EOSManager eosManager;
    private boolean fullGameboardSimulation;

    @Inject
    public GameListEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
        Optimization fullTileSimulationOptimization =
                this.eosManager.getOptimization("wwf3_full_gamelist_gameboard_simulation");
        fullGameboardSimulation = false;
        if (fullTileSimulationOptimization != null) {
            fullGameboardSimulation =
                    fullTileSimulationOptimization.getVariable("enabled", false);
        }

    }

    public boolean isFullGameboardSimulationEnabled() {
        return fullGameboardSimulation;
    }
}
