/*
 * Navigator that opens the achievement tiers carousel dialog for an achievement id. It builds the
 * dialog params from the navigator data and shows the dialog on the activity held by the base
 * navigator. The activity is injected at construction, and AutoFactory generates a factory that
 * takes it.
 */
package com.meldelix.wwf3.achievements.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.AchievementTiersCarouselDialogParams;

import javax.inject.Inject;

@AutoFactory
public class AchievementTiersCarouselDialogNavigator extends BaseNavigator<AchievementTiersCarouselDialogNavigatorData> {
    @Inject
    public AchievementTiersCarouselDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(AchievementTiersCarouselDialogNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        // getActivity() can yield null here, and in that case execution stops instead of building
        // a dialog with no host.
        if (activity == null) {
            return;
        }

        AchievementTiersCarouselDialogView.create(activity, AchievementTiersCarouselDialogParams.create(data.achievementId())).show();
    }
}
