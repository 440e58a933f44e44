/*
 * Dagger Factory that builds UsernameSearchDialogPresenter from fifteen providers, one for each
 * constructor parameter and in the same order. Each get() call builds a new presenter and draws a
 * value from every provider. Whether dependencies are shared between presenters therefore depends
 * on how those providers are scoped. create is a static shortcut for the constructor, typed as the
 * Factory interface.
 */
package com.meldelix.words2.usernamesearch.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.ui.localization.LocalizationGridDialogNavigatorFactory;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsernameSearchDialogPresenter_Factory implements Factory<UsernameSearchDialogPresenter> {
  /**
   * Supplies the dialog view that the presenter drives and calls back into.
   */
  private final Provider<UsernameSearchDialogView> viewProvider;
  private final Provider<DialogMvpManager> dialogMvpManagerProvider;
  /**
   * Supplies the event bus the presenter registers on after a successful search.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<String> sourceProvider;
  /**
   * Supplies the callback that receives every error and created game from the presenter.
   */
  private final Provider<AppModelCallback<Game>> gameCallbackProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<LocalizationGridDialogNavigatorFactory> navigatorFactoryProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<AudioManager> audioManagerProvider;
  private final Provider<FastModeManager> fastModeManagerProvider;
  private final Provider<GameCreateManager> gameCreateManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public UsernameSearchDialogPresenter_Factory(Provider<UsernameSearchDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<String> sourceProvider,
      Provider<AppModelCallback<Game>> gameCallbackProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<LocalizationGridDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<FastModeManager> fastModeManagerProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.sourceProvider = sourceProvider;
    this.gameCallbackProvider = gameCallbackProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.fastModeManagerProvider = fastModeManagerProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
  }

  /**
   * Builds a fresh presenter on every call; the arguments must stay in the presenter constructor's
   * parameter order, since several providers are distinguished only by type.
   */
  @Override
  public final UsernameSearchDialogPresenter get() {
    return new UsernameSearchDialogPresenter(viewProvider.get(), dialogMvpManagerProvider.get(), eventBusProvider.get(), memoryLeakMonitorProvider.get(), sourceProvider.get(), gameCallbackProvider.get(), connectivityManagerProvider.get(), userCenterProvider.get(), trackHelperProvider.get(), exceptionLoggerProvider.get(), navigatorFactoryProvider.get(), applicationProvider.get(), audioManagerProvider.get(), fastModeManagerProvider.get(), gameCreateManagerProvider.get());
  }

  /**
   * Same as calling the constructor directly, with the result exposed as a Factory.
   */
  public static Factory<UsernameSearchDialogPresenter> create(Provider<UsernameSearchDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<String> sourceProvider,
      Provider<AppModelCallback<Game>> gameCallbackProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<LocalizationGridDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<FastModeManager> fastModeManagerProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    return new UsernameSearchDialogPresenter_Factory(viewProvider, dialogMvpManagerProvider, eventBusProvider, memoryLeakMonitorProvider, sourceProvider, gameCallbackProvider, connectivityManagerProvider, userCenterProvider, trackHelperProvider, exceptionLoggerProvider, navigatorFactoryProvider, applicationProvider, audioManagerProvider, fastModeManagerProvider, gameCreateManagerProvider);
  }
}
