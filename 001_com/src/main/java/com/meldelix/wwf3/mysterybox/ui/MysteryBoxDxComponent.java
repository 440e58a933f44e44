/*
 * Dagger subcomponent, scoped per fragment, that combines the scheduler and mystery box modules to
 * inject a MysteryBoxFragment.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
                SchedulersDxModule.class,
                MysteryBoxModule.class
        })
@PerFragment
public interface MysteryBoxDxComponent {
    void inject(MysteryBoxFragment mysteryBoxFragment);
}
