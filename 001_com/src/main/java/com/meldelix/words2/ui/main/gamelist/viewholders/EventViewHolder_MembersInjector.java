/*
 * The Dagger members injector for EventViewHolder. It holds providers for the exception logger and
 * the image loader. injectMembers assigns the result of each provider's get() to the holder's
 * fields. The static create method builds an injector from two providers, and the two static
 * inject methods each set one field from a given provider.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventViewHolder_MembersInjector implements MembersInjector<EventViewHolder> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  public EventViewHolder_MembersInjector(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ImageLoaderManager> imageLoaderProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later at get().
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(EventViewHolder instance) {
    // A null holder is rejected up front with a NullPointerException that says what went wrong.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mExceptionLogger = exceptionLoggerProvider.get();
    instance.mImageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<EventViewHolder> create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ImageLoaderManager> imageLoaderProvider) {
    return new EventViewHolder_MembersInjector(exceptionLoggerProvider, imageLoaderProvider);
  }

  public static void injectMExceptionLogger(
      EventViewHolder instance, Provider<ExceptionLogger> mExceptionLoggerProvider) {
    instance.mExceptionLogger = mExceptionLoggerProvider.get();
  }

  public static void injectMImageLoader(
      EventViewHolder instance, Provider<ImageLoaderManager> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
