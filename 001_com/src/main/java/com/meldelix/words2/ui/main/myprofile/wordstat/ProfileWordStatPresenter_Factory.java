/*
 * Supplies ProfileWordStatPresenter instances to Dagger. Each get() call builds a new presenter,
 * runs the stored members injector on it and returns it, so no instance is cached or shared. The
 * static create() wraps an injector in a new factory.
 */
package com.meldelix.words2.ui.main.myprofile.wordstat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileWordStatPresenter_Factory implements Factory<ProfileWordStatPresenter> {
  private final MembersInjector<ProfileWordStatPresenter> membersInjector;

  public ProfileWordStatPresenter_Factory(MembersInjector<ProfileWordStatPresenter> membersInjector) {
    // The assert only checks anything when assertions are enabled; otherwise a null injector is
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProfileWordStatPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ProfileWordStatPresenter());
  }

  public static Factory<ProfileWordStatPresenter> create(MembersInjector<ProfileWordStatPresenter> membersInjector) {
    return new ProfileWordStatPresenter_Factory(membersInjector);
  }
}
