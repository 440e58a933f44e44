/*
 * Supplies MemoriesCellPresenterFactory instances for Dagger. Unlike the other factories here,
 * get() hands over the five providers themselves rather than their values. Each dependency is
 * therefore resolved later by the presenter factory, not when the presenter factory is built. The
 * five providers match the five @Provided constructor parameters of MemoriesCellPresenter. The
 * remaining parameter, the dialog data, comes from the caller when a presenter is created.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.domain.MemoriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoriesCellPresenterFactory_Factory implements Factory<MemoriesCellPresenterFactory> {
  private final Provider<MemoriesDialogNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<MemoriesManager> memoriesManagerProvider;

  private final Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider;

  public MemoriesCellPresenterFactory_Factory(
      Provider<MemoriesDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<MemoriesManager> memoriesManagerProvider,
      Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.memoriesManagerProvider = memoriesManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public MemoriesCellPresenterFactory get() {
    // The providers are passed without being called, so this get() builds no presenter dependency.
    // Their order must match the presenter factory's constructor.
    return new MemoriesCellPresenterFactory(navigatorFactoryProvider, applicationProvider, imageLoaderProvider, memoriesManagerProvider, taxonomyHelperProvider);
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<MemoriesCellPresenterFactory> create(
      Provider<MemoriesDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<MemoriesManager> memoriesManagerProvider,
      Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider) {
    return new MemoriesCellPresenterFactory_Factory(navigatorFactoryProvider, applicationProvider, imageLoaderProvider, memoriesManagerProvider, taxonomyHelperProvider);
  }
}
