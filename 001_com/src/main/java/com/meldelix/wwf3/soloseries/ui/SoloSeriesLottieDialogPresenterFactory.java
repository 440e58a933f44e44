package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link SoloSeriesLottieDialogPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class SoloSeriesLottieDialogPresenterFactory {
  /**
   * Providers are kept rather than instances. Each create calls get() on all six, so sharing
   * between presenters depends on binding scope.
   */
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<SoloSeriesRequestProvider> requestProviderProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<ImageLoaderManager> imageLoaderProvider;
  private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  @Inject
  public SoloSeriesLottieDialogPresenterFactory(
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<SoloSeriesRequestProvider> requestProviderProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    // These indices count this constructor's parameters from 1.
    this.taxonomyHelperProvider = checkNotNull(taxonomyHelperProvider, 1);
    this.requestProviderProvider = checkNotNull(requestProviderProvider, 2);
    this.serverTimeProviderProvider = checkNotNull(serverTimeProviderProvider, 3);
    this.imageLoaderProvider = checkNotNull(imageLoaderProvider, 4);
    this.soloSeriesUIStateManagerProvider = checkNotNull(soloSeriesUIStateManagerProvider, 5);
    this.stateManagerProvider = checkNotNull(stateManagerProvider, 6);
  }

  /**
   * Both caller arguments come first and are checked before any provider is asked. A null type
   * fails with index 1, a null event controller with index 2.
   */
  public SoloSeriesLottieDialogPresenter create(W3SoloSeriesDialogView.SoloSeriesDialogType type, W3SoloSeriesEventController eventController) {
    // Indices count the presenter's constructor arguments. Two caller arguments come first, so
    // each provider's index is two more than in this factory's constructor: taxonomy helper is 1
    // there and 3 here.
    return new SoloSeriesLottieDialogPresenter(checkNotNull(type, 1),
        checkNotNull(eventController, 2),
        checkNotNull(taxonomyHelperProvider.get(), 3),
        checkNotNull(requestProviderProvider.get(), 4),
        checkNotNull(serverTimeProviderProvider.get(), 5),
        checkNotNull(imageLoaderProvider.get(), 6),
        checkNotNull(soloSeriesUIStateManagerProvider.get(), 7),
        checkNotNull(stateManagerProvider.get(), 8));
  }

  /**
   * Returns the reference unchanged so arguments can be checked inline. The index only appears in
   * the exception message.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
