/*
 * Builds LoadingDialogPresenter instances for dependency injection from four providers: the view,
 * the dialog manager, the event bus and the memory leak monitor. The providers are kept in final
 * fields when the factory is made, either directly or through create. Each get call resolves every
 * provider again and makes a new presenter, so the factory never caches one. provideInstance does
 * the same work statically. newLoadingDialogPresenter takes values that are already resolved, for
 * callers that hold the dependencies themselves.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingDialogPresenter_Factory implements Factory<LoadingDialogPresenter> {
  public final Provider<LoadingDialogView> viewProvider;

  public final Provider<DialogMvpManager> dialogMvpManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  public LoadingDialogPresenter_Factory(Provider<LoadingDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider) {
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so both paths build the presenter the
   * same way.
   */
  @Override
  public LoadingDialogPresenter get() {
    return provideInstance(viewProvider, dialogMvpManagerProvider, eventBusProvider, memoryLeakMonitorProvider);
  }

  public static LoadingDialogPresenter_Factory create(Provider<LoadingDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider) {
    return new LoadingDialogPresenter_Factory(viewProvider, dialogMvpManagerProvider, eventBusProvider, memoryLeakMonitorProvider);
  }

  public static LoadingDialogPresenter newLoadingDialogPresenter(LoadingDialogView view,
      DialogMvpManager dialogMvpManager, EventBus eventBus,
      MemoryLeakMonitor memoryLeakMonitor) {
    return new LoadingDialogPresenter(view, dialogMvpManager, eventBus, memoryLeakMonitor);
  }

  /**
   * Calls get on the four providers in constructor-argument order on every call, so a provider
   * that is not scoped yields a fresh dependency for each presenter.
   */
  public static LoadingDialogPresenter provideInstance(Provider<LoadingDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider) {
    return new LoadingDialogPresenter(viewProvider.get(), dialogMvpManagerProvider.get(), eventBusProvider.get(), memoryLeakMonitorProvider.get());
  }
}
