/*
 * Builds SettingsPresenter instances for dependency injection. get() pulls a SettingsNavigator
 * from its provider, constructs the presenter with it, and then runs members injection on the new
 * instance. create() is a static shortcut around the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.navigators.SettingsNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> membersInjector;

  private final Provider<SettingsNavigator> navigatorProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<SettingsNavigator> navigatorProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final SettingsPresenter get() {
    // Each call builds a new presenter and fetches a navigator again; there is no caching here.
    return MembersInjectors.injectMembers(
        membersInjector, new SettingsPresenter(navigatorProvider.get()));
  }

  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<SettingsNavigator> navigatorProvider) {
    return new SettingsPresenter_Factory(membersInjector, navigatorProvider);
  }
}
