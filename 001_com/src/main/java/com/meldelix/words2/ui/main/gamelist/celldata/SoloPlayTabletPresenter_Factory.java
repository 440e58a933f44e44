/*
 * Builds SoloPlayTabletPresenter instances for dependency injection. get() fetches a
 * CreateSoloPlayNavigator, constructs the presenter with it, and then runs members injection on
 * the new instance. create() is a static shortcut around the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.navigators.CreateSoloPlayNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SoloPlayTabletPresenter_Factory implements Factory<SoloPlayTabletPresenter> {
  private final MembersInjector<SoloPlayTabletPresenter> membersInjector;

  private final Provider<CreateSoloPlayNavigator> navigatorProvider;

  public SoloPlayTabletPresenter_Factory(
      MembersInjector<SoloPlayTabletPresenter> membersInjector,
      Provider<CreateSoloPlayNavigator> navigatorProvider) {
    // These checks only run with assertions enabled; otherwise a null provider fails in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final SoloPlayTabletPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SoloPlayTabletPresenter(navigatorProvider.get()));
  }

  public static Factory<SoloPlayTabletPresenter> create(
      MembersInjector<SoloPlayTabletPresenter> membersInjector,
      Provider<CreateSoloPlayNavigator> navigatorProvider) {
    return new SoloPlayTabletPresenter_Factory(membersInjector, navigatorProvider);
  }
}
