package com.meldelix.words2.screenshot.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import javax.inject.Inject;

/**
 * Builds ZTrack taxonomy events for the screenshot sharing flow and hands them to TaxonomyUseCase.
 */
public class ScreenshotSharingTaxonomyHelper implements Words2AnalyticsConstants {
  private TaxonomyUseCase taxonomyUseCase;

  private Words2Application application;
  private GameCenter gameCenter;

  @Inject
  public ScreenshotSharingTaxonomyHelper(TaxonomyUseCase taxonomyUseCase, Words2Application application, GameCenter gameCenter) {
    this.taxonomyUseCase = taxonomyUseCase;
    this.application = application;
    this.gameCenter = gameCenter;
  }

  /**
   * Records a taxonomy track for a screenshot being taken.
   * If a user takes a screenshot while in a game, we will wring out some data about that
   * game to add into the taxonomy event.
   *
   * @param cancelled True iff the screenshot prompt was skipped because we're still in the cooldown
   */
  public void trackScreenshotTaken(boolean cancelled) {
    String anotherUserId = null;
    String gameId = null;

    try {
      // Game details are optional. If there is no current game, or the lookup throws, the value
      // and milestone are sent as null.
      IGameManager gameManager = gameCenter.getCurrentGameManager();
      if (gameManager != null) {
        User user = gameManager.getOpponent();
        anotherUserId = (user != null) ? Long.toString(user.getUserId()) : null;
        gameId = Long.toString(gameManager.getGameId());
      }
    } catch (GameNotFoundException | UserNotFoundException e) {}

    // Records where the screenshot was taken: the gameboard, or anywhere else in the app.
    String kingdom = application.isOnGameboard() ? "gameboard" : "other";

    Words2ZTrackEvent event =
        Words2ZTrackEvent.builder()
            .counter("flows")
            .kingdom(kingdom)
            .phylum("screenshot")
            .clazz("taken")
            .family(cancelled ? "cooldown" : null)
            .value(anotherUserId)
            .milestone(gameId)
            .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * clazz names the prompt ("screenshot_sharing" or "photo_enablement"), and family the outcome,
   * such as "viewed", "yes", "no" or "sent".
   */
  public void trackPopupNotifications(String clazz, String family) {
    Words2ZTrackEvent event =
        Words2ZTrackEvent.builder()
            .counter("notification")
            .kingdom("game")
            .phylum("popup")
            .clazz(clazz)
            .family(family)
            .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Records a taxonomy track for an action associated with the native Android share dialog.
   *
   * @param action "viewed", "clicked", or "closed"
   * @param packageLabel Abbreviated name of app that user opted to share the screenshot to, as defined by {@link ScreenshotSharingListener#populateShareTargets()}.
   */
  public void trackNativeShareDialog(String action, String packageLabel) {
    // The action goes into the phylum and the app label into the clazz. The label is null for
    // "viewed" and "closed".
    Words2ZTrackEvent event =
        Words2ZTrackEvent.builder()
            .counter("flows")
            .kingdom("native_sharing_dialog")
            .phylum(action)
            .clazz(packageLabel)
            .build();

    taxonomyUseCase.execute(event);
  }
}
