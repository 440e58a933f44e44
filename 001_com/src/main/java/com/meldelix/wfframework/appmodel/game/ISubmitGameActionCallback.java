/*
 * Receives progress for a submitted game action such as a Move or PartialMove: start and finish
 * get the action, failure gets an error code and message.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;

public interface ISubmitGameActionCallback<GameAction> {
	public void onSubmitStarted(GameAction gameAction);
	public void onSubmitFinished(GameAction gameAction);
	public void onSubmitFailed(AppModelErrorCode code, String message);
}
