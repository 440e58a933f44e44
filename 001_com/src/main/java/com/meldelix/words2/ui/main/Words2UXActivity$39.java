/*
 * Asks the application's react friends manager to show its dialog if possible, anchored to the
 * activity's reactAnchorView.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wwf3.Words2Application;

final class Words2UXActivity$39 implements Runnable
{
    final Words2UXActivity activity;

    Words2UXActivity$39(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        Words2Application.getInstance().getReactFriendsManager().showReactDialogIfPossible(activity, activity.reactAnchorView);
    }
}
