/*
 * Caches the create-game button settings read from the EOS optimization "wwf3_create_game_button":
 * six feature toggles, a sort order, a history purge period and a title. Values are loaded in the
 * constructor through initialize and again on each later initialize call. The getters only return
 * what the last successful read stored. canDeregisterEOSAssignEvent looks up the same optimization
 * key as initialize, so a rename must change both.
 */
package com.meldelix.words2.fab.domain;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Pulls the Optimization that has all the FAB related info from the EOSManager.
 * Once the Optimization exists, the assign event can be deregistered.
 */
@Singleton
public class FABEOSConfig extends EOSConfig {
  // EOS Toggles
  private boolean fabEnabled;
  private boolean soloSeriesEnabled;
  private boolean soloPlayEnabled;
  private boolean friendsEnabled;
  private boolean smartMatchEnabled;
  private boolean motdEnabled;
  /**
   * Boxed, so it stays null rather than 0 until an optimization has been read, and unboxing it
   * before then throws.
   */
  private Integer sortOrder;
  /**
   * Stays 0, not the fallback 30, if no optimization was found at construction.
   */
  private int purgePeriod;
  private String fabTitle;

  @Inject
  public FABEOSConfig(EventBus eventBus) {
    super(eventBus);
    // Runs after super, so the getters hold optimization values at once when the optimization
    // already exists.
    initialize();
  }

  private static final Event.Type[] assignEvents = {
      Event.Type.EOS_ASSIGN_SUCCEEDED
  };

  @Override
  public void initialize() {
    super.initialize();
    Optimization optimization = EOSManager.getInstance().getOptimization("wwf3_create_game_button");
    // Without an Optimization the fields keep their previous values.
    if (optimization != null) {
      fabEnabled = optimization.getVariable("is_fab_enabled", false);

      soloSeriesEnabled = optimization.getVariable("is_solo_progression_enabled", false);
      soloPlayEnabled = optimization.getVariable("is_solo_play_enabled", false);
      friendsEnabled = optimization.getVariable("is_friends_enabled", false);
      smartMatchEnabled = optimization.getVariable("is_smartmatch_enabled", false);
      motdEnabled = optimization.getVariable("is_match_of_the_day_enabled", false);
      sortOrder = optimization.getVariable("motd_sort_order", 0);
      purgePeriod = optimization.getVariable("featured_user_history_purge_period_in_days", 30);
      // Unlike the others, no fallback is passed here, so the result for a missing variable
      // depends on getVariable.
      fabTitle = optimization.getVariable("fab_title");
    }
  }

  @Override
  public boolean canDeregisterEOSAssignEvent() {
    Optimization optimization = EOSManager.getInstance().getOptimization("wwf3_create_game_button");
    return optimization != null;
  }

  public boolean isFABEnabled() {
    return fabEnabled;
  }

  public boolean isSoloSeriesEnabled() {
    return soloSeriesEnabled;
  }

  public boolean isSoloPlayEnabled() {
    return soloPlayEnabled;
  }

  public boolean isFriendsEnabled() {
    return friendsEnabled;
  }

  public boolean isSmartMatchEnabled() {
    return smartMatchEnabled;
  }

  public boolean isMotdEnabled() {
    return motdEnabled;
  }

  public Integer getSortOrder() {
    return sortOrder;
  }

  public int getPurgePeriod() {
    return purgePeriod;
  }

  public String getFABTitle() {
    return fabTitle;
  }
}
