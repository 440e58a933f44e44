/*
 * Dagger factory for the bonus tiles presenter: each get call creates a new presenter through its
 * package-private constructor and then applies the members injector to it.
 */
package com.meldelix.words2.ui.main.myprofile.bonustiles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileBonusTilesPresenter_Factory
    implements Factory<ProfileBonusTilesPresenter> {
  private final MembersInjector<ProfileBonusTilesPresenter> membersInjector;

  public ProfileBonusTilesPresenter_Factory(
      MembersInjector<ProfileBonusTilesPresenter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProfileBonusTilesPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ProfileBonusTilesPresenter());
  }

  public static Factory<ProfileBonusTilesPresenter> create(
      MembersInjector<ProfileBonusTilesPresenter> membersInjector) {
    return new ProfileBonusTilesPresenter_Factory(membersInjector);
  }
}
