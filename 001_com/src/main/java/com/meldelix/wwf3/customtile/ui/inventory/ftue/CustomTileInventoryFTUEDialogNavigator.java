/*
 * Shows the custom tile inventory FTUE dialog: execute takes the activity from getActivity,
 * creates a CustomTileInventoryFTUEDialogView on it with no presenter data, and shows it.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class CustomTileInventoryFTUEDialogNavigator extends BaseNavigator<Void> {
    @Inject
    public CustomTileInventoryFTUEDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void nothing) {
        Words2UXBaseActivity activity = getActivity();
        // Without an activity there is nothing to attach the dialog to, so execute quietly does
        // nothing.
        if (activity == null) {
            return;
        }

        CustomTileInventoryFTUEDialogView.create(activity, null).show();
    }
}
