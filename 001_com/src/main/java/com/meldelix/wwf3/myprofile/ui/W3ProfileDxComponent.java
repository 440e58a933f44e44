package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * Per-fragment subcomponent of the profile screen (W3ComponentProvider's newW3ProfileComponent).
 */
@Subcomponent(
    modules = {
        W3ProfileDxModule.class,
        SchedulersDxModule.class
    }
)
@PerFragment
public interface W3ProfileDxComponent {
  // Needs a component per fragment, because the module holds that one fragment.
  void inject(W3ProfileFragment profileFragment);
}
