/*
 * Holds the daily-goals feature switches read from the wwf3_daily_goals_client optimization of
 * EOSManager. initialize() copies five flags into fields, and the getters return those cached
 * copies, reflecting the optimization as of the latest initialize() call. Before the first call
 * every flag reads false by Java default. That includes the game-list widget flag, which
 * initialize() reads with true as its default argument.
 */
package com.meldelix.wwf3.dailygoals.domain;

import androidx.annotation.NonNull;

import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DailyGoalsEOSConfig {
  private EOSManager eosManager;
  private EconomyEOSConfig economyEOSConfig;

  private boolean dailyGoalsOn;
  private boolean dailyGoalsVisible;
  private boolean drawerWcVisible;
  private boolean drawerAutoSlide;
  private boolean wcWidgetGameslistVisible;
  private List<String> supportedLanguages = new ArrayList<>();

  @Inject
  public DailyGoalsEOSConfig(EOSManager eosManager, EconomyEOSConfig economyEOSConfig) {
    this.eosManager = eosManager;
    this.economyEOSConfig = economyEOSConfig;
  }

  public void initialize() {
    Optimization dgOptimization = this.eosManager.getOptimization("wwf3_daily_goals_client");

    this.dailyGoalsOn = EOSManager.getOptimizationVariable(dgOptimization, "daily_goals_on", false);
    this.dailyGoalsVisible = EOSManager.getOptimizationVariable(dgOptimization, "daily_goals_visible", false);
    this.drawerWcVisible = EOSManager.getOptimizationVariable(dgOptimization, "drawer_wc_visible", false);
    this.drawerAutoSlide = EOSManager.getOptimizationVariable(dgOptimization, "drawer_auto_slide", false);
    this.wcWidgetGameslistVisible = EOSManager.getOptimizationVariable(dgOptimization, "wc_widget_gameslist_visible", true);
  }

  public void logout() {
  }

  public boolean isDailyGoalsEnabled() {
    // Needs three conditions: the daily_goals_on flag, the economy being enabled in
    // EconomyEOSConfig, and an eligible language. Because isLanguageEligible accepts every code,
    // only the first two decide the result.
    return this.dailyGoalsOn && this.economyEOSConfig.isEconomyEnabled() && isLanguageEligible(LocalizationManager.getDeviceUIGameLanguageCode());
  }

  /**
   * Independent of isDailyGoalsEnabled: this returns the daily_goals_visible flag alone, with no
   * economy or language check.
   */
  public boolean isDailyGoalsVisible() {
    return this.dailyGoalsVisible;
  }

  public boolean isDailyGoalsDrawerWCVisible() {
    return this.drawerWcVisible;
  }

  public boolean isDailyGoalsDrawerAutoSlide() {
    return this.drawerAutoSlide;
  }

  public boolean isDailyGoalsWCGLWidgetVisible() {
    return this.wcWidgetGameslistVisible;
  }

  public boolean isLanguageEligible(@NonNull String deviceLanguage) {
    return true;
  }
}
