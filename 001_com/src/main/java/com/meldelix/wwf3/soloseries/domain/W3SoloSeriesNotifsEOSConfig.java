/*
 * Caches two remote-configuration switches for solo-series notifications, both read from one
 * optimization: a master switch and a bot-unlocked switch. initialize() loads them, and the
 * getters return the cached values until logout() resets them.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3SoloSeriesNotifsEOSConfig extends EOSConfig {
  private final EOSManager eosManager;

  /**
   * Both defaults are false, so notifications stay off unless the optimization turns them on.
   */
  private final boolean masterDefault = false;
  private final boolean botUnlockedDefault = false;

  private boolean masterOn;
  private boolean botUnlockedNotifEnabled;

  @Inject
  public W3SoloSeriesNotifsEOSConfig(
      final EventBus eventBus,
      final EOSManager eosManager
  ) {
    super(eventBus);
    this.eosManager = eosManager;
  }

  @Override
  public void initialize() {
    super.initialize();

    Optimization optimization = eosManager.getOptimization("wwf3_solo_series_notifs");
    masterOn = EOSManager.getOptimizationVariable(optimization, "master", masterDefault);
    botUnlockedNotifEnabled = EOSManager.getOptimizationVariable(optimization, "bot_unlocked", botUnlockedDefault);
  }

  @Override
  public boolean canDeregisterEOSAssignEvent() {
    // True only once that optimization exists.
    return eosManager.getOptimization("wwf3_solo_series_notifs") != null;
  }

  public boolean isMasterOn() {
    return masterOn;
  }

  public boolean isBotUnlockedNotifEnabled() {
    return botUnlockedNotifEnabled;
  }

  public void logout() {
    // After this, W3SoloSeriesNotificationsManager skips every state until initialize() runs
    // again.
    this.masterOn = false;
    this.botUnlockedNotifEnabled = false;
  }
}
