/*
 * Dagger subcomponent with per-fragment scope that injects the ladder fragment using its fragment
 * module and the schedulers module.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = { W3SoloSeriesFragmentDxModule.class, SchedulersDxModule.class })
public interface W3SoloSeriesFragmentDxComponent {
    void inject(W3SoloSeriesFragment fragment);
}
