/*
 * Dagger members injector for MysteryBoxFragment: it takes a value from each of six providers and
 * writes the values into the fragment's fields. injectMembers fills the base MvpFragment fields
 * first, through MvpFragment_MembersInjector, and then the fragment's own fields through the
 * static helpers below. The presenter it sets is whatever the presenter provider returns, so the
 * binding behind that provider decides which presenter class the fragment gets.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MysteryBoxFragment_MembersInjector implements MembersInjector<MysteryBoxFragment> {
  private final Provider<MysteryBoxPresenter> mysteryBoxPresenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  /**
   * Only stores the providers; no value is resolved until injectMembers runs.
   */
  public MysteryBoxFragment_MembersInjector(
      Provider<MysteryBoxPresenter> mysteryBoxPresenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    this.mysteryBoxPresenterProvider = mysteryBoxPresenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
  }

  /**
   * Static equivalent of the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<MysteryBoxFragment> create(
      Provider<MysteryBoxPresenter> mysteryBoxPresenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    return new MysteryBoxFragment_MembersInjector(mysteryBoxPresenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, confirmationDialogNavigatorProvider, imageLoaderManagerProvider, watchToEarnManagerProvider);
  }

  @Override
  public void injectMembers(MysteryBoxFragment instance) {
    // Each provider's get() runs here, at every injection, so the values reflect the provider's
    // scoping at that moment.
    MvpFragment_MembersInjector.injectMPresenter(instance, mysteryBoxPresenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    // The logger provider is asked twice, once for the MvpFragment field and once for the
    // fragment's own field. Whether both fields receive the same object depends on how that
    // provider is scoped.
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMConfirmationDialogNavigator(instance, confirmationDialogNavigatorProvider.get());
    injectMImageLoader(instance, imageLoaderManagerProvider.get());
    injectMWatchToEarnManager(instance, watchToEarnManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; the value is not
   * null-checked.
   */
  public static void injectMExceptionLogger(MysteryBoxFragment instance,
      ExceptionLogger mExceptionLogger) {
    // The fragment's own logger field (MvpFragment's is set by injectMembers' first call).
    instance.exceptionLogger = mExceptionLogger;
  }

  /**
   * Direct field write with no null check, like the other helpers.
   */
  public static void injectMConfirmationDialogNavigator(MysteryBoxFragment instance,
      ConfirmationDialogNavigator mConfirmationDialogNavigator) {
    instance.confirmationDialogNavigator = mConfirmationDialogNavigator;
  }

  /**
   * The parameter named mImageLoader is stored in the imageLoaderManager field.
   */
  public static void injectMImageLoader(MysteryBoxFragment instance,
      ImageLoaderManager mImageLoader) {
    instance.imageLoaderManager = mImageLoader;
  }

  /**
   * Last of the fragment's own fields to be set. A caller of injectMembers sees all six values in
   * place only after it returns.
   */
  public static void injectMWatchToEarnManager(MysteryBoxFragment instance,
      WatchToEarnManager mWatchToEarnManager) {
    instance.watchToEarnManager = mWatchToEarnManager;
  }
}
