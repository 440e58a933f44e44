/*
 * Declares a Dagger subcomponent with the schedulers and launch modules that injects dependencies
 * into the launch activity.
 */
package com.meldelix.words2.launch.ui;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {
        SchedulersDxModule.class,
        W2LaunchActivityDxModule.class
})
@PerFragment
public interface W2LaunchActivityDxComponent {

    void inject(Words2LaunchActivity v);
}
