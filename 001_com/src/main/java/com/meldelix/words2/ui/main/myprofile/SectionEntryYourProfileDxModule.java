/*
 * Dagger module that carries the section view, so that providers can reach its context.
 */
package com.meldelix.words2.ui.main.myprofile;

import dagger.Module;

@Module
public class SectionEntryYourProfileDxModule {
    SectionEntryYourProfile profile;

    public SectionEntryYourProfileDxModule(SectionEntryYourProfile profile) {
        this.profile = profile;
    }

}
