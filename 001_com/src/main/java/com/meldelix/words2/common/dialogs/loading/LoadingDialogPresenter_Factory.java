/*
 * Dagger factory for LoadingDialogPresenter. It keeps one provider for each of the four
 * constructor dependencies and resolves them only when get() is called, so a new presenter is
 * built per call with current provider values. create() wraps a set of providers in a factory, and
 * newLoadingDialogPresenter() builds a presenter directly from ready instances without going
 * through providers.
 */
package com.meldelix.words2.common.dialogs.loading;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingDialogPresenter_Factory implements Factory<LoadingDialogPresenter> {
  private final Provider<LoadingDialogView> loadingDialogViewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> pubSubProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  public LoadingDialogPresenter_Factory(
      Provider<LoadingDialogView> loadingDialogViewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> pubSubProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider) {
    this.loadingDialogViewProvider = loadingDialogViewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.pubSubProvider = pubSubProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
  }

  @Override
  public LoadingDialogPresenter get() {
    return new LoadingDialogPresenter(
        loadingDialogViewProvider.get(),
        dialogMvpManagerProvider.get(),
        pubSubProvider.get(),
        memoryLeakMonitorProvider.get());
  }

  public static Factory<LoadingDialogPresenter> create(
      Provider<LoadingDialogView> loadingDialogViewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> pubSubProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider) {
    return new LoadingDialogPresenter_Factory(
        loadingDialogViewProvider, dialogMvpManagerProvider, pubSubProvider, memoryLeakMonitorProvider);
  }

  /**
   * Same package as the presenter, so it can reach the package-private constructor that outside
   * callers cannot use.
   */
  public static LoadingDialogPresenter newLoadingDialogPresenter(
      LoadingDialogView loadingDialogView,
      DialogMvpManager dialogMvpManager,
      EventBus pubSub,
      MemoryLeakMonitor memoryLeakMonitor) {
    return new LoadingDialogPresenter(loadingDialogView, dialogMvpManager, pubSub, memoryLeakMonitor);
  }
}
