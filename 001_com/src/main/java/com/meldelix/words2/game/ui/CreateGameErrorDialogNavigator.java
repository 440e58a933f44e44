/*
 * Turns a failed game creation into a confirmation dialog on the current activity, choosing title,
 * text and buttons from the error code carried by CreateGameError. A user-not-found error leads
 * back into the username search. Its OK button builds a fresh CreateGameSearchUserNameNavigator
 * together with a new copy of this navigator and a game navigator, so search and error handling
 * can repeat as often as the user retries. Nothing is shown once the activity reference is gone.
 */
package com.meldelix.words2.game.ui;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

import android.view.WindowManager;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class CreateGameErrorDialogNavigator extends BaseNavigator<CreateGameError> {

  /**
   * Kept so the user-not-found button can assemble a new search flow; none of the three is used
   * for the other error codes.
   */
  CreateGameSearchUserNameNavigatorFactory searchUserNameNavigatorFactory;
  CreateGameErrorDialogNavigatorFactory errorDialogNavigatorFactory;
  GameNavigatorFactory gameNavigatorFactory;

  @Inject
  public CreateGameErrorDialogNavigator(Words2UXBaseActivity activity,
                                        @Provided CreateGameSearchUserNameNavigatorFactory searchUserNameNavigatorFactory,
                                        @Provided CreateGameErrorDialogNavigatorFactory errorDialogNavigatorFactory,
                                        @Provided GameNavigatorFactory gameNavigatorFactory) {
    super(activity);
    this.searchUserNameNavigatorFactory = searchUserNameNavigatorFactory;
    this.errorDialogNavigatorFactory = errorDialogNavigatorFactory;
    this.gameNavigatorFactory = gameNavigatorFactory;
  }

  @Override
  public void execute(CreateGameError gameError) {
    Words2UXBaseActivity act = getActivity();
    // A create-game request can fail after its activity is gone, and returning here avoids
    // building dialogs with no host.
    if (act == null) {
      return;
    }
    AppModelErrorCode errorCode = gameError.appModelErrorCode();
    String message = gameError.errorMessage();
    // UserNotFound is the only branch given a click listener, and its negative and neutral
    // callbacks do nothing.
    if (errorCode == AppModelErrorCode.UserNotFound) {
      // Show user not found dialog
      act.showConfirmationDialog(53, 0, new BasicConfirmationDialogData(
          act, act.getString(R.string.create_username_not_found_title), null, 0,
          message, act.getString(R.string.common_dialog_ok), null), true, new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
        @Override
        public void onPositiveClicked() {
          // The activity is looked up when the button is clicked rather than reusing the one
          // captured in execute, so the new navigators are tied to whichever activity is current
          // when OK is pressed.
          Words2UXBaseActivity act = Words2Application.getInstance().getCurrentActivity();
          searchUserNameNavigatorFactory.create(act, errorDialogNavigatorFactory.create(act), gameNavigatorFactory.create(act)).execute(null);
        }

        @Override
        public void onNegativeClicked() {

        }

        @Override
        public void onNeutralClicked() {

        }
      });
    } else if (errorCode == AppModelErrorCode.TooManyGames) {
        act.showConfirmationDialog(57, 0, new BasicConfirmationDialogData(
                act, act.getString(R.string.dialog_error), null, 0,
                message, act.getString(R.string.common_dialog_ok), null), true);
    } else if (errorCode == AppModelErrorCode.TooManyOfflineGames) {
        // Counts a view event for the solo-play limit dialog before showing it.
        Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("view");

        act.showConfirmationDialog(71, 0, new BasicConfirmationDialogData(
                act, act.getString(R.string.dialog_error), null, 0,
                message, act.getString(R.string.common_dialog_ok), null), true);
    } else if (errorCode == AppModelErrorCode.CoachRetired) {
        final String created = act.getString(R.string.create_solo_play_game);
        final String canceled = act.getString(R.string.general_cancel);

        Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("view");

        // Ignores the message from the error and uses a configured string instead, with a
        // create-solo-game button and a cancel button rather than a single OK.
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(
                act, act.getString(R.string.words_coach_retired_title), null, 0,
                act.getString(Words2Config.getNoWordsCoachError()), created, canceled);
        // Lets the dialog size itself to its content instead of taking the default width.
        data.setDialogWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        act.showConfirmationDialog(70, 0, data, true);
    } else {
      // Any other code, including a null one because every equality test above fails, shows the
      // raw message under a generic error title.
      act.showConfirmationDialog(53, 0, new BasicConfirmationDialogData(
          act, act.getString(R.string.dialog_error), null, 0,
          message, act.getString(R.string.common_dialog_ok), null), true, null);
    }
  }
}
