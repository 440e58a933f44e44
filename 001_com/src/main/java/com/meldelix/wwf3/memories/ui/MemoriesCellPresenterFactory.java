package com.meldelix.wwf3.memories.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.domain.MemoriesManager;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link MemoriesCellPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class MemoriesCellPresenterFactory {
  /**
   * Providers are kept instead of instances. Each create call asks them again, so each presenter
   * gets whatever instance the binding's scope yields at that moment.
   */
  private final Provider<MemoriesDialogNavigatorFactory> navigatorFactoryProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ImageLoaderManager> imageLoaderProvider;
  private final Provider<MemoriesManager> memoriesManagerProvider;
  private final Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public MemoriesCellPresenterFactory(
      Provider<MemoriesDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<MemoriesManager> memoriesManagerProvider,
      Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider) {
    // Indexes count from 1 in constructor order. A null provider fails here, when the factory is
    // built, not later in create.
    this.navigatorFactoryProvider = checkNotNull(navigatorFactoryProvider, 1);
    this.applicationProvider = checkNotNull(applicationProvider, 2);
    this.imageLoaderProvider = checkNotNull(imageLoaderProvider, 3);
    this.memoriesManagerProvider = checkNotNull(memoriesManagerProvider, 4);
    this.taxonomyHelperProvider = checkNotNull(taxonomyHelperProvider, 5);
  }

  public MemoriesCellPresenter create(MemoriesDialogData data) {
    // Here index 1 is the caller's data and 2 to 6 are the injected dependencies. Index 2
    // therefore names the navigator factory, one higher than in the constructor.
    return new MemoriesCellPresenter(checkNotNull(data, 1),
        checkNotNull(navigatorFactoryProvider.get(), 2),
        checkNotNull(applicationProvider.get(), 3),
        checkNotNull(imageLoaderProvider.get(), 4),
        checkNotNull(memoriesManagerProvider.get(), 5),
        checkNotNull(taxonomyHelperProvider.get(), 6));
  }

  /**
   * Fails fast instead of passing null on. It returns its argument so calls can wrap it inline.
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
