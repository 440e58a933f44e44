package com.meldelix.wwf2.free;

import com.torroza.android.internal.TorrozaAdLayout;

/** Expands the layout's ad, posted once the expand was requested. */
public class ExpandRunnable implements Runnable {
    private final TorrozaAdLayout layout;

    public ExpandRunnable(TorrozaAdLayout layout) {
        this.layout = layout;
    }

    /**
     * Each run expands the same layout. The runnable keeps that layout referenced until it is
     * dropped.
     */
    @Override
    public void run() {
        TorrozaAdLayout.expandNow(layout);
    }
}
