package com.meldelix.words2.soloplay.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
@javax.annotation.Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class SoloPlayPresenter_Factory implements Factory<SoloPlayPresenter> {
  private final Provider<CreateSoloPlayNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public SoloPlayPresenter_Factory(
      Provider<CreateSoloPlayNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public SoloPlayPresenter get() {
    return new SoloPlayPresenter(
        navigatorProvider.get(), trackHelperProvider.get(), connectivityManagerProvider.get());
  }

  public static Factory<SoloPlayPresenter> create(
      Provider<CreateSoloPlayNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    return new SoloPlayPresenter_Factory(
        navigatorProvider, trackHelperProvider, connectivityManagerProvider);
  }
}
