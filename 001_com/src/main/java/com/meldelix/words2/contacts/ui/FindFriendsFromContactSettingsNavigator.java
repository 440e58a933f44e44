/*
 * Shows a cancelable confirmation dialog about contact access and reports the outcome to an
 * AccessContactsListner passed to execute. The dialog text comes from string resources of the
 * current activity. Confirming writes false through the set use case and closes the dialog.
 * Taxonomy events are recorded when the use case completes, and the listener is told on each
 * emitted value. Cancelling only records a cancel event and closes the dialog.
 */
package com.meldelix.words2.contacts.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;
import com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class FindFriendsFromContactSettingsNavigator extends BaseNavigator<AccessContactsListner>
{

    private SetFindFriendsFromContactNotifUseCase notifUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;
    @Inject
    public FindFriendsFromContactSettingsNavigator(Words2UXBaseActivity activity, SetFindFriendsFromContactNotifUseCase useCase, SettingsTaxonomyHelper helper)
    {
        super(activity);
        this.notifUseCase = useCase;
        this.taxonomyHelper = helper;
    }

    @Override
    public void execute(final AccessContactsListner listener)
    {
        // With no activity from the base navigator, no dialog is shown and the listener is never
        // called.
        Activity activity = this.getActivity();
        if (activity != null) {
            // Title, then null and 0 in the next two slots, then message and positive and negative
            // button labels, all read from string resources.
            BasicConfirmationDialogData basicData = new BasicConfirmationDialogData(activity, activity.getString(R.string.contacts_dialog_title),
                    null, 0, activity.getString(R.string.contacts_dialog_message), activity.getString(R.string.contacts_dialog_positive), getActivity().getString(R.string.contacts_dialog_negative));
            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            DialogClickListener negativeListener = getNegativeListener();
            DialogClickListener positiveListener = getPositiveListener(listener);
            builder.setBasicData(basicData);
            builder.setNegativeListener(negativeListener);
            builder.setPositiveListener(positiveListener);
            final Dialog dialog = builder.getResult();
            // Back-press and outside-touch dismissal are allowed; the setting is only changed from
            // the positive listener.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Records the cancel event and closes the dialog; the setting and the listener are left
     * untouched.
     */
    public DialogClickListener getNegativeListener()
    {
        return new DialogClickListener() {
            @Override
            public void onClick(final View view)
            {
                taxonomyHelper.contactAccessDialogCancel();
                getDialog().cancel();
            }
        };
    }

    /**
     * Subscribes to the write of false, then cancels the dialog at once without waiting for the
     * subscriber.
     */
    public DialogClickListener getPositiveListener(final AccessContactsListner listener)
    {
        return new DialogClickListener() {
            @Override
            public void onClick(final View view)
            {
                notifUseCase.execute(false, new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted()
                    {
                        // These events depend on completion only, not on the value onNext
                        // received.
                        taxonomyHelper.contactAccessDisabled();
                        taxonomyHelper.contactAccessFlowOff();
                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onNext(Boolean success)
                    {
                        // Runs for every emitted value whatever its content; clearing the flag
                        // first means the redraw that follows shows the cell unchecked.
                        listener.onContactAcessDisabled();
                        listener.updateCellSafe();
                    }
                });
                getDialog().cancel();
            }
        };
    }
}
