/*
 * Runnable that refreshes the activity's chat counter by calling refreshChatCounter when it runs.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$38 implements Runnable
{
    final Words2UXActivity activity;

    Words2UXActivity$38(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.refreshChatCounter();
    }
}
