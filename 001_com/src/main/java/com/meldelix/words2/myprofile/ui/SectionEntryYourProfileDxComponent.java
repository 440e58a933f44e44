/*
 * Dagger subcomponent that injects a SectionEntryYourProfile from the schedulers module and a
 * module bound to that view, under the per-fragment scope.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(
        modules = {
                SchedulersDxModule.class,
                SectionEntryYourProfileDxModule.class })
public interface SectionEntryYourProfileDxComponent {
    void inject(SectionEntryYourProfile presenter);
}
