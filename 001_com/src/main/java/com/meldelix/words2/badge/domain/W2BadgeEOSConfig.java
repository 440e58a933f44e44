/*
 * Holds the on/off switches for the badge feature, reading the remote optimization named
 * wwf2_weekly_challenge_badges and combining it with the weekly challenge setting, a boolean
 * resource and the tablet flag. The constructor stores its inputs and then runs initialize, which
 * fills in the switches. clearData sets all four switches back to false.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.W2BadgeConstants;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class W2BadgeEOSConfig extends EOSConfig implements W2BadgeConstants {

  private EOSManager eosManager;
  private WeeklyChallengeEOSConfig weeklyChallengeEOSConfig;
  private boolean shouldShowFtue;
  private boolean isTablet;

  // values pulled from eos config
  private boolean featureEnabled;
  private boolean ftueOverlayEnabled;
  private boolean badgeCaseFtueEnabled;
  private boolean profileBadgeEnabled;

  @Inject
  W2BadgeEOSConfig(
      Words2Application words2Application,
      EOSManager eosManager,
      EventBus eventBus,
      WeeklyChallengeEOSConfig weeklyChallengeEOSConfig,
      @Named("is_tablet")boolean isTablet) {
    super(eventBus);
    this.eosManager = eosManager;
    this.weeklyChallengeEOSConfig = weeklyChallengeEOSConfig;
    // This resource is read before initialize runs because both branches there gate the FTUE flags
    // on it.
    this.shouldShowFtue = words2Application.getResources().getBoolean(R.bool.badge_should_show_ftue);
    this.isTablet = isTablet;
    // This call must stay last, since initialize reads eosManager, weeklyChallengeEOSConfig and
    // shouldShowFtue.
    initialize();
  }

  @Override
  public void initialize() {
    super.initialize();

    Optimization eosSwitch = eosManager.getOptimization("wwf2_weekly_challenge_badges");
    // Each variable defaults to false when it is absent, and the feature also needs weekly
    // challenge to be enabled. For example, badges_experience set to true while weekly challenge
    // is off still gives featureEnabled false.
    if (eosSwitch != null) {
      featureEnabled =
          EOSManager.getOptimizationVariable(eosSwitch, "badges_experience", false)
              && weeklyChallengeEOSConfig.isWeeklyChallengeEnabled();

      ftueOverlayEnabled =
          EOSManager.getOptimizationVariable(eosSwitch, "badge_section_ftue_overlay", false)
              && shouldShowFtue;

      badgeCaseFtueEnabled =
              EOSManager.getOptimizationVariable(eosSwitch, "badge_case_ftue", false)
                      && shouldShowFtue;

      profileBadgeEnabled =
              EOSManager.getOptimizationVariable(eosSwitch, "badge_on_profile_photo", false);


    } else {
      // Without the optimization, the feature follows weekly challenge alone, the two FTUE flags
      // follow the resource, and profileBadgeEnabled keeps whatever value it already had.
      featureEnabled = weeklyChallengeEOSConfig.isWeeklyChallengeEnabled();
      ftueOverlayEnabled = shouldShowFtue;
      badgeCaseFtueEnabled = shouldShowFtue;
    }
  }

  /**
   * Returns true exactly when initialize would take the optimization branch.
   */
  @Override
  public boolean canDeregisterEOSAssignEvent() {
    return eosManager.getOptimization("wwf2_weekly_challenge_badges") != null;
  }

  /**
   * On a tablet this always reports the feature as off, whatever the stored switch says.
   */
  public boolean isFeatureEnabled() {
    return !isTablet && featureEnabled;
  }

  public boolean isFTUEOverlayEnabled() {
    return ftueOverlayEnabled;
  }

  public boolean isBadgeCaseFtueEnabled() {
    return badgeCaseFtueEnabled;
  }

  public boolean isProfileBadgeEnabled() { return profileBadgeEnabled; }

  @Override
  public void clearData() {
    super.clearData();
    featureEnabled = false;
    ftueOverlayEnabled = false;
    badgeCaseFtueEnabled = false;
    profileBadgeEnabled = false;
  }
}
