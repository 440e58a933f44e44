/*
 * Debug checkbox that turns a forced phone number on or off in the contacts manager and, when
 * turned on, asks for the number. The constructor takes its initial checked state from the
 * manager, so the box matches the stored flag. On every change the flag is written to the manager
 * first. Only a check then opens a dialog, pre-filled with the stored number, whose completion
 * callback saves the entered text back to the manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.contacts;

import android.app.Activity;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugForceNumberPresenter extends DebugMenuCheckboxPresenter {

    private W2ContactsManager manager;

    /**
     * Held weakly so this presenter does not keep the activity reachable; it is used only to host
     * the number dialog.
     */
    private WeakReference<Activity> activityRef;

    @Inject
    DebugForceNumberPresenter(
            final W2ContactsManager manager,
            final Words2UXBaseActivity activity)
    {
        super(R.string.debug_contacts_force_number);
        this.manager = manager;
        this.activityRef = new WeakReference<Activity>(activity);

        // Set the default value
        this.setDefaultChecked(manager.isDebugForceNumberEnabled());
    }

    @Override
    public void onCheckboxChanged(final boolean isChecked)
    {
        // The flag is saved before any dialog appears, so unchecking only clears the flag and
        // leaves the stored number untouched for next time.
        manager.setDebugForceNumberEnabled(isChecked);

        if (isChecked) {
            // The prompt title uses the context inherited from the checkbox base class. The
            // default value lets the user see and edit the number already stored.
            DebugMenuDialogPresenterData data =
                    DebugMenuDialogPresenterData.builder()
                            .title(context.getString(R.string.debug_contacts_force_number_prompt))
                            .defaultValue(manager.getDebugForceNumber())
                            .debugMenuDialogCallback(new AppModelCallback<String>() {
                                @Override
                                public void onComplete(String result) {
                                    // Whatever string the dialog returns is stored as is; no
                                    // format check happens here.
                                    manager.setDebugForceNumber(result);
                                }

                                @Override
                                public void onError(AppModelErrorCode errorCode, String developerDescription) {

                                }
                            }).build();
            // The dialog is attached to whatever activity the weak reference still holds when the
            // box is checked.
            DebugMenuDialogView.create(activityRef.get(), data).show();
        }
    }
}
