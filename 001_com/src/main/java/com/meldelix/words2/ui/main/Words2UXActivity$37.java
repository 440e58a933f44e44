/*
 * Lets the tablet create fragment run its onEnterFragment step, but only if the fragment exists
 * and is currently added to the activity.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$37 implements Runnable
{
    final Words2UXActivity activity;

    Words2UXActivity$37(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        if (activity.tabletCreateFragment != null && activity.tabletCreateFragment.isAdded()) {
            activity.tabletCreateFragment.onEnterFragment();
        }
    }
}
