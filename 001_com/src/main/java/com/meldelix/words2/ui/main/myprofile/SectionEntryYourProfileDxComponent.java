/*
 * Dagger subcomponent that injects the section's fields from its module and the schedulers module.
 * init creates a new one for each view.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.wwf3.SchedulersDxModule;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Singleton
@Subcomponent(
    modules = {SectionEntryYourProfileDxModule.class, SchedulersDxModule.class}
)
public interface SectionEntryYourProfileDxComponent {
    void inject(SectionEntryYourProfile profile);
}
