/*
 * Asks the user to confirm turning off finding friends from contacts, then applies the choice.
 * execute builds a confirmation dialog from string resources and two click listeners. The positive
 * listener runs the settings use case with false and, through its subscriber, notifies the
 * AccessContactsListner and records tracking. The negative listener only records a cancel event.
 * Both listeners close the dialog.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.contacts.ui.AccessContactsListner;
import com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class FindFriendsFromContactSettingsNavigator extends BaseNavigator<AccessContactsListner> {
    SetFindFriendsFromContactNotifUseCase useCase;
    SettingsTaxonomyHelper taxonomyHelper;

    @Inject
    public FindFriendsFromContactSettingsNavigator(Words2UXBaseActivity activity, SetFindFriendsFromContactNotifUseCase useCase, SettingsTaxonomyHelper taxonomyHelper) {
        super(activity);
        this.useCase = useCase;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void execute(final AccessContactsListner data) {
        Activity activity = getActivity();
        // Without a current activity no dialog is shown and the listener passed in is never
        // called.
        if (activity != null) {
            BasicConfirmationDialogData basicConfirmationDialogData = new BasicConfirmationDialogData(activity, activity.getString(R.string.contacts_dialog_title), null, 0, activity.getString(R.string.contacts_dialog_message), activity.getString(R.string.contacts_dialog_positive), getActivity().getString(R.string.contacts_dialog_negative));
            ConfirmationDialogBuilder confirmationDialogBuilder = new ConfirmationDialogBuilder();
            ConfirmationDialogBuilder.DialogClickListener negativeListener = getNegativeListener();
            // The positive listener captures data so that the subscriber can notify the same
            // caller once the use case emits.
            ConfirmationDialogBuilder.DialogClickListener positiveListener = getPositiveListener(data);
            confirmationDialogBuilder.setBasicData(basicConfirmationDialogData);
            confirmationDialogBuilder.setNegativeListener(negativeListener);
            confirmationDialogBuilder.setPositiveListener(positiveListener);
            Dialog dialog = confirmationDialogBuilder.getResult();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    public DialogClickListener getPositiveListener(final AccessContactsListner accessContactsListner) {
        return new DialogClickListener() {
            @Override
            public final void onClick(View view) {
                // The use case is started with false and the dialog is cancelled right afterwards,
                // without waiting for the result. The subscriber callbacks run later.
                FindFriendsFromContactSettingsNavigator.this.useCase.execute(Boolean.valueOf(false), new Subscriber<Boolean>() {
                    @Override
                    public final void onCompleted() {
                        // Tracking is recorded only on completion, which comes after onNext has
                        // notified the caller.
                        FindFriendsFromContactSettingsNavigator.this.taxonomyHelper.contactAccessDisabled();
                        FindFriendsFromContactSettingsNavigator.this.taxonomyHelper.contactAccessFlowOff();
                    }

                    // Errors are swallowed: the caller is not told and no tracking is recorded, so
                    // the cell keeps its previous state.
                    @Override
                    public final void onError(Throwable e) {
                    }

                    @Override
                    public final void onNext(Boolean value) {
                        // Each emitted value, whatever it is, marks access as disabled on the
                        // caller and then refreshes its cell.
                        accessContactsListner.onContactAcessDisabled();
                        accessContactsListner.updateCellSafe();
                    }
                });
                getDialog().cancel();
            }
        };
    }

    public DialogClickListener getNegativeListener() {
        return new DialogClickListener() {
            @Override
            public final void onClick(View view) {
                // Declining records a cancel event and closes the dialog without touching the
                // setting.
                FindFriendsFromContactSettingsNavigator.this.taxonomyHelper.contactAccessDialogCancel();
                getDialog().cancel();
            }
        };
    }
}
