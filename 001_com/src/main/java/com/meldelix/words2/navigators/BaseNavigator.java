package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity through a WeakReference so that it can still be garbage collected.
 */
public abstract class BaseNavigator<NavigationData> implements Navigator<NavigationData>
{
    protected WeakReference<Words2UXBaseActivity> activityRef;

    /**
     * Only a weak reference is kept; activityRef.get() may return null at any time.
     */
    public BaseNavigator(Words2UXBaseActivity activity)
    {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Return an activity if it is valid or else, return null.
     */
    protected Words2UXBaseActivity getActivity()
    {
        Words2UXBaseActivity activity = this.activityRef.get();
        // A finishing activity counts as invalid, so callers do not start UI on an activity being
        // closed.
        if (activity != null && !activity.isFinishing())
        {
            return activity;
        }
        else
        {
            return null;
        }
    }
}
