/*
 * Loads the Solo Series settings from three EOS optimizations (solo series behavior, client
 * authoritative solo challenge and unstick) into fields, and serves them through getters. Each
 * variable falls back to the default given in its own call, and two values are fixed in code. The
 * instance also holds the click flow that the most recent setter recorded. Until initialize runs,
 * the getters return Java defaults (false, 0, null), except the polling time, which starts at 4.
 * logout and resetSurfacing change fields in place, so initialize must run again to restore the
 * optimization values.
 */
package com.meldelix.wwf3.soloseries.domain;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.soloseries.W3SoloSeriesConstants;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3SoloSeriesEOSConfig extends EOSConfig
{
  private EOSManager eosManager;
  private ExceptionLogger exceptionLogger;
  private boolean soloSeriesEnabled;
  private boolean playerMakesFirstMove;
  private boolean freeSwapEnabled;
  private boolean requestBotMoveWhenPending;
  private int positionInYourMove;
  private int positionInTheirMove;
  /**
   * Starts at 4 so that the getter returns the same value before initialize as the optimization
   * default does after it.
   */
  private int pollingTime = 4;
  private int movesPerLevel;
  private int interstitialAdInterval;

  private boolean surfaceOnlyIfPreviouslyEngaged;
  private int surfacingMaximumActiveGames;
  private int surfacingMinimumEngagedGames;
  private boolean masteryOn;
  private W3SoloSeriesConstants.SoloSeriesSurfacingBehavior surfacingBehavior;

  /**
   * Read in seconds; the default of 86400 is one day.
   */
  private long cellHideTimerSeconds;
  /**
   * Read in seconds; the default of 1209600 is fourteen days.
   */
  private long featureCooldownSeconds;

  private boolean desperateBuyEnabled;
  private int desperateBuyGameOverDelaySeconds;

  private boolean clientAuthoritativeEnabled;

  /**
   * Stays null until a locale string parses, so callers of getEnabledLocales must handle null.
   */
  private List<GameLanguage> enabledLocales;

  @Inject
  public W3SoloSeriesEOSConfig(EventBus eventBus,
                               EOSManager eosManager,
                               ExceptionLogger exceptionLogger)
  {
    super(eventBus);
    this.eosManager = eosManager;
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public void initialize()
  {
    super.initialize();

    // Most variables come from this optimization; the unstick and client authoritative ones each
    // feed a single field.
    final Optimization soloSeriesOptimization = this.eosManager.getOptimization("wwf3_solo_series_behavior");
    final Optimization clientAuthoritativeOptimization = this.eosManager.getOptimization("wwf3_client_authoritative_solo_challenge");
    final Optimization unstickOptimization = this.eosManager.getOptimization("wwf3_solo_series_unstick");

    this.soloSeriesEnabled = EOSManager.getOptimizationVariable(soloSeriesOptimization, "solo_series_enabled", true);

    this.playerMakesFirstMove = EOSManager.getOptimizationVariable(soloSeriesOptimization, "player_makes_first_move", false);

    this.movesPerLevel = EOSManager.getOptimizationVariable(soloSeriesOptimization, "moves_per_level", 5);

    this.interstitialAdInterval = EOSManager.getOptimizationVariable(soloSeriesOptimization, "ad_after_x_user_moves", 1);

    this.freeSwapEnabled = EOSManager.getOptimizationVariable(soloSeriesOptimization, "do_not_count_swaps", false);

    this.requestBotMoveWhenPending = EOSManager.getOptimizationVariable(unstickOptimization, "master_on", false);

    this.positionInYourMove = EOSManager.getOptimizationVariable(soloSeriesOptimization, "position_in_your_move_list", 2);

    this.positionInTheirMove = EOSManager.getOptimizationVariable(soloSeriesOptimization, "position_in_their_move_list", 2);

    this.pollingTime = EOSManager.getOptimizationVariable(soloSeriesOptimization, "android_polling_time", 4);

    this.surfaceOnlyIfPreviouslyEngaged = EOSManager.getOptimizationVariable(soloSeriesOptimization, "surfacing_previous_game_required", true);

    // not driven by the optimization
    this.surfacingMaximumActiveGames = 3;

    this.surfacingMinimumEngagedGames = EOSManager.getOptimizationVariable(soloSeriesOptimization, "surfacing_minimum_engaged_games", 5);

    this.masteryOn = EOSManager.getOptimizationVariable(soloSeriesOptimization, "mastery_on", false);

    this.surfacingBehavior = W3SoloSeriesConstants.SoloSeriesSurfacingBehavior.AUTOCREATE;

    // The long default selects the long overload, which matches the field type.
    this.cellHideTimerSeconds = EOSManager.getOptimizationVariable(soloSeriesOptimization, "cell_hide_timer_seconds", 86400L);

    this.featureCooldownSeconds = EOSManager.getOptimizationVariable(soloSeriesOptimization, "feature_cooldown_seconds", 1209600L);

    this.desperateBuyEnabled = EOSManager.getOptimizationVariable(soloSeriesOptimization, "desperate_buy_enabled", false);

    this.desperateBuyGameOverDelaySeconds = EOSManager.getOptimizationVariable(soloSeriesOptimization, "desperate_buy_game_over_delay_seconds", 60);

    this.clientAuthoritativeEnabled = EOSManager.getOptimizationVariable(clientAuthoritativeOptimization, "client_authoritative_enabled", false);

    // the enabled locales come as a JSON array of language codes
    String enabledLocalesStr = EOSManager.getOptimizationVariable(soloSeriesOptimization, "enabled_locales", "[\"en\"]");
    // An empty string skips parsing, so enabledLocales keeps its previous value, which is null on
    // the first run.
    if (!TextUtils.isEmpty(enabledLocalesStr)) {
        try {
            JsonParser parser = new JsonParser();
            // If the text is not a JSON array, getAsJsonArray throws and control goes to the catch
            // below.
            JsonArray localesJsonArray = parser.parse(enabledLocalesStr).getAsJsonArray();
            this.enabledLocales = new ArrayList<>(localesJsonArray.size());
            for (JsonElement locale : localesJsonArray) {
                // Each code is lowercased before lookup, so "EN" and "en" both resolve to the same
                // language; a non-string element throws inside the loop.
                this.enabledLocales.add(GameLanguage.fromLanguageCode(locale.getAsString().toLowerCase()));
            }

        } catch (Exception e) {
            // Failures are only logged; if the failure happens mid-loop, the new list keeps the
            // locales added before it.
            this.exceptionLogger.caughtException(new Exception("Failed to parse enabled locales for Solo Series: " + e));
        }
    }
  }

  @Override
  public boolean canDeregisterEOSAssignEvent()
  {
    return !this.masteryOn &&
           this.eosManager.getOptimization("wwf3_solo_series_behavior") != null &&
           this.eosManager.getOptimization("wwf3_solo_series_unstick") != null;
  }

  public boolean isSoloSeriesEnabled() {
    return this.soloSeriesEnabled;
  }

  public int getPlayerMovesPerLevel() {
    return this.movesPerLevel;
  }

  public boolean getPlayerMakesFirstMove() {
    return this.playerMakesFirstMove;
  }

  public int getInterstitialAdInterval() {
    return this.interstitialAdInterval;
  }

  public boolean isFreeSwapEnabled() {
    return this.freeSwapEnabled;
  }

  public boolean shouldRequestBotMoveWhenPending() { return this.requestBotMoveWhenPending; }

  /**
   * Zero positions make shouldShowInYourMove and shouldShowInTheirMove return false until
   * initialize reloads them.
   */
  public void resetSurfacing() {
    this.positionInYourMove = 0;
    this.positionInTheirMove = 0;
  }

  public int getPollingTime() { return this.pollingTime; }

  public int getPositionInYourMove() { return this.positionInYourMove; }

  /**
   * A position of 0 means the Solo Series entry is not shown in that list.
   */
  public boolean shouldShowInYourMove() { return this.positionInYourMove != 0; }

  public int getPositionInTheirMove() { return this.positionInTheirMove; }

  public boolean shouldShowInTheirMove() { return this.positionInTheirMove != 0; }

  /**
   * Null until a setter runs, and both FTUE checks below return false while it is null.
   */
  private W3SoloSeriesConstants.ClickFlow clickFlow;

  public boolean fromCreateGameFtue()
  {
    return this.clickFlow == W3SoloSeriesConstants.ClickFlow.FTUE_CREATE_GAME;
  }

  public boolean fromGamesListFtue()
  {
    return this.clickFlow == W3SoloSeriesConstants.ClickFlow.FTUE_FEATURE_CAROUSEL;
  }

  /**
   * A cold start records the FTUE create-game flow, which fromCreateGameFtue reports; otherwise it
   * records the plain create-game flow.
   */
  public void setClickFlowCreateGame(boolean coldStart) { this.clickFlow = coldStart ? W3SoloSeriesConstants.ClickFlow.FTUE_CREATE_GAME : W3SoloSeriesConstants.ClickFlow.CREATE_GAME; }
  /**
   * The FAB flow makes both FTUE checks false.
   */
  public void setClickFlowFAB() { this.clickFlow = W3SoloSeriesConstants.ClickFlow.FAB; }
  public void setClickFlowFeatureCarousel(boolean firstPlayUsingFeature) { this.clickFlow = firstPlayUsingFeature ? W3SoloSeriesConstants.ClickFlow.FTUE_FEATURE_CAROUSEL : W3SoloSeriesConstants.ClickFlow.FEATURE_CAROUSEL; }


  /**
   * Disables the feature and hides both list entries; other fields keep their values until
   * initialize runs again.
   */
  public void logout()
  {
    this.soloSeriesEnabled = false;
    this.resetSurfacing();
  }

    public boolean shouldSurfaceOnlyIfPreviouslyEngaged() {
        return surfaceOnlyIfPreviouslyEngaged;
    }

    public int getSurfacingMaximumActiveGames() {
        return surfacingMaximumActiveGames;
    }

    public int getSurfacingMinimumEngagedGames() {
        return surfacingMinimumEngagedGames;
    }

    public W3SoloSeriesConstants.SoloSeriesSurfacingBehavior getSurfacingBehavior() {
        return surfacingBehavior;
    }

    public boolean isMasteryOn() {
        return masteryOn;
    }

    /**
     * Returns true on every call, whatever the optimizations hold.
     */
    public boolean isNewPayButtonOn() {
        return true;
    }

    public long getCellHideTimerSeconds() {
        return cellHideTimerSeconds;
    }

    public long getFeatureCooldownSeconds() {
        return featureCooldownSeconds;
    }

    public boolean isDesperateBuyEnabled() {
        return desperateBuyEnabled;
    }

    public int getDesperateBuyGameOverDelaySeconds() {
        return desperateBuyGameOverDelaySeconds;
    }

    public boolean isClientAuthoritativeEnabled() {
      return clientAuthoritativeEnabled;
    }

    @Nullable
    public List<GameLanguage> getEnabledLocales() {
      return this.enabledLocales;
    }
}
