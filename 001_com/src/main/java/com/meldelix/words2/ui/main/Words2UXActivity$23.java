/*
 * Handles the result of a game-creation request made from the username dialog. On success it
 * either hands the new game to the lapser invite dialog, or records a success event and makes the
 * game current through the activity's gameSetCallback. On failure it records a fail event and lets
 * the activity show its create-game error popups.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2UXActivity$23 implements AppModelCallback<Game>
{
    final Words2UXActivity activity;

    Words2UXActivity$23(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Game result)
    {
        // When the invite dialog applies, this branch neither records the success event nor sets
        // the current game here; it passes the game to a listener instead.
        if (W2ComponentProvider.get().provideLapserInviteManager().shouldShowDialog(result)) {
            W2ComponentProvider.get().provideLapserInviteManager().showLapserInviteDialog(new Words2UXActivity$23$1(this, result));
        } else {
            Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "success", null, null, String.valueOf(result.getOpponentId()));
            activity.app.getGameCenter().setCurrentGame(result.getGameId(), activity.gameSetCallback);
        }
    }

    @Override
    public final void onError(AppModelErrorCode errorType, String details)
    {
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "fail", null, null, null);
        activity.handleCreateGameErrorPopups(errorType, details);
    }
}
