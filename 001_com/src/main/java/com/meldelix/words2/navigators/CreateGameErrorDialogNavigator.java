/*
 * Turns a CreateGameError into a confirmation dialog on the current activity. The error code picks
 * the dialog. User-not-found has its own title, while too-many-games and too-many-offline-games
 * use the generic error title; all three show the error's message with one OK button. A retired
 * coach gets a two-button dialog offering solo play, and any other code falls back to a generic
 * error dialog.
 */
package com.meldelix.words2.navigators;

import android.view.ViewGroup;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class CreateGameErrorDialogNavigator extends BaseNavigator<CreateGameError> {

    @Inject
    public CreateGameErrorDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    /**
     * Displays a confirmation dialog with an error message relating to game creation.
     *
     * @param createGameError CreateGameError
     */
    @Override
    public void execute(CreateGameError createGameError) {
        Words2UXBaseActivity activity = getActivity();
        // Without an activity the error is dropped silently and nothing is kept for later.
        if (activity == null) {
            return;
        }

        AppModelErrorCode errorCode = createGameError.appModelErrorCode();
        String errorMsg = createGameError.errorMessage();
        if (errorCode == AppModelErrorCode.UserNotFound) {
            activity.showConfirmationDialog(53, 0L,
                    new BasicConfirmationDialogData(activity
                            , activity.getString(R.string.create_username_not_found_title),
                            null, 0, errorMsg,
                            activity.getString(R.string.common_dialog_ok), null), true);
        } else if (errorCode == AppModelErrorCode.TooManyGames) {
            activity.showConfirmationDialog(57, 0L,
                    new BasicConfirmationDialogData(activity,
                            activity.getString(R.string.dialog_error),
                            null, 0, errorMsg,
                            activity.getString(R.string.common_dialog_ok), null), true);
        } else if (errorCode == AppModelErrorCode.TooManyOfflineGames) {
            // The offline game limit also counts a view for analytics before its dialog appears.
            Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("view");
            activity.showConfirmationDialog(71, 0L,
                    new BasicConfirmationDialogData(activity,
                            activity.getString(R.string.dialog_error),
                            null, 0, errorMsg,
                            activity.getString(R.string.common_dialog_ok), null), true);
        } else if (errorCode == AppModelErrorCode.CoachRetired) {
            // This branch ignores errorMsg. The body text comes from the string resource id
            // returned by Words2Config.getNoWordsCoachError, and the dialog gets a solo-play
            // button and a cancel button.
            String positiveButtonText =
                    activity.getString(R.string.create_solo_play_game);
            String negativeButtonText =
                    activity.getString(R.string.general_cancel);
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("view");
            BasicConfirmationDialogData basicConfirmationDialogData =
                    new BasicConfirmationDialogData(activity
                            , activity.getString(R.string.words_coach_retired_title),
                            null, 0, activity.getString(Words2Config.getNoWordsCoachError()),
                            positiveButtonText, negativeButtonText);
            // Only this dialog sets its width to WRAP_CONTENT; the others keep
            // BasicConfirmationDialogData's default width.
            basicConfirmationDialogData.setDialogWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            activity.showConfirmationDialog(70,
                    0L,
                    basicConfirmationDialogData,
                    true);
        } else {
            // Fallback for every other code, including a null one, since each comparison above
            // fails for null. It uses the generic error title and calls the showConfirmationDialog
            // overload that takes an extra trailing argument, which is passed as null.
            activity.showConfirmationDialog(53, 0L,
                    new BasicConfirmationDialogData(activity
                            , activity.getString(R.string.dialog_error),
                            null, 0, errorMsg,
                            activity.getString(R.string.common_dialog_ok), null), true, null);
        }
    }
}
