/*
 * Shows a cancelable yes/no dialog asking the user to confirm logout, and reports each step to
 * SettingsTaxonomyHelper. The injected activity hosts the dialog and supplies its strings. execute
 * builds the dialog from LogoutConfirmationDialogData and ConfirmationDialogBuilder, reports that
 * it was viewed, then shows it. The positive button reports the confirmation and calls
 * Words2Application's logout before dismissing. The negative button reports the denial and cancels
 * the dialog.
 */
package com.meldelix.words2.logout.ui;

import android.app.Dialog;
import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import javax.inject.Inject;

public class LogoutButtonClickNavigator extends BaseNavigator<Void> {

    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public LogoutButtonClickNavigator(Words2UXBaseActivity activity, SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(activity);
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    /**
     * The Void argument carries nothing, so callers pass null.
     */
    @Override
    public void execute(Void object) {
        Words2UXBaseActivity ownerActivity = getActivity();
        // When the activity is gone, nothing is built or shown, so no dialog is attached to a
        // missing host.
        if (ownerActivity != null) {
            LogoutConfirmationDialogData dialogData = new LogoutConfirmationDialogData(ownerActivity);

            ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
            ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    settingsTaxonomyHelper.logoutConfirmDenied();
                    getDialog().cancel();
                }
            };
            ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    settingsTaxonomyHelper.logoutConfirmed();
                    Words2Application.getInstance().logout();
                    getDialog().dismiss();
                }
            };

            dialogBuilder.setBasicData(dialogData);
            dialogBuilder.setNegativeListener(negativeListener);
            dialogBuilder.setPositiveListener(positiveListener);
            Dialog alertDialog = dialogBuilder.getResult();
            // Besides the two buttons, the back press and taps outside the dialog can also close
            // it.
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);

            // This is reported before show, so the viewed event always comes before any confirm or
            // deny event from the listeners.
            settingsTaxonomyHelper.logoutButtonViewed();
            alertDialog.show();
        }
    }

}
