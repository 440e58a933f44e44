/*
 * Dagger provider that builds SoloSeriesLottieDialogPresenterFactory objects from six injected
 * providers: the taxonomy helper, request provider, server time provider, image loader manager, UI
 * state manager and state manager. The constructor only stores the providers. get() hands on the
 * Provider objects themselves rather than instances taken from them, so when each dependency is
 * actually obtained is left to the created factory. Obtain this class through create() or the
 * constructor, then call get() for each presenter factory needed.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesLottieDialogPresenterFactory_Factory implements Factory<SoloSeriesLottieDialogPresenterFactory> {
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<SoloSeriesRequestProvider> requestProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  public SoloSeriesLottieDialogPresenterFactory_Factory(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<SoloSeriesRequestProvider> requestProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.requestProvider = requestProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * Builds a new factory on every call and caches nothing here, so two calls return two distinct
   * objects that share the same providers.
   */
  @Override
  public SoloSeriesLottieDialogPresenterFactory get() {
    return new SoloSeriesLottieDialogPresenterFactory(taxonomyHelperProvider, requestProvider, serverTimeProvider, imageLoaderManagerProvider, uiStateManagerProvider, stateManagerProvider);
  }

  /**
   * Static entry point that only wraps the constructor and passes the providers through unchanged.
   */
  public static Factory<SoloSeriesLottieDialogPresenterFactory> create(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<SoloSeriesRequestProvider> requestProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
    return new SoloSeriesLottieDialogPresenterFactory_Factory(taxonomyHelperProvider, requestProvider, serverTimeProvider, imageLoaderManagerProvider, uiStateManagerProvider, stateManagerProvider);
  }
}
