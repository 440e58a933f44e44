/*
 * Gives the section entry's graph its activity by casting the view's context to
 * Words2UXBaseActivity. The view must therefore be hosted directly in such an activity, or the
 * cast throws ClassCastException. The result is scoped per fragment.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class W3SectionEntryYourProfileDxModule {
    private W3SectionEntryYourProfile sectionEntry;

    public W3SectionEntryYourProfileDxModule(W3SectionEntryYourProfile sectionEntry) {
        this.sectionEntry = sectionEntry;
    }

    @Provides
    @PerFragment
    final Words2UXBaseActivity provideActivity() {
        return (Words2UXBaseActivity) sectionEntry.getContext();
    }
}
