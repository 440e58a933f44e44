/*
 * Creates CustomTileInfoDialogPresenter objects for Dagger from five providers: the view, the
 * dialog MVP manager, the event bus, the memory leak monitor and the dialog data. get pulls one
 * value from each provider in constructor order and builds a presenter. create wraps the providers
 * in a factory, and newCustomTileInfoDialogPresenter builds a presenter directly from values
 * already in hand.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf2.free.CustomTileInfoDialogData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileInfoDialogPresenter_Factory implements Factory<CustomTileInfoDialogPresenter> {
  private final Provider<CustomTileInfoDialogView> viewProvider;

  private final Provider<DialogMvpManager> managerProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<CustomTileInfoDialogData> dataProvider;

  public CustomTileInfoDialogPresenter_Factory(Provider<CustomTileInfoDialogView> viewProvider,
                                               Provider<DialogMvpManager> managerProvider, Provider<EventBus> busProvider,
                                               Provider<MemoryLeakMonitor> monitorProvider,
                                               Provider<CustomTileInfoDialogData> dataProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
    this.busProvider = busProvider;
    this.monitorProvider = monitorProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public final CustomTileInfoDialogPresenter get() {
    // Each provider is asked again on every call, so each get returns a new presenter; the
    // argument order must match the presenter constructor's parameters.
    return new CustomTileInfoDialogPresenter(viewProvider.get(), managerProvider.get(), busProvider.get(), monitorProvider.get(), dataProvider.get());
  }

  public static Factory<CustomTileInfoDialogPresenter> create(Provider<CustomTileInfoDialogView> viewProvider,
                                                              Provider<DialogMvpManager> managerProvider, Provider<EventBus> busProvider,
                                                              Provider<MemoryLeakMonitor> monitorProvider,
                                                              Provider<CustomTileInfoDialogData> dataProvider) {
    return new CustomTileInfoDialogPresenter_Factory(viewProvider, managerProvider, busProvider, monitorProvider, dataProvider);
  }

  public static CustomTileInfoDialogPresenter newCustomTileInfoDialogPresenter(CustomTileInfoDialogView view,
                                                                               DialogMvpManager dialogMvpManager, EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor, Object data) {
    // data arrives as Object and is cast: null passes through the cast unchanged, while an object
    // of any other type throws ClassCastException.
    return new CustomTileInfoDialogPresenter(view, dialogMvpManager, eventBus, memoryLeakMonitor, (CustomTileInfoDialogData) data);
  }
}
