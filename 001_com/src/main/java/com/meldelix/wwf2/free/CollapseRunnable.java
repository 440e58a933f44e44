package com.meldelix.wwf2.free;

import com.torroza.android.internal.TorrozaAdLayout;

/** Puts the layout's web view back into its banner, on the UI thread. */
public class CollapseRunnable implements Runnable {
    /**
     * Kept so the runnable can be posted and run later on the UI thread.
     */
    private final TorrozaAdLayout layout;

    public CollapseRunnable(TorrozaAdLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        TorrozaAdLayout.restoreOriginal(layout);
    }
}
