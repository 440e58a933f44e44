/*
 * Dagger subcomponent in PerFragment scope that combines the schedulers module with
 * W2LaunchActivityDxModule to inject a Words2LaunchActivity.
 */
package com.meldelix.wwf3.launch.ui;
import com.meldelix.wwf3.launch.ui.Words2LaunchActivity;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(
    modules = {
        SchedulersDxModule.class,
        W2LaunchActivityDxModule.class,
    }
)
public interface W2LaunchActivityDxComponent {
  void inject(Words2LaunchActivity launchActivity);
}
