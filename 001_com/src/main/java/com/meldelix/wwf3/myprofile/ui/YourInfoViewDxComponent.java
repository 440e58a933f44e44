/*
 * Declares the fragment-scoped injector for YourInfoFragment, built from the screen's presenter
 * module and the schedulers module, so objects marked PerFragment are shared within one such
 * component.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
    modules = {
        YourInfoViewPresenterDxModule.class,
        SchedulersDxModule.class
    }
)
@PerFragment
public interface YourInfoViewDxComponent {
    void inject(YourInfoFragment fragment);
}
