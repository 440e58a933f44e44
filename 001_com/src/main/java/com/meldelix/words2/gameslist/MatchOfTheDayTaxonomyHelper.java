package com.meldelix.words2.gameslist;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.presenter.TaxonomyUseCase;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Taxonomy helper for all things MOTD.
 **/
@Singleton
public class MatchOfTheDayTaxonomyHelper implements Words2AnalyticsConstants {
  /**
   * Set once by the injected constructor; every track method sends its event through this use
   * case.
   */
  private TaxonomyUseCase taxonomyUseCase;

  @Inject
  public MatchOfTheDayTaxonomyHelper(final TaxonomyUseCase taxonomyUseCase) {
    this.taxonomyUseCase = taxonomyUseCase;
  }

  /**
   * Log when a user creates a game from the MOTD cell.
   **/
  public void trackCreateGameCell(String langFamily, String rulesFamily, String tileBagLetter) {
    // Kingdom and class are empty strings here, while the other events in this class fill them, so
    // this event is told apart by counter "game_creation" and phylum "succeeded".
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("game_creation")
        .kingdom("")
        .phylum("succeeded")
        .clazz("")
        .family(rulesFamily)
        .value(langFamily)
        .milestone(tileBagLetter)
        .includeTimestamp(true)
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Log the number of active games.
   **/
  public void trackActiveGames(int numberOfActiveGames) {
    // The count is sent as its decimal string in value, for example 3 becomes "3"; a negative
    // count is passed through unchanged.
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("gameslist")
        .phylum("motd")
        .clazz("active_games")
        .value(String.valueOf(numberOfActiveGames))
        .includeTimestamp(true)
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Log when a user clicks on the discover card, accepting or cancelling.
   **/
  public void trackClickDiscover(boolean wantsDiscoverHuge) {
    // Family carries the choice: true sends "accept", false sends "cancel".
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("gameslist")
        .phylum("motd")
        .clazz("discover_card_click")
        .family(wantsDiscoverHuge ? "accept" : "cancel")
        .includeTimestamp(true)
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Log when a user cancels a MOTD cell.
   **/
  public void trackCellCancel() {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("gameslist")
        .phylum("motd")
        .clazz("cancel_cell")
        .includeTimestamp(true)
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Log the ads free status for a cell.
   **/
  public void trackCellClickAdsFree(long mIdleAdsFreeLength, long mAdsFreeTimeRemaining) {
    // The idle ads-free length goes in genus and the time remaining in value, both as decimal
    // strings, so for example 120 and 45 become "120" and "45".
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("status")
        .kingdom("gameslist")
        .phylum("motd")
        .clazz("ads_free")
        .genus(String.valueOf(mIdleAdsFreeLength))
        .value(String.valueOf(mAdsFreeTimeRemaining))
        .includeTimestamp(true)
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Log the MOTD on/off setting.
   **/
  public void trackSettings(boolean isMotdOn) {
    // The setting is encoded in class as "on" or "off", not in value or family.
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("status")
        .kingdom("settings")
        .phylum("motd_status")
        .clazz(isMotdOn ? "on" : "off")
        .includeTimestamp(true)
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Log when a user starts a MOTD session
   **/
  public void trackSessionStart(boolean isSoloPlay) {
    // Class is "success" for solo play and "fail" otherwise, and genus is set to an empty string.
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("status")
        .kingdom("gameslist")
        .phylum("motd")
        .clazz(isSoloPlay ? "success" : "fail")
        .genus("")
        .includeTimestamp(true)
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Log the stages of a user rewards moment:
   *    1. Reaching the reward state ( family is empty here)
   *    2. Clicking the collect button  ( family is clicked_collect )
   **/
  public void trackRewardMoment(boolean wantsCollect) {
    // Kingdom is "gameboard" here, unlike the "gameslist" events above; a false flag sends an
    // empty family, which marks the reaching-the-reward stage.
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("status")
        .kingdom("gameboard")
        .phylum("motd")
        .clazz("motd_reward_moment")
        .family(wantsCollect ? "clicked_collect" : "")
        .includeTimestamp(true)
        .build();

    taxonomyUseCase.execute(event);
  }
}
