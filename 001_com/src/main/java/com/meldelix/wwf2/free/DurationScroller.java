package com.meldelix.wwf2.free;

import android.content.Context;
import android.widget.Scroller;

/**
 * A Scroller whose scrolls always take the given duration, so a ViewPager can page at a set speed.
 */
public class DurationScroller extends Scroller {
    private final int duration;

    public DurationScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    /**
     * The duration passed by the caller is ignored. Every scroll uses the one given at
     * construction.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    /**
     * Without this override, the four-argument form would use Scroller's default duration, so it
     * is routed to the fixed one too.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
