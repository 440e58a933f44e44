/*
 * Callback for a random human (smart match) game-creation request. A game still in matchmaking is
 * recorded as in matching, and the main UI returns with a possible language selector. A matched
 * game triggers a language-list update, becomes current through gameManagerCallback and is tracked
 * as succeeded. Failure returns to the main UI with a fixed failure message and tracks the server
 * message.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.R;

final class Words2UXActivity$30 implements AppModelCallback<Game>
{
    final Words2UXActivity activity;

    Words2UXActivity$30(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Game game)
    {
        if (game.isMatchMaking()) {
            Words2Application.getInstance().getGameCenter().addGameInMatching(game.getGameId());
            activity.showMainUI();
            activity.maybeShowLanguageSelector();
        } else {
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOC_UPDATE_ZADE_LANGUAGE_LIST));
            activity.app.getGameCenter().setCurrentGame(game.getGameId(), activity.gameManagerCallback);
            Words2ZTrackHelper.getInstance().countFTUEv3("game_creation", "ftue_human_random", "succeeded", null, String.valueOf(game.getOpponentId()), String.valueOf(game.getGameId()));
        }
    }

    @Override
    public final void onError(AppModelErrorCode errorType, String message)
    {
        activity.showMainUI();
        // The popup shows the fixed create_smart_match_immediate_fail string rather than the
        // server message, and its listener can reopen the language selector.
        activity.handleCreateGameErrorPopups(errorType, activity.getResources().getString(R.string.create_smart_match_immediate_fail), new Words2UXActivity$30$1(this));
        Words2ZTrackHelper.getInstance().countFTUEv3("game_creation", "ftue_human_random", "failed", message, null, null);
    }
}
