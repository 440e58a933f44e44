/*
 * Holds two flags, reconcile and logging, read from the wwf2_reconcile_games optimization through
 * EOSManager. The constructor loads them once, and clearData resets both to false.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReconcileGamesEOSConfig extends EOSConfig
{
  public EOSManager eosManager;
  public boolean reconcileEnabled;
  public boolean loggingEnabled;

  @Inject
  public ReconcileGamesEOSConfig(EOSManager eosManager, EventBus eventBus)
  {
    super(eventBus);

    this.eosManager = eosManager;
    // eosManager has to be assigned before this call, because initialize() reads the optimization
    // through it.
    initialize();
  }

  @Override
  public void clearData()
  {
    super.clearData();

    loggingEnabled = false;
    reconcileEnabled = false;
  }

  @Override
  public void initialize()
  {
    super.initialize();
    Optimization eosOpt = eosManager.getOptimization("wwf2_reconcile_games");

    // Each flag gets false as the default value.
    reconcileEnabled = EOSManager.getOptimizationVariable(eosOpt, "reconcile", false);
    loggingEnabled = EOSManager.getOptimizationVariable(eosOpt, "logging", false);
  }
}
