/*
 * Holds two flags, reconcile and logging, read from the "wwf2_reconcile_games" optimization
 * through EOSManager. The constructor loads them at once, initialize reloads them, and clearData
 * resets both to false after the parent clears its data.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReconcileGamesEOSConfig extends EOSConfig {
  private EOSManager eosManager;

  boolean reconcileEnabled;

  boolean loggingEnabled;

  @Inject
  ReconcileGamesEOSConfig(EOSManager eosManager, EventBus eventBus) {
    super(eventBus);
    this.eosManager = eosManager;
    // initialize reads eosManager, so it must run only after the field above is set.
    initialize();
  }

  public void initialize() {
    super.initialize();

    Optimization optimization = this.eosManager.getOptimization("wwf2_reconcile_games");
    // false is passed as the fallback value for each variable.
    this.reconcileEnabled = EOSManager.getOptimizationVariable(optimization, "reconcile", false);
    this.loggingEnabled = EOSManager.getOptimizationVariable(optimization, "logging", false);
  }

  public void clearData() {
    super.clearData();

    this.loggingEnabled = false;
    this.reconcileEnabled = false;
  }
}
