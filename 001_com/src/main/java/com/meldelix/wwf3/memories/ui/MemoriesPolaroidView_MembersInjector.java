/*
 * Fills MemoriesPolaroidView's two injected fields from Dagger providers. injectMembers takes one
 * instance from each provider on every call and writes it straight into the field. The static
 * setters can also be called on their own to set a single field.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemoriesPolaroidView_MembersInjector implements MembersInjector<MemoriesPolaroidView> {
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public MemoriesPolaroidView_MembersInjector(Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<MemoriesPolaroidView> create(Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new MemoriesPolaroidView_MembersInjector(imageLoaderManagerProvider, exceptionLoggerProvider);
  }

  /**
   * The image loader is set before the exception logger. Each provider is asked again on every
   * call, so the providers' scoping decides whether instances are shared.
   */
  @Override
  public void injectMembers(MemoriesPolaroidView instance) {
    injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * Writes the field directly, so the field in the view must not be private.
   */
  public static void injectMImageLoaderManager(MemoriesPolaroidView instance,
      ImageLoaderManager imageLoaderManager) {
    instance.imageLoaderManager = imageLoaderManager;
  }

  public static void injectMExceptionLogger(MemoriesPolaroidView instance, ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }
}
