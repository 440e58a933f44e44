/*
 * Dagger factory that builds a W3FTUEPresenter from six providers, one for each constructor
 * argument. It stores the providers when it is created and, on each get() call, asks every
 * provider for its value and passes those values in constructor order. Each get() therefore
 * creates a new presenter, and that presenter registers itself as a connectivity listener while it
 * is being constructed.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FTUEPresenter_Factory implements Factory<W3FTUEPresenter> {
  private final Provider<W3FTUEFragment> fragmentProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  /**
   * Parameter order matches both the presenter constructor and create, and get() relies on that
   * order to pass each value to the right argument.
   */
  public W3FTUEPresenter_Factory(
      Provider<W3FTUEFragment> fragmentProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public W3FTUEPresenter get() {
    return new W3FTUEPresenter(
        fragmentProvider.get(),
        discoverManagerProvider.get(),
        userCenterProvider.get(),
        offlineDialogNavigatorProvider.get(),
        connectivityManagerProvider.get(),
        facebookManagerProvider.get());
  }

  /**
   * Wraps the providers in a new factory without calling any of them, so no dependency is resolved
   * until get() runs.
   */
  public static Factory<W3FTUEPresenter> create(
      Provider<W3FTUEFragment> fragmentProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new W3FTUEPresenter_Factory(
        fragmentProvider,
        discoverManagerProvider,
        userCenterProvider,
        offlineDialogNavigatorProvider,
        connectivityManagerProvider,
        facebookManagerProvider);
  }
}
