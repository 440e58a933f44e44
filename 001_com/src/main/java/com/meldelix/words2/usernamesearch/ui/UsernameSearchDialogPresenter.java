/*
 * Drives a dialog where the player types a username to start a game against that user. A submit,
 * from the button or the keyboard, is counted for analytics. The input is then locked and a lookup
 * is scheduled on a Handler 2500 ms later. A newer submit, or closing the dialog, cancels the
 * scheduled lookup. The lookup gives up on blank input or no connectivity and rejects the player's
 * own name; otherwise it asks the user center to search. On a hit the dialog closes and the
 * presenter registers on the event bus and opens a language grid. The chosen language and board
 * mode then create the game, and both registrations are dropped.
 */
package com.meldelix.words2.usernamesearch.ui;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.ui.localization.LocalizationGridDialogNavigatorData;
import com.meldelix.words2.ui.localization.LocalizationGridDialogNavigatorFactory;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

public class UsernameSearchDialogPresenter extends BaseDialogPresenter<UsernameSearchDialogView, Void> implements EventBus.IEventHandlerWithArgs {
  /**
   * One callback instance serves every search; its onError reads lastSearchedUsername, so that
   * field must be set before searchUser is called.
   */
  private final UserSearchAppModelCallback userSearchCallback = new UserSearchAppModelCallback();
  /**
   * Package-private because the view reads it directly for its cancel analytics event.
   */
  String source;
  /**
   * Trimmed, English-lower-cased form of the latest name sent to the user center; null until the
   * first search.
   */
  private String lastSearchedUsername;
  /**
   * Receives every outcome the dialog reports: the errors raised here and the game or error from
   * the game-create manager.
   */
  private AppModelCallback<Game> gameCreateCallback;
  private Words2ConnectivityManager connectivityManager;
  private IUserCenter userCenter;
  Words2ZTrackHelper trackHelper;
  private ExceptionLogger exceptionLogger;
  private LocalizationGridDialogNavigatorFactory navigatorFactory;
  private Words2Application application;
  private AudioManager audioManager;
  private FastModeManager fastModeManager;
  private final GameCreateManager gameCreateManager;

  /**
   * Bound to the looper of the thread that constructs the presenter; it runs the delayed lookup on
   * that thread.
   */
  private Handler handler;
  /**
   * The lookup waiting on the handler, kept so a resubmit or close can remove it.
   */
  private Runnable pendingSearchRunnable;

  @Inject
  public UsernameSearchDialogPresenter(UsernameSearchDialogView view, DialogMvpManager mvpManager,
                                       EventBus eventBus, MemoryLeakMonitor mlk,
                                       @Named("source") String source, AppModelCallback<Game> gameCreateCallback, Words2ConnectivityManager connectivityManager,
                                       IUserCenter userCenter, Words2ZTrackHelper trackHelper, ExceptionLogger exceptionLogger,
                                       LocalizationGridDialogNavigatorFactory navigatorFactory, Words2Application application,
                                       AudioManager audioManager, FastModeManager fastModeManager, GameCreateManager gameCreateManager) {
    super(view, mvpManager, eventBus, mlk, null);
    this.source = source;
    this.gameCreateCallback = gameCreateCallback;
    this.connectivityManager = connectivityManager;
    this.userCenter = userCenter;
    this.trackHelper = trackHelper;
    this.exceptionLogger = exceptionLogger;
    this.navigatorFactory = navigatorFactory;
    this.application = application;
    this.audioManager = audioManager;
    this.fastModeManager = fastModeManager;
    this.gameCreateManager = gameCreateManager;
    handler = new Handler();
  }

  /**
   * Called when performing the search on a positive button click.
   */
  final void submitUsername(final String username) {
    trackAndSearch(username);
  }

  /**
   * Called when performing the search on keyboard action.
   */
  final void submitUsernameFromKeyboard(final String username) {
    trackAndSearch(username);
  }

  /**
   * Track analytics and perform the search for the username.
   */
  private void trackAndSearch(final String username) {
    // The click is counted with the raw text before the empty check, so an empty submit is still
    // tracked but starts no search.
    trackHelper.countFlowsCreateGame("username_dialog", "clicked", "start_game", source, null, username);
    if (!TextUtils.isEmpty(username)) {
      searchUserAndCreateGame(username);
    }
  }

  /**
   * Lock the search UI and schedule the username search.
   */
  protected void searchUserAndCreateGame(final String username) {
    // Whitespace-only text, e.g. three spaces, is non-empty but trims to length 0. It is reported
    // at once as not found, with the untrimmed text in the message, and the input is never locked.
    if (!TextUtils.isEmpty(username)) {
      if (username.trim().length() == 0) {
        gameCreateCallback.onError(AppModelErrorCode.UserNotFound, String.format(view.getLocalizedString(R.string.create_username_not_found_message), username));
        return;
      }
    }
    // Input and both buttons stay locked, with the spinner shown, until resetSearchUi runs or the
    // dialog closes.
    view.mEditTextSearch.setEnabled(false);
    view.mPositiveButton.setClickable(false);
    view.mNegativeButton.setClickable(false);
    view.mProgressSearching.setVisibility(View.VISIBLE);
    // Removing the old runnable first means two submits within 2500 ms lead to a single lookup,
    // for the later name, 2500 ms after the later submit.
    handler.removeCallbacks(pendingSearchRunnable);
    pendingSearchRunnable = () -> performUserSearch(username);
    handler.postDelayed(pendingSearchRunnable, 2500);
    view.hideSoftKeyboard();
  }

  @Override
  protected void onClose() {
    // A search still waiting out its delay is dropped, so a closed dialog starts no lookup.
    handler.removeCallbacks(pendingSearchRunnable);
    super.onClose();
  }

