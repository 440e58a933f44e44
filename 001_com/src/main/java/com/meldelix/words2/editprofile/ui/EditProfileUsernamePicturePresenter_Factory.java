/*
 * Builds presenter instances for Dagger by holding one Provider for each presenter constructor
 * dependency. On every get() it asks each provider for a value and passes them in, so each call
 * yields a new presenter. The static create() wraps the same eight providers in a new factory. The
 * argument order in get() must match the order of the presenter constructor's parameters.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileUsernamePicturePresenter_Factory implements Factory<EditProfileUsernamePicturePresenter> {
  /**
   * One provider per constructor argument of the presenter, kept so that each get() call can ask
   * for values again.
   */
  private final Provider<EditProfileImageNavigator> imageNavigatorProvider;

  private final Provider<EditProfileSelectorNavigator> selectorNavigatorProvider;

  private final Provider<Words2Application> appProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<FacebookManager> facebookProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public EditProfileUsernamePicturePresenter_Factory(
      Provider<EditProfileImageNavigator> imageNavigatorProvider,
      Provider<EditProfileSelectorNavigator> selectorNavigatorProvider,
      Provider<Words2Application> appProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<FacebookManager> facebookProvider) {
    this.imageNavigatorProvider = imageNavigatorProvider;
    this.selectorNavigatorProvider = selectorNavigatorProvider;
    this.appProvider = appProvider;
    this.userCenterProvider = userCenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.facebookProvider = facebookProvider;
  }

  /**
   * Builds a new presenter on each call, passing provider values in constructor parameter order;
   * no instance is cached here.
   */
  @Override
  public EditProfileUsernamePicturePresenter get() {
    return new EditProfileUsernamePicturePresenter(
        imageNavigatorProvider.get(),
        selectorNavigatorProvider.get(),
        appProvider.get(),
        userCenterProvider.get(),
        imageLoaderProvider.get(),
        exceptionLoggerProvider.get(),
        trackHelperProvider.get(),
        facebookProvider.get());
  }

  /**
   * Static helper that wraps the same eight providers, in the same order, in a new factory.
   */
  public static Factory<EditProfileUsernamePicturePresenter> create(
      Provider<EditProfileImageNavigator> imageNavigatorProvider,
      Provider<EditProfileSelectorNavigator> selectorNavigatorProvider,
      Provider<Words2Application> appProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<FacebookManager> facebookProvider) {
    return new EditProfileUsernamePicturePresenter_Factory(
        imageNavigatorProvider,
        selectorNavigatorProvider,
        appProvider,
        userCenterProvider,
        imageLoaderProvider,
        exceptionLoggerProvider,
        trackHelperProvider,
        facebookProvider);
  }
}
