/*
 * Builds SoloPlayPresenter instances for dependency injection. It holds one provider each for the
 * navigator, the analytics helper and the connectivity manager. get() pulls a fresh value from
 * every provider, constructs the presenter in constructor order, and runs members injection before
 * returning it. create() is a static shortcut around the constructor. The presenter's kingdom
 * stays at its default unless the caller sets it afterwards.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SoloPlayPresenter_Factory implements Factory<SoloPlayPresenter> {
  private final MembersInjector<SoloPlayPresenter> membersInjector;

  private final Provider<CreateSoloPlayNavigator> navigatorProvider;

  /**
   * This uses the Words2ZTrackHelper from the analytics.domain package, the one the presenter's
   * constructor takes.
   */
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public SoloPlayPresenter_Factory(
      MembersInjector<SoloPlayPresenter> membersInjector,
      Provider<CreateSoloPlayNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    // These checks only run with assertions enabled; otherwise a null provider fails when get()
    // calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public final SoloPlayPresenter get() {
    // The arguments follow the constructor order: navigator, track helper, connectivity manager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SoloPlayPresenter(
            navigatorProvider.get(),
            trackHelperProvider.get(),
            connectivityManagerProvider.get()));
  }

  public static Factory<SoloPlayPresenter> create(
      MembersInjector<SoloPlayPresenter> membersInjector,
      Provider<CreateSoloPlayNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    return new SoloPlayPresenter_Factory(
        membersInjector,
        navigatorProvider,
        trackHelperProvider,
        connectivityManagerProvider);
  }
}
