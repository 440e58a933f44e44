/*
 * Dagger factory that supplies the hosting activity by casting the module view's context to
 * Words2UXBaseActivity. The cast throws ClassCastException when the view was created with any
 * other context, such as a wrapper around the activity. A null context fails the non-null check
 * with the message shown.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SectionEntryYourProfileDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
    private final SectionEntryYourProfileDxModule module;

    public SectionEntryYourProfileDxModule_ProvideActivityFactory(SectionEntryYourProfileDxModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public final Words2UXBaseActivity get() {
        // get() does the cast and check on every call, with no caching in this factory.
        return Preconditions.checkNotNull((Words2UXBaseActivity) this.module.profile.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Words2UXBaseActivity> create(SectionEntryYourProfileDxModule module) {
        return new SectionEntryYourProfileDxModule_ProvideActivityFactory(module);
    }
}
