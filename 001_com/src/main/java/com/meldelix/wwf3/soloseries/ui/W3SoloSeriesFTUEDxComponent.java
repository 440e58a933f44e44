/*
 * Dagger subcomponent, scoped per fragment, that injects W3SoloSeriesFTUEFragment. Its bindings
 * come from the FTUE module and the schedulers module.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {W3SoloSeriesFTUEDxModule.class, SchedulersDxModule.class})
public interface W3SoloSeriesFTUEDxComponent {
    void inject(W3SoloSeriesFTUEFragment view);
}
