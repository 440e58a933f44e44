/*
 * Fills EventViewHolder's two injected fields, the exception logger and the image loader, from
 * providers. injectMembers asks each provider for a value at the moment of injection. It writes
 * each value straight into the holder's package-visible fields through the static helpers, which
 * can also be called on their own.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventViewHolder_MembersInjector implements MembersInjector<EventViewHolder> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  public EventViewHolder_MembersInjector(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ImageLoaderManager> imageLoaderProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<EventViewHolder> create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ImageLoaderManager> imageLoaderProvider) {
    return new EventViewHolder_MembersInjector(exceptionLoggerProvider, imageLoaderProvider);
  }

  @Override
  public final void injectMembers(EventViewHolder instance) {
    // The logger is set before the loader, and neither value is null-checked, so whatever the
    // providers return is stored.
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectMExceptionLogger(EventViewHolder instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMImageLoader(EventViewHolder instance, ImageLoaderManager mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
