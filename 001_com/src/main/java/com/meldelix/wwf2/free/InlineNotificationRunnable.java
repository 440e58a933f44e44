package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.game.Words2GameFragment;

/**
 * Shows the next pending inline notification over the game board.
 */
public final class InlineNotificationRunnable implements Runnable {
    private final Words2GameFragment fragment;

    private InlineNotificationRunnable(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call wraps the given fragment in a new Runnable. The fragment is not checked for null
     * here.
     */
    public static Runnable lambdaFactory$(Words2GameFragment fragment) {
        return new InlineNotificationRunnable(fragment);
    }

    @Override
    public void run() {
        Words2GameFragment.popInlineNotification(fragment);
    }
}
