/*
 * Shows a badge browser dialog built from a list of badge presenters and the selected one. The
 * dialog is held only weakly, so dismiss() can close it later without keeping it alive. execute
 * does nothing if the activity is gone or finishing.
 */
package com.meldelix.words2.navigators;
import com.meldelix.wwf2.free.R;

import android.app.Activity;
import android.view.WindowManager;

import com.meldelix.words2.badge.ui.W2BadgeBrowserDialog;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class BadgeDetailViewNavigator extends BaseNavigator<BadgeDetailViewNavigatorData>
{
    /**
     * Replaced on each execute, so dismiss() acts on the most recently shown dialog only.
     */
    WeakReference<W2BadgeBrowserDialog> dialogRef;

    @Inject
    public BadgeDetailViewNavigator(Words2UXBaseActivity activity)
    {
        super(activity);
    }

    @Override
    public void execute(BadgeDetailViewNavigatorData data)
    {
        // This repeats the BaseNavigator.getActivity check directly against activityRef.
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing())
        {
            W2BadgeBrowserDialog dialog = new W2BadgeBrowserDialog(activity, data.presenters(), data.selectedPresenter());
            dialogRef = new WeakReference<>(dialog);
            // The window animation style must be set before show() for the opening transition to
            // use it.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            if (lp != null)
            {
                lp.windowAnimations = R.style.DiscoverProfileBrowser;
            }
            dialog.show();
        }
    }

    public void dismiss()
    {
        // Skips the call when no dialog has been shown, when the dialog has been collected, or
        // when it is already hidden.
        if (dialogRef != null && dialogRef.get() != null && dialogRef.get().isShowing())
        {
            dialogRef.get().dismiss();
        }
    }
}
