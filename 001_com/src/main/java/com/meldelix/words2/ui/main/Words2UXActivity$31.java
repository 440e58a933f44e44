/*
 * Callback for a game-creation request. Success broadcasts a language-list update, makes the game
 * current through gameManagerCallback, and tracks the game's create type, opponent and id. Failure
 * returns to the main UI, shows the create-game error popups and tracks the failure under the
 * fixed type alpha with the error details.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.Event.Type;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2UXActivity$31 implements AppModelCallback<Game>
{
    final Words2UXActivity activity;

    Words2UXActivity$31(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Game result)
    {
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOC_UPDATE_ZADE_LANGUAGE_LIST));
        activity.app.getGameCenter().setCurrentGame(result.getGameId(), activity.gameManagerCallback);
        Words2ZTrackHelper.getInstance().countFTUEv3("game_creation", result.getCreateTypeString(), "succeeded", null, String.valueOf(result.getOpponentId()), String.valueOf(result.getGameId()));
    }

    @Override
    public final void onError(AppModelErrorCode errorType, String details)
    {
        activity.showMainUI();
        activity.handleCreateGameErrorPopups(errorType, details);
        // The failure event uses a constant type because there is no game to supply one, unlike
        // the success path.
        Words2ZTrackHelper.getInstance().countFTUEv3("game_creation", "alpha", "failed", details, null, null);
    }
}
