/*
 * Dagger subcomponent with per-fragment scope that joins the inventory module and the schedulers
 * module to fill ProfileInventoryFragment's injected fields.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
    modules = {
        ProfileInventoryDxModule.class,
        SchedulersDxModule.class
    }
)
@PerFragment
public interface ProfileInventoryDxComponent {
  void inject(ProfileInventoryFragment profileInventoryFragment);
}
