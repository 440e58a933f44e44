/*
 * Builds an EditProfileUsernamePicturePresenter for Dagger from eight providers and a members
 * injector. The constructor stores each provider, and the static create method is a shorthand for
 * that constructor. Each get() call pulls one value from every provider, passes them to the
 * presenter constructor, and then hands the new presenter to the members injector for any field or
 * method injection. No presenter is cached here, so every get() call yields a new instance;
 * whether its dependencies are shared depends on how each provider is scoped.
 */
package com.meldelix.words2.ui.editprofile.presenters;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileImageNavigator;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileSelectorNavigator;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditProfileUsernamePicturePresenter_Factory implements Factory<EditProfileUsernamePicturePresenter> {
  /**
   * Runs after construction, so anything it injects is not yet set while the presenter's
   * constructor runs.
   */
  private final MembersInjector<EditProfileUsernamePicturePresenter> membersInjector;

  private final Provider<EditProfileImageNavigator> imageNavigatorProvider;

  private final Provider<EditProfileSelectorNavigator> selectorNavigatorProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public EditProfileUsernamePicturePresenter_Factory(
      MembersInjector<EditProfileUsernamePicturePresenter> membersInjector,
      Provider<EditProfileImageNavigator> imageNavigatorProvider,
      Provider<EditProfileSelectorNavigator> selectorNavigatorProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    // Each assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException on the first get() call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert imageNavigatorProvider != null;
    this.imageNavigatorProvider = imageNavigatorProvider;
    assert selectorNavigatorProvider != null;
    this.selectorNavigatorProvider = selectorNavigatorProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert imageLoaderManagerProvider != null;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public EditProfileUsernamePicturePresenter get() {
    // Provider values are fetched left to right in the presenter constructor's parameter order, so
    // a provider that creates its value does so once per get() call; injectMembers then returns
    // the same presenter after injecting it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EditProfileUsernamePicturePresenter(
            imageNavigatorProvider.get(),
            selectorNavigatorProvider.get(),
            applicationProvider.get(),
            userCenterProvider.get(),
            imageLoaderManagerProvider.get(),
            exceptionLoggerProvider.get(),
            trackHelperProvider.get(),
            facebookManagerProvider.get()));
  }

  /**
   * Same as calling the constructor, but it returns the factory typed as Factory so that callers
   * depend only on the get() contract.
   */
  public static Factory<EditProfileUsernamePicturePresenter> create(
      MembersInjector<EditProfileUsernamePicturePresenter> membersInjector,
      Provider<EditProfileImageNavigator> imageNavigatorProvider,
      Provider<EditProfileSelectorNavigator> selectorNavigatorProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new EditProfileUsernamePicturePresenter_Factory(
        membersInjector,
        imageNavigatorProvider,
        selectorNavigatorProvider,
        applicationProvider,
        userCenterProvider,
        imageLoaderManagerProvider,
        exceptionLoggerProvider,
        trackHelperProvider,
        facebookManagerProvider);
  }
}
