/*
 * Declares the per-fragment injection scope that RNFragment.buildObjectGraph builds to fill an
 * RNFragment's fields.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {RNDxModule.class , SchedulersDxModule.class})
@PerFragment
public interface RNDxComponent {
    void inject(RNFragment view);
}
