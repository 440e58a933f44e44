/*
 * Dagger subcomponent in the per-fragment scope that injects Words2AuthActivity, using the
 * activity module and the schedulers module.
 */
package com.meldelix.words2.auth.ui;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
    modules = {
        W2AuthActivityDxModule.class,
        SchedulersDxModule.class,
        } 
    )
@PerFragment

 public interface W2AuthActivityDxComponent {
     void inject(Words2AuthActivity activity);
}
