/*
 * Navigator that opens the favoriting FTUE dialog on the activity it was built with, taking no
 * input data; it shows nothing when that activity is absent.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class CustomTileInventoryFavoritingFTUEDialogNavigator extends BaseNavigator<Void> {
    @Inject
    public CustomTileInventoryFavoritingFTUEDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void data) {
        Words2UXBaseActivity activity = getActivity();
        // getActivity() can yield null, and the method then returns without building or showing a
        // dialog.
        if (activity == null) {
            return;
        }
        CustomTileInventoryFavoritingFTUEDialogView.create(activity,
                null).show();
    }
}
