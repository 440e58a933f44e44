/*
 * Loads banner ads into the activity, skipping the load when the activity is already destroyed or
 * finishing by the time this runs.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$40 implements Runnable
{
    final Words2UXActivity activity;

    Words2UXActivity$40(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            Words2UXActivity.loadBannerAds(activity, true);
        }
    }
}
