/*
 * Handles the result of creating a game from the username dialog. Every outcome is first counted
 * as a username_dialog result: success with the opponent id, or fail. Success makes the game
 * current through gameSetCallback. Failure maps the error code to a confirmation dialog.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.ui.common.dialog.BasicConfirmationDialogData;
import com.meldelix.wwf2.free.R;

final class Words2UXActivity$21 implements AppModelCallback<Game> {
    final Words2UXActivity activity;

    Words2UXActivity$21(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onComplete(Game game) {
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "success", null, null, String.valueOf(game.getOpponentId()));
        this.activity.app.getGameCenter().setCurrentGame(game.getGameId(), this.activity.gameSetCallback);
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "fail", null, null, null);
        // The dialog ids differ by case: 54 for user not found, unexpected failure and any other
        // code; 57 for too many games; 71 for too many offline games; 70 for the retired-coach
        // prompt.
        if (appModelErrorCode == AppModelErrorCode.UserNotFound) {
            this.activity.showConfirmationDialog(54, 0L, new BasicConfirmationDialogData(this.activity, this.activity.getString(R.string.create_username_not_found_title), null, 0, str, this.activity.getString(R.string.common_dialog_ok), null), true);
        } else if (appModelErrorCode == AppModelErrorCode.TooManyGames) {
            this.activity.showConfirmationDialog(57, 0L, new BasicConfirmationDialogData(this.activity, this.activity.getString(R.string.dialog_error), null, 0, str, this.activity.getString(R.string.common_dialog_ok), null), true);
        } else if (appModelErrorCode == AppModelErrorCode.TooManyOfflineGames) {
            // Only the offline-limit case also counts a view of the solo-play max game dialog.
            Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("view");
            this.activity.showConfirmationDialog(71, 0L, new BasicConfirmationDialogData(this.activity, this.activity.getString(R.string.dialog_error), null, 0, str, this.activity.getString(R.string.common_dialog_ok), null), true);
        } else if (appModelErrorCode == AppModelErrorCode.UnexpectedFailure) {
            // UnexpectedFailure ignores the server message and shows the fixed could-not-make-game
            // text.
            this.activity.showConfirmationDialog(54, 0L, new BasicConfirmationDialogData(this.activity, this.activity.getString(R.string.dialog_error), null, 0, this.activity.getString(R.string.dialog_couldnt_make_game), this.activity.getString(R.string.common_dialog_ok), null), true);
        } else if (appModelErrorCode == AppModelErrorCode.CoachRetired) {
            String createSoloGameText = this.activity.getString(R.string.create_solo_play_game);
            String cancelText = this.activity.getString(R.string.general_cancel);
            // The retired-coach case is the only one with two buttons: create a solo game or
            // cancel. It counts a rematch dialog view, and its message comes from Words2Config.
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("view");
            BasicConfirmationDialogData basicConfirmationDialogData = new BasicConfirmationDialogData(this.activity, this.activity.getString(R.string.words_coach_retired_title), null, 0, this.activity.getString(Words2Config.getNoWordsCoachError()), createSoloGameText, cancelText);
            // Only this dialog overrides its width, with -2.
            basicConfirmationDialogData.setDialogWidth(-2);
            this.activity.showConfirmationDialog(70, 0L, basicConfirmationDialogData, true);
        } else {
            this.activity.showConfirmationDialog(54, 0L, new BasicConfirmationDialogData(this.activity, this.activity.getString(R.string.dialog_error), null, 0, str, this.activity.getString(R.string.common_dialog_ok), null), true);
        }
    }
}
