/*
 * Dagger factory for FastPlayPresenter that takes the random-game navigator and the tracking
 * helper from providers on each get call, builds the presenter, then applies member injection.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.CreateRandomGameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastPlayPresenter_Factory implements Factory<FastPlayPresenter> {
  private final MembersInjector<FastPlayPresenter> membersInjector;

  private final Provider<CreateRandomGameNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> ztrackHelperProvider;

  public FastPlayPresenter_Factory(
      MembersInjector<FastPlayPresenter> membersInjector,
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> ztrackHelperProvider) {
    // These checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert ztrackHelperProvider != null;
    this.ztrackHelperProvider = ztrackHelperProvider;
  }

  @Override
  public final FastPlayPresenter get() {
    // Provider values are passed in constructor order: navigator first, tracking helper second.
    FastPlayPresenter instance =
        new FastPlayPresenter(navigatorProvider.get(), ztrackHelperProvider.get());
    // Member injection follows construction, so injected members are not set while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FastPlayPresenter> create(
      MembersInjector<FastPlayPresenter> membersInjector,
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> ztrackHelperProvider) {
    return new FastPlayPresenter_Factory(membersInjector, navigatorProvider, ztrackHelperProvider);
  }
}
