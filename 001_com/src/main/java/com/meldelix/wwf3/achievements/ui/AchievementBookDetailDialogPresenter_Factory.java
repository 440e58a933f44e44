/*
 * Builds AchievementBookDetailDialogPresenter instances for Dagger's Factory interface. It holds
 * one Provider per constructor parameter, nine in all. On every get() it resolves each of them and
 * passes the results straight to the presenter's constructor. Nothing is cached here, so any
 * sharing of the view, use cases or managers comes from how each provider is scoped.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.domain.GetCompletedDateForLevelUseCase;
import com.meldelix.wwf3.achievements.domain.GetXpStatusForLevelUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementBookDetailDialogPresenter_Factory implements Factory<AchievementBookDetailDialogPresenter> {
  /**
   * Supplies the dialog view the presenter will drive; because the view is obtained on each get(),
   * each presenter receives whatever this provider returns at that moment.
   */
  private final Provider<AchievementBookDetailDialogView> viewProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GetCompletedDateForLevelUseCase> completedDateUseCaseProvider;

  private final Provider<Words2Application> appProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GetXpStatusForLevelUseCase> xpStatusUseCaseProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  public AchievementBookDetailDialogPresenter_Factory(
      Provider<AchievementBookDetailDialogView> viewProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GetCompletedDateForLevelUseCase> completedDateUseCaseProvider,
      Provider<Words2Application> appProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GetXpStatusForLevelUseCase> xpStatusUseCaseProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider) {
    this.viewProvider = viewProvider;
    this.userCenterProvider = userCenterProvider;
    this.completedDateUseCaseProvider = completedDateUseCaseProvider;
    this.appProvider = appProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.xpStatusUseCaseProvider = xpStatusUseCaseProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
  }

  @Override
  public final AchievementBookDetailDialogPresenter get() {
    // The argument order must match the presenter constructor exactly: view, user center,
    // completed-date use case, application, exception logger, XP-status use case, dialog manager,
    // event bus, then leak monitor. The XP-status use case comes after the logger, not next to the
    // other use case, so reordering by type grouping would break the call.
    return new AchievementBookDetailDialogPresenter(viewProvider.get(), userCenterProvider.get(), completedDateUseCaseProvider.get(), appProvider.get(), exceptionLoggerProvider.get(), xpStatusUseCaseProvider.get(), dialogMvpManagerProvider.get(), eventBusProvider.get(), memoryLeakMonitorProvider.get());
  }

  /**
   * Static helper that only records the providers; none of them is called until get().
   */
  public static Factory<AchievementBookDetailDialogPresenter> create(Provider<AchievementBookDetailDialogView> viewProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GetCompletedDateForLevelUseCase> completedDateUseCaseProvider, Provider<Words2Application> appProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GetXpStatusForLevelUseCase> xpStatusUseCaseProvider, Provider<DialogMvpManager> dialogMvpManagerProvider, Provider<EventBus> eventBusProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider) {
    return new AchievementBookDetailDialogPresenter_Factory(viewProvider, userCenterProvider, completedDateUseCaseProvider, appProvider, exceptionLoggerProvider, xpStatusUseCaseProvider, dialogMvpManagerProvider, eventBusProvider, memoryLeakMonitorProvider);
  }
}
