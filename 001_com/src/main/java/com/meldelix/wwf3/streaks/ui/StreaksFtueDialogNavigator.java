/*
 * Opens the Streaks first-time dialog on the activity it was built with. execute takes no extras,
 * and it returns without doing anything when getActivity gives null.
 */
package com.meldelix.wwf3.streaks.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class StreaksFtueDialogNavigator extends BaseNavigator<Void> {
    @Inject
    public StreaksFtueDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void dialogExtras) {
        Words2UXBaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The dialog is created with null W3BaseActivityExtras.
        StreaksFtueDialogView.create(activity, null).show();
    }
}
