/*
 * Wraps an outer callback for a game request. On completion it first dispatches a
 * LOC_UPDATE_ZADE_LANGUAGE_LIST event on the game center's event bus and then passes the game on.
 * Errors pass through unchanged, with one exception.
 */
package com.meldelix.words2.appmodel;
import com.meldelix.wwf2.free.R;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf2.free.R;

final class Words2GameCenter$7 implements AppModelCallback<Game> {
    final Words2GameCenter gameCenter;
    final long val$gameId;
    final AppModelCallback val$outerCallback;

    Words2GameCenter$7(Words2GameCenter words2GameCenter, AppModelCallback appModelCallback, long j) {
        this.gameCenter = words2GameCenter;
        this.val$outerCallback = appModelCallback;
        this.val$gameId = j;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        // The error string must be non-null here, because equals is called on it. An exact match
        // on this HTTP 424 status line becomes CouldntMakeGameCurrent with a localized message,
        // and access$4500 is then called for the same game id.
        if (str.equals("HTTP/1.1 424 Failed Dependency")) {
            this.val$outerCallback.onError(AppModelErrorCode.CouldntMakeGameCurrent, this.gameCenter.application.getString(R.string.dialog_couldnt_make_game));
            Words2GameCenter.access$4500(this.gameCenter, this.val$gameId);
            return;
        }
        this.val$outerCallback.onError(appModelErrorCode, str);
    }

    @Override
    public final void onComplete(Game game) {
        this.gameCenter.mEventBus.dispatchEvent(new Event(Event.Type.LOC_UPDATE_ZADE_LANGUAGE_LIST));
        this.val$outerCallback.onComplete(game);
    }
}
