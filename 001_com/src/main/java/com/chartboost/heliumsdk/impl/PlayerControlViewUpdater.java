/*
 * Runnable holding a PlayerControlView and calling its n() method each time it runs, so that call
 * can be posted to a handler or executor.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * Calls {@link PlayerControlView#n()}.
 */
public final class PlayerControlViewUpdater implements Runnable {
    public final PlayerControlView playerControlView;

    public PlayerControlViewUpdater(final PlayerControlView playerControlView) {
        this.playerControlView = playerControlView;
    }

    @Override
    public final void run() {
        this.playerControlView.n();
    }
}
