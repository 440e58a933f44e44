/*
 * Dagger factory that builds TheirProfileBonusTilesPresenter with its no-argument constructor and
 * then runs member injection on it.
 */
package com.meldelix.words2.ui.theirprofile.bonustiles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TheirProfileBonusTilesPresenter_Factory implements Factory<TheirProfileBonusTilesPresenter> {
  private final MembersInjector<TheirProfileBonusTilesPresenter> membersInjector;

  public TheirProfileBonusTilesPresenter_Factory(
      MembersInjector<TheirProfileBonusTilesPresenter> membersInjector) {
    // Fails fast at construction, under Java assertions, rather than later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final TheirProfileBonusTilesPresenter get() {
    // Returns a fresh presenter on each call, so each request gets its own instance and its own
    // data field.
    return MembersInjectors.injectMembers(
        membersInjector, new TheirProfileBonusTilesPresenter());
  }

  public static Factory<TheirProfileBonusTilesPresenter> create(
      MembersInjector<TheirProfileBonusTilesPresenter> membersInjector) {
    return new TheirProfileBonusTilesPresenter_Factory(membersInjector);
  }
}
