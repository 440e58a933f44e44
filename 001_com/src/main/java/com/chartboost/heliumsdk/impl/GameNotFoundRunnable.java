/*
 * Runnable that reports the CouldntMakeGameCurrent error to callback, with a localized message
 * built from the game center's context.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.R;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.domain.GameCenter;

/**
 * Calls back to the callback with an error saying the game couldn't be made current.
 */
public final class GameNotFoundRunnable implements Runnable {
    public final GameCenter gameCenter;
    public final AppModelCallback callback;
    public final long gameId;

    public GameNotFoundRunnable(final GameCenter gameCenter, final AppModelCallback callback, final long gameId) {
        this.gameCenter = gameCenter;
        this.callback = callback;
        this.gameId = gameId;
    }

    @Override
    public final void run() {
        // The id goes into the resource's format argument as its decimal string, so 42 becomes
        // "42"; gameCenter is used only for its context.
        this.callback.onError(AppModelErrorCode.CouldntMakeGameCurrent,
                this.gameCenter.context.getString(R.string.error_message_game_make_current_failed,
                        new Object[]{String.valueOf(this.gameId)}));
    }
}
