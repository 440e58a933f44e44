/*
 * Builds StreaksFtueDialogPresenter for the dialog's dependency graph from eight providers, one
 * for each constructor parameter. The providers are stored when this factory is made, either
 * directly or through the static create, and are read only inside get, so nothing is resolved
 * until a presenter is needed. Each get reads every provider again and passes the results in the
 * constructor's order: view, dialog manager, event bus, leak monitor, seen-flag use case,
 * exception logger, popup receiver, then taxonomy helper. Whether the presenter gets a shared or a
 * new dependency depends on how each provider is bound.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.streaks.domain.SetHasSeenStreaksFtueUseCase;
import com.meldelix.wwf3.streaks.domain.StreaksPopupReceiver;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreaksFtueDialogPresenter_Factory implements Factory<StreaksFtueDialogPresenter> {
  private final Provider<StreaksFtueDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<SetHasSeenStreaksFtueUseCase> setHasSeenUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<StreaksPopupReceiver> popupReceiverProvider;

  private final Provider<StreaksTaxonomyHelper> taxonomyHelperProvider;

  public StreaksFtueDialogPresenter_Factory(
      Provider<StreaksFtueDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<SetHasSeenStreaksFtueUseCase> setHasSeenUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<StreaksPopupReceiver> popupReceiverProvider,
      Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.setHasSeenUseCaseProvider = setHasSeenUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupReceiverProvider = popupReceiverProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public StreaksFtueDialogPresenter get() {
    // If any provider throws, construction stops and no presenter is returned.
    return new StreaksFtueDialogPresenter(
        viewProvider.get(),
        dialogMvpManagerProvider.get(),
        eventBusProvider.get(),
        memoryLeakMonitorProvider.get(),
        setHasSeenUseCaseProvider.get(),
        exceptionLoggerProvider.get(),
        popupReceiverProvider.get(),
        taxonomyHelperProvider.get());
  }

  /**
   * Does the same as calling the constructor, but is typed as Factory so callers depend only on
   * the interface.
   */
  public static Factory<StreaksFtueDialogPresenter> create(
      Provider<StreaksFtueDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<SetHasSeenStreaksFtueUseCase> setHasSeenUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<StreaksPopupReceiver> popupReceiverProvider,
      Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    return new StreaksFtueDialogPresenter_Factory(
        viewProvider,
        dialogMvpManagerProvider,
        eventBusProvider,
        memoryLeakMonitorProvider,
        setHasSeenUseCaseProvider,
        exceptionLoggerProvider,
        popupReceiverProvider,
        taxonomyHelperProvider);
  }
}
