/*
 * Holds the two Facebook-reconnect toggles read through the injected EOSManager from the
 * optimization "wwf3_fb_reconnect". They are loaded in the constructor and on each initialize, and
 * clearData resets both to false.
 */
package com.meldelix.words2.facebook.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FacebookReconnectEOSConfig extends EOSConfig {
  private EOSManager eosManager;

  // EOS Toggles
  private boolean masterOn;
  private boolean newUiDialog;

  @Inject
  FacebookReconnectEOSConfig(EOSManager eosManager, EventBus eventBus) {
    super(eventBus);
    this.eosManager = eosManager;
    // Must follow the eosManager assignment, since initialize reads through that field and would
    // dereference null otherwise.
    initialize();
  }

  @Override
  public void initialize() {
    super.initialize();
    Optimization optimization = eosManager.getOptimization("wwf3_fb_reconnect");
    final String VARIABLE_MASTER_ON = "master_on";
    final String NEW_UI_DIALOG = "new_ui_dialog";
    // The optimization is passed as is, possibly null, with false as the fallback for each toggle.
    masterOn = EOSManager.getOptimizationVariable(optimization, VARIABLE_MASTER_ON, false);
    newUiDialog = EOSManager.getOptimizationVariable(optimization, NEW_UI_DIALOG, false);
  }

  @Override
  public void clearData() {
    super.clearData();
    masterOn = false;
    newUiDialog = false;
  }

  @Override
  public boolean canDeregisterEOSAssignEvent() {
    // Same key as initialize; keep both in step.
    Optimization optimization = eosManager.getOptimization("wwf3_fb_reconnect");
    return optimization != null;
  }

  public boolean isMasterOn() {
    return masterOn;
  }

  public boolean shouldShowNewUiDialog() {
    return newUiDialog;
  }
}
