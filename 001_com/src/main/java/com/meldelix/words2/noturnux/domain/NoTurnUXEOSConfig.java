/*
 * Holds the no-turn UX settings read from the wwf2_noturn_ux optimization of EOSManager: an enable
 * flag and three durations stored as milliseconds. The constructor stores eosManager before
 * calling initialize(), which needs it to fetch the optimization. clearData() sets each value to
 * the one initialize() passes as its third argument: false, 24 hours, 7 days and 24 hours.
 */
package com.meldelix.words2.noturnux.domain;

import android.text.format.DateUtils;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NoTurnUXEOSConfig extends EOSConfig {
  // config values
  private boolean featureEnabled;
  private long viewedCoolOffMillis;
  private long afterNewInstallMillis;
  private long viewedReactCoolOffMillis;

  // dependencies
  private EOSManager eosManager;

  @Inject
  NoTurnUXEOSConfig(EOSManager eosManager, EventBus eventBus) {
    super(eventBus);
    this.eosManager = eosManager;
    initialize();
  }

  @Override
  public void initialize() {
    super.initialize();
    Optimization noTurnUXOptimization = this.eosManager.getOptimization("wwf2_noturn_ux");

    featureEnabled = EOSManager.getOptimizationVariable(
        noTurnUXOptimization, "noturn_enabled", false);

    // Hours from the optimization are multiplied by 3,600,000 ms; for example, 6 gives 21,600,000
    // ms, and 24 gives 86,400,000 ms, the value clearData() restores.
    viewedCoolOffMillis = TimeUnit.HOURS
        .toMillis(1) * EOSManager.getOptimizationVariable(
        noTurnUXOptimization, "view_cooloff_hours", 24);
    // Days are multiplied by 86,400,000 ms, so 7 gives 604,800,000 ms.
    afterNewInstallMillis = TimeUnit.DAYS
        .toMillis(1) * EOSManager.getOptimizationVariable(
        noTurnUXOptimization, "after_new_install_days", 7);

    viewedReactCoolOffMillis = TimeUnit.HOURS
        .toMillis(1) * EOSManager.getOptimizationVariable(
        noTurnUXOptimization, "viewed_react_cooloff_hours", 24);
  }

  public long getViewedCoolOffMillis() {
    return viewedCoolOffMillis;
  }

  public long getAfterNewInstallMillis() {
    return afterNewInstallMillis;
  }

  public long getViewedReactCoolOffMillis() {
    return viewedReactCoolOffMillis;
  }

  public boolean isFeatureEnabled() {
    return featureEnabled;
  }

  @Override
  public void clearData() {
    super.clearData();
    this.featureEnabled = false;
    this.viewedCoolOffMillis = DateUtils.DAY_IN_MILLIS;
    this.afterNewInstallMillis = 7 * DateUtils.DAY_IN_MILLIS;
    this.viewedReactCoolOffMillis = DateUtils.DAY_IN_MILLIS;
  }
}
