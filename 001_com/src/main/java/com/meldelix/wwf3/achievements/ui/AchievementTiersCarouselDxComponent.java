/*
 * Per-fragment-scoped Dagger subcomponent that combines the scheduler and carousel modules to
 * inject a carousel dialog view; the view requests it in buildObjectGraph.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
                SchedulersDxModule.class,
                AchievementTiersCarouselDxModule.class,
        }
)
@PerFragment
public interface AchievementTiersCarouselDxComponent {
    void inject(AchievementTiersCarouselDialogView target);
}
