/*
 * Dagger factory that assembles a DebugMenuDialogPresenter from eight providers: the view, the
 * dialog plumbing, the three dialog strings and the string callback. get() delegates to
 * provideInstance, which pulls one value from each provider and passes them to the presenter
 * constructor in a fixed order. Nothing is cached, so every get() call yields a new presenter and
 * queries each provider again.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuDialogPresenter_Factory implements Factory<DebugMenuDialogPresenter> {
  /**
   * Supplies the view that the presenter receives as its first constructor argument.
   */
  public final Provider<DebugMenuDialogView> view;

  public final Provider<DialogMvpManager> dialogMvpManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The three String providers are told apart only by position. Because they share one type,
   * swapping title, hint or default value here or in create() mixes up the dialog texts without
   * any error.
   */
  public final Provider<String> titleProvider;

  public final Provider<String> hintProvider;

  public final Provider<String> defaultValueProvider;

  public final Provider<AppModelCallback<String>> callbackProvider;

  public DebugMenuDialogPresenter_Factory(
      Provider<DebugMenuDialogView> view,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<String> titleProvider,
      Provider<String> hintProvider,
      Provider<String> defaultValueProvider,
      Provider<AppModelCallback<String>> callbackProvider) {
    this.view = view;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.titleProvider = titleProvider;
    this.hintProvider = hintProvider;
    this.defaultValueProvider = defaultValueProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public DebugMenuDialogPresenter get() {
    return provideInstance(view, dialogMvpManagerProvider, eventBusProvider, memoryLeakMonitorProvider, titleProvider, hintProvider, defaultValueProvider, callbackProvider);
  }

  public static DebugMenuDialogPresenter_Factory create(
      Provider<DebugMenuDialogView> view,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<String> titleProvider,
      Provider<String> hintProvider,
      Provider<String> defaultValueProvider,
      Provider<AppModelCallback<String>> callbackProvider) {
    // This static creation path only stores the providers; no provider is called until get().
    return new DebugMenuDialogPresenter_Factory(view, dialogMvpManagerProvider, eventBusProvider, memoryLeakMonitorProvider, titleProvider, hintProvider, defaultValueProvider, callbackProvider);
  }

  public static DebugMenuDialogPresenter newDebugMenuDialogPresenter(DebugMenuDialogView view,
      DialogMvpManager dialogMvpManager, EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor,
      String title, String hint, String defaultValue,
      AppModelCallback<String> callback) {
    // Builds the presenter directly from values that are already resolved, without the providers,
    // using the same argument order as provideInstance.
    return new DebugMenuDialogPresenter(view, dialogMvpManager, eventBus, memoryLeakMonitor, title, hint, defaultValue, callback);
  }

  public static DebugMenuDialogPresenter provideInstance(
      Provider<DebugMenuDialogView> view,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<String> titleProvider,
      Provider<String> hintProvider,
      Provider<String> defaultValueProvider,
      Provider<AppModelCallback<String>> callbackProvider) {
    // Java evaluates arguments left to right, so a provider that throws stops construction before
    // any later provider is queried.
    return new DebugMenuDialogPresenter(view.get(), dialogMvpManagerProvider.get(), eventBusProvider.get(), memoryLeakMonitorProvider.get(), titleProvider.get(), hintProvider.get(), defaultValueProvider.get(), callbackProvider.get());
  }
}
