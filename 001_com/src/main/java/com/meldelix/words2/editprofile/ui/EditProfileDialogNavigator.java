/*
 * Shows a confirmation dialog for the edit-profile screen built from a ConfirmationDialogData.
 * execute copies the data's title, images, message and button texts into a
 * ConfirmationDialogBuilder, attaches listeners for the positive, neutral and negative buttons,
 * and shows the result. Each listener dismisses the dialog before forwarding the click to the
 * data's click listener, if one is set.
 */
package com.meldelix.words2.editprofile.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;

import javax.inject.Inject;

public class EditProfileDialogNavigator extends BaseNavigator<ConfirmationDialogData> {

    Resources resources;
    @Inject
    public EditProfileDialogNavigator(Words2UXBaseActivity activity, Words2Application words2Application) {
        super(activity);
        this.resources = words2Application.getResources();
    }

    @Override
    public void execute(final ConfirmationDialogData dialogData) {
        // Nothing is shown when the activity is gone or finishing, because a dialog needs a live
        // window; the call then returns without any callback.
        Activity activity = mFromActivity.get();
        if (activity != null && !activity.isFinishing()) {
            ConfirmationDialogBuilder confirmationDialogBuilder = new ConfirmationDialogBuilder();
            confirmationDialogBuilder.setBasicData(new BasicConfirmationDialogData(
                    activity,
                    dialogData.getTitleTxt(),
                    dialogData.getBitmap(),
                    dialogData.getImage(),
                    dialogData.getMessagetxt(),
                    dialogData.getPositivetxt(),
                    dialogData.getNegativetxt()));

            confirmationDialogBuilder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing before the callback runs means the callback never sees this
                    // dialog still open.
                    getDialog().dismiss();
                    if (dialogData.getFragmentDialogOnClickListener() != null) {
                        dialogData.getFragmentDialogOnClickListener().onPositiveClicked();
                    }
                }
            });
            confirmationDialogBuilder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    getDialog().dismiss();
                    if (dialogData.getFragmentDialogOnClickListener() != null) {
                        dialogData.getFragmentDialogOnClickListener().onNeutralClicked();
                    }
                }
            });
            confirmationDialogBuilder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    getDialog().dismiss();
                    if (dialogData.getFragmentDialogOnClickListener() != null) {
                        dialogData.getFragmentDialogOnClickListener().onNegativeClicked();
                    }
                }
            });
            // The dialog is shown only after all listeners are attached.
            confirmationDialogBuilder.getResult().show();
        }
    }
}
