/*
 * Debug button that passes the captured activity to ReactFriendsManager, which decides whether its
 * React dialog is shown.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugReactDialogPresenter extends DebugMenuButtonPresenter {

    /**
     * The manager is injected and held strongly. The activity, by contrast, is held weakly so the
     * presenter does not keep it alive.
     */
    private ReactFriendsManager reactFriendsManager;
    private WeakReference<Activity> activityRef;

    @Inject
    public DebugReactDialogPresenter(ReactFriendsManager reactFriendsManager, Words2UXBaseActivity activity) {
        super(R.string.debug_dialog_react);

        this.reactFriendsManager = reactFriendsManager;
        this.activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void onButtonClicked() {
        // If the activity has been collected, get() returns null, and that null is what the
        // manager receives.
        this.reactFriendsManager.showReactDialogIfPossible(this.activityRef.get());
    }
}
