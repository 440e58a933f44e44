/*
 * Dagger factory that makes a new W3SoloPlayPresenter on each get(). The factory holds the three
 * providers and resolves none of them until get() is called. The static create method does the
 * same as calling the constructor directly.
 */
package com.meldelix.wwf3.soloplay.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloPlayPresenter_Factory implements Factory<W3SoloPlayPresenter> {
  private final Provider<CreateSoloPlayNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public W3SoloPlayPresenter_Factory(
      Provider<CreateSoloPlayNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public final W3SoloPlayPresenter get() {
    return new W3SoloPlayPresenter(
        navigatorProvider.get(),
        trackHelperProvider.get(),
        connectivityManagerProvider.get());
  }

  public static Factory<W3SoloPlayPresenter> create(
      Provider<CreateSoloPlayNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    return new W3SoloPlayPresenter_Factory(navigatorProvider, trackHelperProvider, connectivityManagerProvider);
  }
}
