/*
 * Debug button that shows the terms-of-service dialog for the captured activity.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.termsofservice.ui.TosDialog;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugTOSDialogPresenter extends DebugMenuButtonPresenter {
    private WeakReference<Activity> activityRef;

    @Inject
    public DebugTOSDialogPresenter(Words2UXBaseActivity activity) {
        super(R.string.debug_dialog_tos);

        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void onButtonClicked() {
        // A new TosDialog and listener are created on each click. The listener's three callbacks
        // are empty, so the positive, negative and neutral buttons trigger nothing in this
        // presenter, and only the dialog's own handling runs.
        new TosDialog().onTosShow(activityRef.get(), new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
            @Override
            public void onPositiveClicked() { }

            @Override
            public void onNegativeClicked() { }

            @Override
            public void onNeutralClicked() { }
        });
    }
}
