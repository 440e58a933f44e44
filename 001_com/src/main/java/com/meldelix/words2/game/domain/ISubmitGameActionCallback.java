/*
 * Callbacks reporting that a game action's submission started, failed with an error code, or
 * finished with the action the server returned.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.move.data.GameAction;

public interface ISubmitGameActionCallback
{
    void onSubmitStarted(GameAction action);

    void onSubmitFailed(AppModelErrorCode errorCode, String errorMessage);

    void onSubmitFinished(GameAction serverResponseAction);
}
