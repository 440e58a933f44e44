/*
 * Dagger factory that builds a StreaksInfoDialogPresenter from five providers, one for each
 * constructor argument. Every get call asks all five providers again and returns a new presenter.
 * Whether the view, manager, event bus, leak monitor or config are shared between presenters
 * therefore depends only on how those providers are scoped.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.streaks.domain.StreaksEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreaksInfoDialogPresenter_Factory implements Factory<StreaksInfoDialogPresenter> {
  private final Provider<StreaksInfoDialogView> viewProvider;

  private final Provider<DialogMvpManager> managerProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<StreaksEOSConfig> configProvider;

  public StreaksInfoDialogPresenter_Factory(Provider<StreaksInfoDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider, Provider<EventBus> busProvider,
      Provider<MemoryLeakMonitor> monitorProvider, Provider<StreaksEOSConfig> configProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
    this.busProvider = busProvider;
    this.monitorProvider = monitorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public StreaksInfoDialogPresenter get() {
    // Arguments follow the presenter constructor's order: view, dialog manager, event bus, memory
    // leak monitor, config.
    return new StreaksInfoDialogPresenter(
        viewProvider.get(), managerProvider.get(), busProvider.get(), monitorProvider.get(), configProvider.get());
  }

  /**
   * Unlike the navigator factory factory, this one holds providers, so create makes a new instance
   * for each set of providers.
   */
  public static Factory<StreaksInfoDialogPresenter> create(Provider<StreaksInfoDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider, Provider<EventBus> busProvider,
      Provider<MemoryLeakMonitor> monitorProvider, Provider<StreaksEOSConfig> configProvider) {
    return new StreaksInfoDialogPresenter_Factory(viewProvider, managerProvider, busProvider, monitorProvider, configProvider);
  }
}
