/*
 * Handles the result of a smart-match game request. A game still in matchmaking is registered with
 * the game center to wait for an opponent. A ready game goes straight to the activity's ready
 * handler. Either way the list is refreshed and told that creation succeeded.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.wwf2.free.R;

final class Words2UXActivity$16 implements AppModelCallback<Game> {
    final Words2UXActivity activity;

    Words2UXActivity$16(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onComplete(Game game) {
        if (game.isMatchMaking()) {
            this.activity.app.getGameCenter().addGameInMatching(game.getGameId());
        } else {
            this.activity.handleRandomGameReadyPositiveClicked(game.getGameId());
        }
        // Both paths use gameListFragment directly, so it must be set when this callback fires.
        this.activity.gameListFragment.refreshGamesList();
        this.activity.gameListFragment.onSmartMatchCreated(true);
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        this.activity.gameListFragment.refreshRandomGameMenu();
        // On error the random-game menu is refreshed first, then the server message is shown in an
        // error dialog with id 53, and the fragment is told that creation failed.
        this.activity.showConfirmationDialog(53, 0L, new BasicConfirmationDialogData(this.activity, this.activity.getString(R.string.dialog_error), null, 0, str, this.activity.getString(R.string.common_dialog_ok), null), true);
        this.activity.gameListFragment.onSmartMatchCreated(false);
    }
}
