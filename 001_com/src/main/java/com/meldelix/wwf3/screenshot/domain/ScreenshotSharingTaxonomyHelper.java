/*
 * Turns screenshot-sharing steps into analytics events. Each method builds one Words2ZTrackEvent
 * with a fixed counter and kingdom, fills in the fields it is given and passes it to the taxonomy
 * use case. The screenshot event also looks up the current game and opponent and notes whether the
 * gameboard is showing.
 */
package com.meldelix.wwf3.screenshot.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import javax.inject.Inject;

public class ScreenshotSharingTaxonomyHelper implements Words2AnalyticsConstants {

  public TaxonomyUseCase taxonomyUseCase;
  public Words2Application application;
  public GameCenter gameCenter;

  @Inject
  public ScreenshotSharingTaxonomyHelper(TaxonomyUseCase taxonomyUseCase,
                                         Words2Application application,
                                         GameCenter gameCenter) {
    this.taxonomyUseCase = taxonomyUseCase;
    this.application = application;
    this.gameCenter = gameCenter;
  }

  /**
   * The phylum names the step, and the class holds the chosen target's label or null.
   */
  public void trackNativeShareDialog(String eventPhylum, String eventClass) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("native_sharing_dialog")
        .phylum(eventPhylum)
        .clazz(eventClass)
        .build();
    this.taxonomyUseCase.execute(event);
  }

  /**
   * The class names the feature and the family names the outcome; both go to the game/popup event
   * unchanged.
   */
  public void trackPopupNotifications(String clazz, String family) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("notification")
        .kingdom("game")
        .phylum("popup")
        .clazz(clazz)
        .family(family)
        .build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackScreenshotTaken(boolean isInCooldown) {
    String gameId = null;
    String opponentId = null;
    // opponentId is set before gameId. If getGameId throws, the opponent id is still reported and
    // gameId stays null; if getOpponent throws, both stay null.
    try {
      IGameManager gameManager = this.gameCenter.getCurrentGameManager();
      if (gameManager != null) {
        User opponent = gameManager.getOpponent();
        opponentId = opponent != null ? Long.toString(opponent.getUserId()) : null;
        gameId = Long.toString(gameManager.getGameId());
      }
    } catch (GameNotFoundException | UserNotFoundException e) {
      // Game or opponent not found; the game ID is not reported.
    }

    // The family is "cooldown" only for a screenshot taken while the cooldown is active; otherwise
    // it is null.
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom(this.application.isOnGameboard() ? "gameboard" : "other")
        .phylum("screenshot")
        .clazz("taken")
        .family(isInCooldown ? "cooldown" : null)
        .value(opponentId)
        .milestone(gameId)
        .build();
    this.taxonomyUseCase.execute(event);
  }
}
