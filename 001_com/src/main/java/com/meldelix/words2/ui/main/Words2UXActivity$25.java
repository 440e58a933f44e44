/*
 * Makes a newly created game the current one once creation completes, routing the outcome to the
 * activity's gameSetCallback. A failed request takes no action here, so the screen stays as it
 * was.
 */
package com.meldelix.words2.ui.main;


import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;

final class Words2UXActivity$25 implements AppModelCallback<Game>
{
    final Words2UXActivity activity;

    Words2UXActivity$25(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Game result)
    {
        activity.app.getGameCenter().setCurrentGame(result.getGameId(), activity.gameSetCallback);
    }

    @Override
    public final void onError(AppModelErrorCode errorType, String message)
    {
    }
}
