/*
 * Per-fragment Dagger subcomponent combining the view and schedulers modules to inject an
 * RNFragment's members.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = { RNDxModule.class, SchedulersDxModule.class })
public interface RNDxComponent {
    void inject(RNFragment rnFragment);
}
