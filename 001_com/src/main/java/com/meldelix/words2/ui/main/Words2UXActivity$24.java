/*
 * Callback for a game-creation request. On success it broadcasts a language-list update event,
 * then makes the created game current, with the activity's gameSetCallback receiving the outcome.
 * On failure it passes the error code and details to the activity's create-game error popups.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.Event.Type;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;

final class Words2UXActivity$24 implements AppModelCallback<Game>
{
    final Words2UXActivity activity;

    Words2UXActivity$24(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Game result)
    {
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOC_UPDATE_ZADE_LANGUAGE_LIST));
        activity.app.getGameCenter().setCurrentGame(result.getGameId(), activity.gameSetCallback);
    }

    @Override
    public final void onError(AppModelErrorCode errorType, String details)
    {
        activity.handleCreateGameErrorPopups(errorType, details);
    }
}
