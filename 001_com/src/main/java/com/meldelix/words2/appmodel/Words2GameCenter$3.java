package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.datamodel.Move;

import java.util.Comparator;

/**
 * Orders moves by the value access$3700 gives for each at the current time.
 */
final class Words2GameCenter$3 implements Comparator<Move> {
    final Words2GameCenter gameCenter;

    Words2GameCenter$3(Words2GameCenter words2GameCenter) {
        this.gameCenter = words2GameCenter;
    }

    @Override
    public final int compare(Move move, Move move2) {
        // Never returns 0, even for equal values, which breaks the Comparator contract; the clock
        // is also read once per move.
        return Words2GameCenter.access$3700(this.gameCenter, move, System.currentTimeMillis()) < Words2GameCenter.access$3700(this.gameCenter, move2, System.currentTimeMillis()) ? -1 : 1;
    }
}
