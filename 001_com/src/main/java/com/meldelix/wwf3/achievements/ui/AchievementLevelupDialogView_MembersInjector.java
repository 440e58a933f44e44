/*
 * Fills AchievementLevelupDialogView's injected fields from Dagger providers. The presenter and
 * the view-lifecycle relay and listener go in through BaseDialogView_MembersInjector, while the
 * user center, image loader and exception logger are set here. Each provider's get is called once
 * per injectMembers call, so the provider's own binding decides whether instances are shared.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementLevelupDialogView_MembersInjector implements MembersInjector<AchievementLevelupDialogView> {
  /**
   * One provider per injected field; they are held until each injection so that every call draws
   * fresh values.
   */
  private final Provider<AchievementLevelupDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public AchievementLevelupDialogView_MembersInjector(
      Provider<AchievementLevelupDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
    this.userCenterProvider = userCenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Static factory matching the constructor's argument order.
   */
  public static MembersInjector<AchievementLevelupDialogView> create(
      Provider<AchievementLevelupDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new AchievementLevelupDialogView_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        viewLifecycleListenerProvider,
        userCenterProvider,
        imageLoaderProvider,
        exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(AchievementLevelupDialogView instance) {
    // The base-class fields are filled first, then this view's own three service fields.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(
        instance, viewLifecycleListenerProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * These setters write the view's fields directly, so those fields must stay non-private in the
   * same package.
   */
  public static void injectMUserCenter(
      AchievementLevelupDialogView instance, Words2UserCenter userCenter) {
    instance.userCenter = userCenter;
  }

  public static void injectMImageLoader(
      AchievementLevelupDialogView instance, ImageLoaderManager imageLoader) {
    instance.imageLoaderManager = imageLoader;
  }

  public static void injectMExceptionLogger(
      AchievementLevelupDialogView instance, ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }
}
