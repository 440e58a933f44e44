/*
 * Fills a StoreBannerViewHolder's exception logger and image loader fields from two providers.
 * injectMembers asks each provider for one value per call, logger first and then loader, and hands
 * them to the static setters. Those setters write the package-visible fields directly and can also
 * be called without an injector instance.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StoreBannerViewHolder_MembersInjector implements MembersInjector<StoreBannerViewHolder> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public StoreBannerViewHolder_MembersInjector(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  public static MembersInjector<StoreBannerViewHolder> create(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new StoreBannerViewHolder_MembersInjector(exceptionLoggerProvider, imageLoaderManagerProvider);
  }

  // Each call pulls values from the providers again, so whether the same instances come back
  // depends on how those providers are scoped.
  @Override
  public final void injectMembers(StoreBannerViewHolder instance) {
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMImageLoader(instance, imageLoaderManagerProvider.get());
  }

  public static void injectMExceptionLogger(StoreBannerViewHolder instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMImageLoader(StoreBannerViewHolder instance,
      ImageLoaderManager mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
