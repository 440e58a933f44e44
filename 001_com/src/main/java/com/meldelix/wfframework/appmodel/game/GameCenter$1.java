/*
 * Runnable that reports an InvalidOpponent error to the captured callback, with a localized
 * message read from the owning GameCenter's application resources when it runs rather than when it
 * is built.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

class GameCenter$1 implements Runnable {
    final AppModelCallback val$callback;
    final GameCenter this$0;

    GameCenter$1(GameCenter gameCenter, AppModelCallback appModelCallback) {
        this.this$0 = gameCenter;
        this.val$callback = appModelCallback;
    }

    public void run() {
        this.val$callback.onError(AppModelErrorCode.InvalidOpponent, this.this$0.mApplication.getString(R.string.error_message_game_create_opponent_invalid_self));
    }
}
