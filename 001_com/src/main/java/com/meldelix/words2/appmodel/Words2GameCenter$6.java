/*
 * A game center observer that reacts only to the start of a move submission, passing the move to
 * access$4700 on the captured game center.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.appmodel.game.SimpleGameCenterObserver;
import com.meldelix.wfframework.datamodel.Move;

final class Words2GameCenter$6 extends SimpleGameCenterObserver {
    final Words2GameCenter gameCenter;

    Words2GameCenter$6(Words2GameCenter words2GameCenter) {
        this.gameCenter = words2GameCenter;
    }

    @Override
    public final void onSubmitMoveStarted(Move move) {
        Words2GameCenter.access$4700(this.gameCenter, move);
    }
}
