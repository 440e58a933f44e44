/*
 * Runnable that reports a failed make-current request to the callback, using
 * CouldntMakeGameCurrent and a localized message that contains the game id.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.R;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.domain.GameCenter;

public final class MakeGameCurrentFailure implements Runnable {
    public final GameCenter gameCenter;
    public final AppModelCallback callback;
    public final long gameId;

    @Override
    public final void run() {
        // The id is converted to text first, so gameId 42 fills the format argument as "42"; the
        // string comes from the GameCenter's context.
        this.callback.onError(AppModelErrorCode.CouldntMakeGameCurrent,
                this.gameCenter.context.getString(R.string.error_message_game_make_current_failed,
                        new Object[]{String.valueOf(this.gameId)}));
    }

    public MakeGameCurrentFailure(GameCenter gameCenter, AppModelCallback callback, long gameId) {
        this.gameCenter = gameCenter;
        this.callback = callback;
        this.gameId = gameId;
    }
}
