/*
 * Drives the memories dialog: on show it fills and animates the view and records a view event, and
 * its two button handlers either start a game against the memory's opponent or close the dialog.
 * The primary button shows the spinner and asks GameCreateManager for a game; the shared
 * gameCreateCallback stores the game in currentGame, may subscribe to move events, waits for a
 * shareable link, then consumes the memory, dismisses and navigates, optionally after a lapser
 * invite dialog. Both button-driven dismissals go through dismissWithReason, so the memory is
 * consumed with a reason before the view closes.
 */
package com.meldelix.wwf3.memories.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.domain.MemoriesEOSConfig;
import com.meldelix.wwf3.memories.domain.MemoriesManager;

import javax.inject.Inject;

public class MemoriesDialogPresenter extends BaseDialogPresenter<MemoriesDialogView, Void> {

  private static final String logTag = "MemoriesDialogPresenter";

  private final MemoriesDialogData data;
  private final MemoriesManager memoriesManager;
  private final GameCreateManager gameCreateManager;
  private final ExceptionLogger exceptionLogger;
  private final GameNavigatorFactory gameNavigatorFactory;
  private final W2LapserInviteManager lapserInviteManager;
  private final MemoriesEOSConfig eosConfig;
  private final MemoriesTaxonomyHelper taxonomyHelper;

  /**
   * Set only in the create callback's onComplete and read later by navigateToGame and its invite
   * continuation; null until a game has been created.
   */
  @Nullable private Game currentGame = null;

  @Inject
  public MemoriesDialogPresenter(final MemoriesDialogView view, final DialogMvpManager dialogMvpManager, final EventBus eventBus,
                                 final MemoryLeakMonitor memoryLeakMonitor, final MemoriesDialogData data, final MemoriesManager memoriesManager,
                                 final GameCreateManager gameCreateManager, final ExceptionLogger exceptionLogger,
                                 final GameNavigatorFactory gameNavigatorFactory, final W2LapserInviteManager lapserInviteManager,
                                 final MemoriesEOSConfig eosConfig, final MemoriesTaxonomyHelper taxonomyHelper) {
    super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);

    setAutoDismissWhenOffline(true);

    this.data = data;
    this.memoriesManager = memoriesManager;
    this.gameCreateManager = gameCreateManager;
    this.exceptionLogger = exceptionLogger;
    this.gameNavigatorFactory = gameNavigatorFactory;
    this.lapserInviteManager = lapserInviteManager;
    this.eosConfig = eosConfig;
    this.taxonomyHelper = taxonomyHelper;
  }

  @Override
  public void onShow() {
    super.onShow();

    // The views are filled first; triggerAnimationFlow only posts the animations to run after
    // layout, so text and images are already bound when they fade in.
    view.loadViewData();
    view.triggerAnimationFlow();

    final User opponent = memoriesManager.getOpponent();
    // Tracking reads the opponent from MemoriesManager, sending its account id as text or null
    // when there is none, while game creation uses the opponent stored in data. Here the flags are
    // true and false; the click handlers pass false, with true for the primary button and false
    // for the secondary.
    taxonomyHelper.trackDialogViewedOrClicked(data.memory(), true, opponent != null ? String.valueOf(opponent.getMeldelixAccountId()) : null, false);
  }

  public void onCTAClicked() {
    final User opponent = memoriesManager.getOpponent();
    taxonomyHelper.trackDialogViewedOrClicked(data.memory(), false, opponent != null ? String.valueOf(opponent.getMeldelixAccountId()) : null, true);

    // The spinner also acts as a lock: while it is visible the view ignores both buttons and the
    // back key, so every failure path must hide it again.
    view.showSpinner();
    // Only userId, createType and gameLanguage are read back from this object and passed to the
    // manager; the trailing null argument is not used further here.
    CreateGameAgainstUserData gameData = CreateGameAgainstUserData.create(
          data.opponent().getUserId(),
          GameCreateType.Memories,
          LocalizationManager.getDefaultLanguageForLocalUser(),
          null
    );
    try {
      gameCreateManager.createGameAgainstUser(gameData.userId(), gameData.createType(), gameCreateCallback, gameData.gameLanguage());
    } catch (UserNotFoundException e) {
      // No callback runs on this path, so the spinner is hidden here to unlock the buttons.
      exceptionLogger.caughtException(e);
      view.hideSpinner();
    }
  }

  /**
   * Shared callback for game creation. onError only hides the spinner, leaving the dialog open so
   * the user can press a button again; onComplete moves on to navigation only once link generation
   * invokes its continuation.
   */
  private final AppModelCallback<Game> gameCreateCallback = new AppModelCallback<Game>() {
    @Override
    public void onError(AppModelErrorCode code, String message) {
      view.hideSpinner();
    }

    @Override
    public void onComplete(final Game game) {
      // Kept in the field because navigateToGame runs later as a continuation and reads the game
      // from here rather than receiving it.
      currentGame = game;

      if (eosConfig.isLapserInviteAfterMove()) {
        memoriesManager.subscribeToMoveEvents();
      }

      // navigateToGame is handed over as the continuation, so dismissal and navigation happen only
      // when link generation calls it back.
      memoriesManager.generateShareableLink(game, this::navigateToGame);
    }

    private void navigateToGame() {
      // Consumes the memory with reason game_created and closes the dialog before any navigation
      // starts.
      dismissWithReason("game_created");

      // The activity is cast to Words2UXBaseActivity; the navigator is built once before the
      // branch, so both the invite path and the direct path use the same one.
      final GameNavigator navigator = gameNavigatorFactory.create((Words2UXBaseActivity)getActivity());
      // When the lapser invite dialog is due for this game, opening the game waits for that
      // dialog's completion callback; otherwise the game opens straight away.
      if (lapserInviteManager.shouldShowDialog(currentGame, true)) {
        lapserInviteManager.showLapserInviteDialog(new SimpleAppModelCallback<Void>() {
          @Override
          public void onComplete(Void result) {
            navigator.execute(currentGame.getGameId());
          }
        });
      } else {
        navigator.execute(currentGame.getGameId());
      }
    }
  };

  public void onSecondaryCTAClicked() {
    final User opponent = memoriesManager.getOpponent();
    // Records the secondary click with both flags false, then consumes the memory with reason
    // not_now and closes the dialog without creating a game.
    taxonomyHelper.trackDialogViewedOrClicked(data.memory(), false, opponent != null ? String.valueOf(opponent.getMeldelixAccountId()) : null, false);

    dismissWithReason("not_now");
  }

  /**
   * Consumes the memory by its id with the given reason, then dismisses the view; both button
   * paths end here.
   */
  private void dismissWithReason(@NonNull String reason) {
    this.memoriesManager.consumeMemory(data.memory().id(), reason);
    view.dismiss();
  }
}
