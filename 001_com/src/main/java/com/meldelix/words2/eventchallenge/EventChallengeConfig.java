/*
 * Loads the settings for an event challenge cell from the "wwf2_events" optimization of EOSManager
 * and exposes them through getters. The constructor runs refresh once, and callers can call
 * refresh again to reload. The getters return whatever the last refresh stored. If the
 * optimization is null, every field keeps its previous value, or its Java default (false, 0, null,
 * empty list) before any load.
 */
package com.meldelix.words2.eventchallenge;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventChallengeConfig {
  private final Words2Application application;
  private final EOSManager eosManager;

  private boolean enabled;
  private int cellRewardAnimationFrequency;
  private String cellTitle;
  private String cellLine1;
  private boolean cellLine1Override;
  private String cellLine2;
  private boolean cellLine2Override;
  private boolean cellAboveYourMoves;
  private boolean useChallengeCompletePercent;
  private long timeToDisplayCellAfterCompletion;
  /**
   * This list is cleared and refilled in place on every refresh. isLanguageEligible matches
   * entries exactly and case-sensitively.
   */
  private List<String> eligibleLanguages = new ArrayList<>();
  @ColorInt private int cellBackgroundColor;
  @ColorInt private int cellPressedBackgroundColor;

  @Inject
  public EventChallengeConfig(Words2Application application, EOSManager eosManager) {
    this.application = application;
    this.eosManager = eosManager;

    // This must come after both fields are assigned, because refresh reads eosManager and
    // application.
    refresh();
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isCellAboveYourMoves() {
    return cellAboveYourMoves;
  }

  public int getCellBackgroundColor() {
    return cellBackgroundColor;
  }

  public int getCellPressedBackgroundColor() {
    return cellPressedBackgroundColor;
  }

  public int getCellRewardAnimationFrequency() {
    return cellRewardAnimationFrequency;
  }

  public String getCellTitle() {
    return cellTitle;
  }

  public boolean isCellLine1Override() {
    return cellLine1Override;
  }

  public boolean isCellLine2Override() {
    return cellLine2Override;
  }

  public String getCellLine1() {
    return cellLine1;
  }

  public String getCellLine2() {
    return cellLine2;
  }

  public boolean shouldUseChallengeCompletePercent() {
    return useChallengeCompletePercent;
  }

  public long getTimeToDisplayCellAfterCompletion() {
    return timeToDisplayCellAfterCompletion;
  }

  public boolean isLanguageEligible(@NonNull String language) {
    return eligibleLanguages.contains(language);
  }

  /**
   * Overwrites every field from the current optimization. Call it again after the optimization
   * data changes.
   */
  public void refresh() {
    Optimization optimization = this.eosManager.getOptimization("wwf2_events");
    if (optimization != null) {
      this.enabled = optimization.getVariable("master_on", false);
      // Only a value equal to "Top", ignoring case, puts the cell above; "Bottom" gives false. A
      // missing value defaults to "Top", which gives true.
      this.cellAboveYourMoves = optimization.getVariable("cell_location", "Top").equalsIgnoreCase("Top");
      this.cellRewardAnimationFrequency = optimization.getVariable("reward_animation_frequency", 0);
      this.cellTitle = optimization.getVariable("cell_title");
      this.cellLine1 = optimization.getVariable("line1_text");
      this.cellLine2 = optimization.getVariable("line2_text");
      this.cellLine1Override = optimization.getVariable("line1_text_override", false);
      this.cellLine2Override = optimization.getVariable("line2_text_override", false);
      this.useChallengeCompletePercent = optimization.getVariable("use_challenge_complete_percent", false);

      // The setting is in seconds. The default of 10800 becomes 10,800,000 ms below.
      long timeToDisplayCellAfterCompletion = optimization.getVariable("time_cell_keeps_top_position_after_completion", 10800);

      // seconds to milliseconds
      this.timeToDisplayCellAfterCompletion = timeToDisplayCellAfterCompletion * 1000L;

      String optimalLanguages = optimization.getVariable("eligible_language", "");

      this.eligibleLanguages.clear();
      // No trimming is done, so "en, fr" yields "en" and " fr". An empty setting yields a single
      // empty-string entry rather than an empty list.
      this.eligibleLanguages.addAll(Arrays.asList(optimalLanguages.split(",")));

      // Grey is passed as the fallback for both the normal and the pressed background colors.
      int defaultColor = this.application.getResources().getColor(R.color.grey);

      String bgColor = optimization.getVariable("cell_bg_color");

      this.cellBackgroundColor = Utils.safeParseColor(bgColor, defaultColor);

      String pressedBgColor = optimization.getVariable("cell_pressed_bg_color");

      this.cellPressedBackgroundColor = Utils.safeParseColor(pressedBgColor, defaultColor);
    }
  }
}
