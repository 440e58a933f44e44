package com.meldelix.wwf2.free;

import com.torroza.android.internal.OrmmaAdLayout;

/** Puts the layout's ORMMA view back into its banner, on the UI thread. */
public class OrmmaCollapseRunnable implements Runnable {
    private final OrmmaAdLayout layout;

    public OrmmaCollapseRunnable(OrmmaAdLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        // This runs on whatever thread it is posted to. The caller has to post it to the UI
        // thread.
        OrmmaAdLayout.restoreOriginal(layout);
    }
}
