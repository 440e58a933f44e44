/*
 * Asks the no-turn UX manager to show its dialog when appropriate, anchored to the activity's
 * reactAnchorView.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$42 implements Runnable
{
    final Words2UXActivity activity;

    Words2UXActivity$42(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.noTurnUxManager.showDialogIfAppropriate(activity.reactAnchorView);
    }
}
