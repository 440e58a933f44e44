/*
 * Dagger module for one carousel dialog. It keeps the dialog view and the achievement id read from
 * the dialog params. It provides both for injection, along with a fixed card span size.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.wwf2.free.AchievementTiersCarouselDialogParams;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class AchievementTiersCarouselDxModule {
    AchievementTiersCarouselDialogView view;
    long achievementId;

    AchievementTiersCarouselDxModule(AchievementTiersCarouselDialogView view, AchievementTiersCarouselDialogParams achievementTiersCarouselDialogParams) {
        this.view = view;
        this.achievementId = achievementTiersCarouselDialogParams.achievementId();
    }

    @Provides
    public AchievementTiersCarouselDialogView provideView() {
        return view;
    }

    @Provides
    public long provideAchievementId() {
        return achievementId;
    }

    @Provides
    @Named("achievement_card_span_size")
    @PerFragment
    public int provideAchievementCardSpanSize() {
        return 1;
    }
}
