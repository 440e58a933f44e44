/*
 * Opens and closes the badge browser dialog. execute builds a W2BadgeBrowserDialog from the data's
 * presenters and selected presenter, sets a window animation on it and shows it. It does nothing
 * when the source activity is gone or finishing. dismiss closes the most recent dialog only if it
 * is still reachable and showing.
 */
package com.meldelix.words2.badge.ui;


import com.meldelix.words2.badge.ui.W2BadgeBrowserDialog;
import android.app.Activity;
import android.view.WindowManager;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class BadgeDetailViewNavigator extends BaseNavigator<BadgeDetailViewNavigatorData> {
    /**
     * Held weakly so the navigator does not keep a closed dialog alive. It stays null until the
     * first execute, and dismiss treats a null or cleared reference as nothing to close.
     */
    WeakReference<W2BadgeBrowserDialog> dialogRef;

    @Inject
    public BadgeDetailViewNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(BadgeDetailViewNavigatorData data) {
        final Activity activity = mFromActivity.get();
        // Android cannot add a dialog window to a finishing activity, so this returns early
        // instead.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The local reference keeps the new dialog reachable until show() attaches it to
        // a window.
        final W2BadgeBrowserDialog dialog = new W2BadgeBrowserDialog(activity, data.presenters(), data.selectedPresenter());
        dialogRef = new WeakReference<>(dialog);

        // The animation is set before show() so that it applies when the window first appears.
        WindowManager.LayoutParams windowAttributes = dialog.getWindow().getAttributes();
        if (windowAttributes != null) {
            windowAttributes.windowAnimations = R.style.DiscoverProfileBrowser;
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialogRef != null && dialogRef.get() != null && dialogRef.get().isShowing()) {
            dialogRef.get().dismiss();
        }
    }
}
