/*
 * Shows the star rewards dialog on request, tied to the activity given when the navigator is
 * built.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class W3SoloSeriesStarRewardsDialogNavigator extends BaseNavigator<Void> {

    @Inject
    public W3SoloSeriesStarRewardsDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void unused) {
        Words2UXBaseActivity activity = getActivity();
        // When getActivity returns null, execute does nothing and the Void argument is ignored.
        // Otherwise a new dialog view is created and shown on each call.
        if(activity != null) {
            W3SoloSeriesStarRewardsDialogView.create(activity).show();
        }
    }
}
