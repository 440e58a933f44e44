/*
 * Orders moves ascending by the value access$3700 gives for each move at one shared timestamp.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.datamodel.Move;

import java.util.Comparator;

final class Words2GameCenter$3 implements Comparator<Move> {
    final Words2GameCenter gameCenter;

    Words2GameCenter$3(Words2GameCenter words2GameCenter) {
        this.gameCenter = words2GameCenter;
    }

    @Override
    public final int compare(Move move, Move move2) {
        // Returns 0 for equal values; the clock is read once per comparison.
        long now = System.currentTimeMillis();
        // Two less-than tests are used instead of a subtraction, so long values far apart cannot
        // overflow: 5 against 9 gives -1, and 9 against 5 gives 1.
        return Words2GameCenter.access$3700(this.gameCenter, move, now) < Words2GameCenter.access$3700(this.gameCenter, move2, now) ? -1
                : (Words2GameCenter.access$3700(this.gameCenter, move2, now) < Words2GameCenter.access$3700(this.gameCenter, move, now) ? 1 : 0);
    }
}
