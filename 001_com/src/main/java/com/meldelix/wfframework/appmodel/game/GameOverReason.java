/*
 * Reasons getGameOverReason reports, each mapped from a finished or out-of-sync display state.
 */
package com.meldelix.wfframework.appmodel.game;

public enum GameOverReason {
	DECLINED_OPPONENT,
	DECLINED_USER,
	DRAW,
	OUT_OF_SYNC,
	RESIGNED_OPPONENT,
	RESIGNED_USER,
	WON_OPPONENT,
	WON_USER
}
