/*
 * Debug button that builds the grandfathering dialog for the captured activity and shows it.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.grandfathering.ui.GrandfatheringDialogBuilder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugGrandfatherDialogPresenter extends DebugMenuButtonPresenter {
    private WeakReference<Activity> activityRef;

    @Inject
    public DebugGrandfatherDialogPresenter(Words2UXBaseActivity activity) {
        super(R.string.debug_dialog_grandfather);
        // The activity is held weakly, so the presenter does not extend the activity's lifetime.
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void onButtonClicked() {
        // A new builder is created on every click. getResult() returns the dialog, and show() then
        // displays it.
        new GrandfatheringDialogBuilder(activityRef.get()).getResult().show();
    }
}
