/*
 * Creates line-graph presenters for injection. get() builds a new presenter with its no-argument
 * constructor and runs the members injector on it, and create wraps the constructor.
 */
package com.meldelix.words2.ui.main.myprofile.linegraph;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileLineGraphPresenter_Factory implements Factory<ProfileLineGraphPresenter> {
  private final MembersInjector<ProfileLineGraphPresenter> membersInjector;

  public ProfileLineGraphPresenter_Factory(
      MembersInjector<ProfileLineGraphPresenter> membersInjector) {
    // Checked only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final ProfileLineGraphPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ProfileLineGraphPresenter());
  }

  public static Factory<ProfileLineGraphPresenter> create(
      MembersInjector<ProfileLineGraphPresenter> membersInjector) {
    return new ProfileLineGraphPresenter_Factory(membersInjector);
  }
}
