/*
 * Supplies presenters by holding one provider per presenter constructor argument and asking each
 * provider for its value only when get() runs. The same ten providers are reused across calls, so
 * whether two presenters share a dependency depends on each provider's own scoping, not on this
 * class. create() is the static entry point and wraps the providers without resolving any of them.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementsListFtueUseCase;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.RxSubscriptionHandler;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsListFtueDialogPresenter_Factory
    implements Factory<AchievementsListFtueDialogPresenter> {
  /**
   * Each field mirrors one constructor parameter and is kept as a Provider so nothing is resolved
   * until get().
   */
  private final Provider<SetHasSeenAchievementsListFtueUseCase> useCaseProvider;

  private final Provider<AchievementsListFtueDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<AchievementTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * In this package the module supplies this callback by reading it from the dialog's presenter
   * data.
   */
  private final Provider<BaseDialogPresenter.DialogResultCallback<Void>> callbackProvider;

  private final Provider<RxSubscriptionHandler> subscriptionHandlerProvider;

  /**
   * Only stores the providers and calls no get(), so constructing this class has no side effects
   * on the dependencies.
   */
  public AchievementsListFtueDialogPresenter_Factory(
      Provider<SetHasSeenAchievementsListFtueUseCase> useCaseProvider,
      Provider<AchievementsListFtueDialogView> viewProvider,
      Provider<DialogMvpManager> dialogManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<BaseDialogPresenter.DialogResultCallback<Void>> callbackProvider,
      Provider<RxSubscriptionHandler> subscriptionHandlerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.viewProvider = viewProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.userCenterProvider = userCenterProvider;
    this.callbackProvider = callbackProvider;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public final AchievementsListFtueDialogPresenter get() {
    // Arguments follow the presenter constructor's order: use case, view, dialog manager, event
    // bus, exception logger, leak monitor, taxonomy helper, user center, callback, subscription
    // handler. Every type differs, so a misordered argument fails to compile instead of passing
    // the wrong dependency. Each call builds a new presenter from freshly requested values.
    return new AchievementsListFtueDialogPresenter(
        useCaseProvider.get(),
        viewProvider.get(),
        dialogManagerProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        memoryLeakMonitorProvider.get(),
        taxonomyHelperProvider.get(),
        userCenterProvider.get(),
        callbackProvider.get(),
        subscriptionHandlerProvider.get());
  }

  /**
   * Static entry point that only wraps the ten providers; it behaves the same as the constructor.
   */
  public static Factory<AchievementsListFtueDialogPresenter> create(
      Provider<SetHasSeenAchievementsListFtueUseCase> useCaseProvider,
      Provider<AchievementsListFtueDialogView> viewProvider,
      Provider<DialogMvpManager> dialogManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<BaseDialogPresenter.DialogResultCallback<Void>> callbackProvider,
      Provider<RxSubscriptionHandler> subscriptionHandlerProvider) {
    return new AchievementsListFtueDialogPresenter_Factory(
        useCaseProvider,
        viewProvider,
        dialogManagerProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        memoryLeakMonitorProvider,
        taxonomyHelperProvider,
        userCenterProvider,
        callbackProvider,
        subscriptionHandlerProvider);
  }
}