  /**
   * Only drops the two event-bus registrations made in onComplete; dismissing the dialog itself is
   * done by close().
   */
  private void closeDialog() {
    eventBus.deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
    eventBus.deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
  }

  @Override
  public void onEventDispatched(Event e) {
    switch (e.getEventType()) {
      // A dismissed language grid ends the flow without creating a game.
      case DIALOG_DISMISSED:
        closeDialog();
        break;
      default:
        break;
    }
  }

  @Override
  public void onEventDispatchedWithArgs(Event e, Object[] args) {
    if (e instanceof LocalizationEvent) {
      LocalizationEvent locE = (LocalizationEvent) e;
      switch (e.getEventType()) {
        case LOC_LANGUAGE_SELECTED:
          // args carries the user passed at registration in onComplete; anything else skips game
          // creation but still deregisters.
          if (args[0] instanceof User) {
            User user = (User) args[0];
            try {
              // FAST board mode selects the fast game type, and every other mode a regular
              // username-search game. Both use the chosen language, start with no game data, and
              // run in the background with the result delivered on the UI thread.
              switch (locE.boardMode) {
                case FAST:
                  gameCreateManager.createGameAgainstUser(user.getUserId(), GameCreateType.FastUsernameSearch, gameCreateCallback, ThreadMode.BackgroundThreadCallbackToUI, locE.language, GameData.NO_GAME_DATA);
                  break;
                default:
                  gameCreateManager.createGameAgainstUser(user.getUserId(), GameCreateType.UsernameSearch, gameCreateCallback, ThreadMode.BackgroundThreadCallbackToUI, locE.language, GameData.NO_GAME_DATA);
                  break;
              }
            } catch (UserNotFoundException une) {
              exceptionLogger.caughtException(une);
            }
          }
          // Runs after both the success and the exception path, so the presenter stops listening
          // after one language choice.
          closeDialog();
          break;
        default:
          break;
      }
    }
  }

  /**
   * User Search Callback listener
   */
  public class UserSearchAppModelCallback implements AppModelCallback<User> {
    /**
     * Registers for the language choice and the grid's dismissal before opening the grid, so the
     * grid's events reach this presenter. If the current activity is not the expected base
     * activity type, no grid opens and the registrations stay in place.
     */
    @Override
    public void onComplete(final User user) {
      boolean defaultToFastPlay = fastModeManager.isGBFTUEDefaultToFastPlayOn();
      close();
      eventBus.registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, UsernameSearchDialogPresenter.this, user);
      eventBus.registerEvent(Event.Type.DIALOG_DISMISSED, UsernameSearchDialogPresenter.this);

      LocalizationGridDialogNavigatorData navData = LocalizationGridDialogNavigatorData.builder()
          .dialogExperience(LocalizationGridDialog.DialogExperience.CREATE_GAME)
          .user(user)
          .eventHandler(UsernameSearchDialogPresenter.this)
          .localizationEventSubtype(LocalizationEvent.Subtype.Versus_CreateGame)
          .gbFTUEDefaultToFastPlay(defaultToFastPlay)
          .build();

      Activity activity = getActivity();
      if (activity != null && activity instanceof Words2UXBaseActivity) {
        Words2UXBaseActivity baseActivity = (Words2UXBaseActivity) activity;
        navigatorFactory.create(baseActivity).execute(navData);
      }
    }

    @Override
    public void onError(AppModelErrorCode code, String message) {
      close();
      // An unexpected failure after a search is reported as the user not being found
      if (code == AppModelErrorCode.UnexpectedFailure && lastSearchedUsername != null) {
        // The message quotes the normalized name, e.g. input "  Bob " is reported as "bob".
        gameCreateCallback.onError(AppModelErrorCode.UserNotFound, String.format(view.getLocalizedString(R.string.create_username_not_found_message), lastSearchedUsername));
      } else {
        // Any other code, or an unexpected failure before any search has set the name, is
        // forwarded unchanged.
        gameCreateCallback.onError(code, message);
      }
    }
  }

  /**
   * Perform the user search from user input username.
   */
  private void performUserSearch(final String username) {
    // Check if user has entered invalid data and then search user
    String trimmedStr = username.trim().toLowerCase(Locale.ENGLISH);
    // A name that is blank after trimming only unlocks the input; no error is reported.
    if (TextUtils.isEmpty(trimmedStr)) {
      view.resetSearchUi();
      return;
    }

    // When offline, the UI is likewise unlocked and the method returns without closing the dialog,
    // reporting, or playing the sound.
    if (!connectivityManager.isConnected()) {
      view.resetSearchUi();
      return;
    }

    // getUser may throw UserNotFoundException; this catch covers both the self-check and the
    // search call.
    try {
      // We don't allow user to search himself
      if (trimmedStr.equals(userCenter.getUser().getName().toLowerCase(Locale.ENGLISH))) {
        close();
        gameCreateCallback.onError(AppModelErrorCode.InvalidOpponent, view.getLocalizedString(R.string.create_username_yourself));
      } else {
        lastSearchedUsername = trimmedStr;
        userCenter.searchUser(trimmedStr, userSearchCallback);
      }
    } catch (UserNotFoundException e) {
      // Closes the dialog and drops any event registrations before reporting the failure with the
      // trimmed name.
      close();
      closeDialog();
      gameCreateCallback.onError(AppModelErrorCode.UserNotFound, String.format(view.getLocalizedString(R.string.create_username_not_found_message), trimmedStr));
    }

    // Reached after the self-check, the started search or the not-found report, but not after the
    // two early returns; a failure to play is only logged.
    try {
      audioManager.playSound(910);
    } catch(IllegalArgumentException exception) {
      Log.e("AudioManager", exception.getMessage());
    }
  }
}
