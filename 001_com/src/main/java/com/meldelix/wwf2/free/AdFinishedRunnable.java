package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.game.Words2GameFragment;

/**
 * Runs when the game board's interstitial or house ad has finished: hands back to the fragment.
 */
public final class AdFinishedRunnable implements Runnable {
    private final Words2GameFragment fragment;

    private AdFinishedRunnable(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This is the only way to get an instance. The fragment is captured as given and passed to
     * onInterstitialFinished on every run.
     */
    public static Runnable lambdaFactory$(Words2GameFragment fragment) {
        return new AdFinishedRunnable(fragment);
    }

    @Override
    public void run() {
        Words2GameFragment.onInterstitialFinished(fragment);
    }
}
