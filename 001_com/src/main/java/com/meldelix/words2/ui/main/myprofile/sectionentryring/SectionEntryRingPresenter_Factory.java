/*
 * Builds SectionEntryRingPresenter objects for Dagger. Each get() call creates a new presenter,
 * runs the stored members injector on it, and returns it, so no two calls share an instance.
 */
package com.meldelix.words2.ui.main.myprofile.sectionentryring;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SectionEntryRingPresenter_Factory
    implements Factory<SectionEntryRingPresenter> {
  private final MembersInjector<SectionEntryRingPresenter> membersInjector;

  public SectionEntryRingPresenter_Factory(
      MembersInjector<SectionEntryRingPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final SectionEntryRingPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SectionEntryRingPresenter());
  }

  public static Factory<SectionEntryRingPresenter> create(
      MembersInjector<SectionEntryRingPresenter> membersInjector) {
    return new SectionEntryRingPresenter_Factory(membersInjector);
  }
}
