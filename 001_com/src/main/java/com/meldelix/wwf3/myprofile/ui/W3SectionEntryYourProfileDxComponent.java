/*
 * Dagger subcomponent in the per-fragment scope that injects a W3SectionEntryYourProfile from the
 * schedulers module and its own module, which supplies the hosting activity.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {
        SchedulersDxModule.class,
        W3SectionEntryYourProfileDxModule.class
})
public interface W3SectionEntryYourProfileDxComponent {
    void inject(W3SectionEntryYourProfile view);
}
