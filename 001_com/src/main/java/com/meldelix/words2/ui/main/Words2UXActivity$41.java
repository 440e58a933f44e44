/*
 * Runnable that asks the weekly challenge manager to show its inline notification if possible.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$41 implements Runnable
{
    final Words2UXActivity activity;

    Words2UXActivity$41(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.weeklyChallengeManager.showInlineNotifIfPossible();
    }
}
