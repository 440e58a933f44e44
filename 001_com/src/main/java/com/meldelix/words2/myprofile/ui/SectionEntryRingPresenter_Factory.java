/*
 * Dagger factory for SectionEntryRingPresenter; both get() and newSectionEntryRingPresenter return
 * a new presenter on each call.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;

public final class SectionEntryRingPresenter_Factory implements Factory<SectionEntryRingPresenter> {
    /**
     * The factory keeps no state, so create returns this single shared instance.
     */
    private static final SectionEntryRingPresenter_Factory INSTANCE = new SectionEntryRingPresenter_Factory();

    public static Factory<SectionEntryRingPresenter> create() {
        return INSTANCE;
    }

    public static SectionEntryRingPresenter newSectionEntryRingPresenter() {
        return new SectionEntryRingPresenter();
    }

    @Override // javax.inject.Provider
    public final SectionEntryRingPresenter get() {
        return new SectionEntryRingPresenter();
    }
}
