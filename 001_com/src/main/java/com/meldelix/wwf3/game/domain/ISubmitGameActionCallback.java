/*
 * Reports submit progress: start and finish receive the action, while failure gets only an error
 * code and exception text.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.move.data.GameAction;

public interface ISubmitGameActionCallback
{
    void onSubmitStarted(GameAction gameAction);
    void onSubmitFinished(GameAction gameAction);
    void onSubmitFailed(AppModelErrorCode  errorCode, String exceptionString);
}
