/*
 * Supplies the star-rewards bindings from a dialog view passed in at construction; the activity
 * binding is that view's host activity.
 */
package com.meldelix.wwf3.soloseries.starrewards;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDialogView;

import dagger.Module;
import dagger.Provides;

@Module
public class W3SoloSeriesStarRewardsDxModule {

    W3SoloSeriesStarRewardsDialogView dialogView;

    public W3SoloSeriesStarRewardsDxModule(W3SoloSeriesStarRewardsDialogView dialogView) {
        this.dialogView = dialogView;
    }

    @Provides
    protected Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if the host activity is of another type.
        return (Words2UXBaseActivity) this.dialogView.getActivity();
    }
}
