/*
 * A Dagger subcomponent with PerFragment scope that injects a W3AuthActivity from its activity and
 * schedulers modules.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {W3AuthActivityDxModule.class, SchedulersDxModule.class})
@PerFragment
public interface W3AuthActivityDxComponent {
  void inject(W3AuthActivity activity);
}
