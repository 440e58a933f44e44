/*
 * Supplies the hosting activity to the injection graph by casting the view's context.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SectionEntryYourProfileDxModule {
    private SectionEntryYourProfile mProfile;

    public SectionEntryYourProfileDxModule(SectionEntryYourProfile profile) {
        mProfile = profile;
    }

    @Provides
    @PerFragment
    final Words2UXBaseActivity provideActivity() {
        // The view must be created with a Words2UXBaseActivity context; any other context makes
        // this cast throw ClassCastException.
        return (Words2UXBaseActivity) mProfile.getContext();
    }
}
