/*
 * Dagger factory that builds a new TwoButtonAvatarDialogPresenter on each get(), taking one value
 * from each of six providers and passing them in the constructor's order.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoButtonAvatarDialogPresenter_Factory
    implements Factory<TwoButtonAvatarDialogPresenter> {
  private final Provider<TwoButtonAvatarDialogView> viewProvider;

  private final Provider<DialogMvpManager> managerProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<BaseDialogPresenter.DialogResultCallback<Void>> callbackProvider;

  private final Provider<TwoButtonAvatarDialogPresenterData> dataProvider;

  public TwoButtonAvatarDialogPresenter_Factory(
      Provider<TwoButtonAvatarDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> busProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<BaseDialogPresenter.DialogResultCallback<Void>> callbackProvider,
      Provider<TwoButtonAvatarDialogPresenterData> dataProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
    this.busProvider = busProvider;
    this.monitorProvider = monitorProvider;
    this.callbackProvider = callbackProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * No presenter is reused: every call creates one and asks each provider again, so whether the
   * view, data or callback are shared depends only on the providers passed in.
   */
  @Override
  public final TwoButtonAvatarDialogPresenter get() {
    // Argument order must match the constructor: view, dialog manager, event bus, leak monitor,
    // result callback, then data.
    return new TwoButtonAvatarDialogPresenter(
        viewProvider.get(),
        managerProvider.get(),
        busProvider.get(),
        monitorProvider.get(),
        callbackProvider.get(),
        dataProvider.get());
  }

  /**
   * Static helper equivalent to the constructor; it does not call any provider.
   */
  public static Factory<TwoButtonAvatarDialogPresenter> create(
      Provider<TwoButtonAvatarDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> busProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<BaseDialogPresenter.DialogResultCallback<Void>> callbackProvider,
      Provider<TwoButtonAvatarDialogPresenterData> dataProvider) {
    return new TwoButtonAvatarDialogPresenter_Factory(
        viewProvider, managerProvider, busProvider, monitorProvider, callbackProvider, dataProvider);
  }
}
