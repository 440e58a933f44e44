package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.game.Words2GameFragment;

/**
 * Runs on the UI thread when the native board asks to be shown: the fragment's host shows the
 * game board.
 */
public final class ShowGameboardRunnable implements Runnable {
    private final Words2GameFragment host;
    private final Words2GameFragment fragment;

    public ShowGameboardRunnable(Words2GameFragment host, Words2GameFragment fragment) {
        this.host = host;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // If the host is no longer added when this runs, or it has no listener, the request is
        // dropped and not retried.
        Words2GameFragment.IWords2GameboardListener listener = host.getFragmentListener();
        if (host.isAdded() && listener != null) {
            listener.showGameBoard(fragment);
        }
    }
}
