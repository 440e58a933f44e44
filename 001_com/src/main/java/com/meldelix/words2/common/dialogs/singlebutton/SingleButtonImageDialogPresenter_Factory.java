/*
 * Dagger factory for SingleButtonImageDialogPresenter. It keeps one provider per constructor
 * parameter and, on each get, asks every provider for a value and passes the values to the
 * constructor in the same order. Whether values are shared between presenters depends on each
 * provider's binding, not on this class.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleButtonImageDialogPresenter_Factory implements Factory<SingleButtonImageDialogPresenter> {
  /**
   * Providers are kept in the same order as the presenter constructor's parameters.
   */
  private final Provider<SingleButtonImageDialogView> viewProvider;

  private final Provider<DialogMvpManager> managerProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<BaseDialogPresenter.DialogResultCallback<Void>> callbackProvider;

  private final Provider<SingleButtonImageDialogPresenterData> dataProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  public SingleButtonImageDialogPresenter_Factory(Provider<SingleButtonImageDialogView> viewProvider, Provider<DialogMvpManager> managerProvider, Provider<EventBus> busProvider, Provider<MemoryLeakMonitor> monitorProvider, Provider<BaseDialogPresenter.DialogResultCallback<Void>> callbackProvider, Provider<SingleButtonImageDialogPresenterData> dataProvider, Provider<ImageLoaderManager> imageLoaderProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
    this.busProvider = busProvider;
    this.monitorProvider = monitorProvider;
    this.callbackProvider = callbackProvider;
    this.dataProvider = dataProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Each call builds a new presenter; nothing is cached here.
   */
  @Override
  public final SingleButtonImageDialogPresenter get() {    return new SingleButtonImageDialogPresenter(viewProvider.get(), managerProvider.get(), busProvider.get(), monitorProvider.get(), callbackProvider.get(), dataProvider.get(), imageLoaderProvider.get());  }

  /**
   * Static creator that does the same as the constructor.
   */
  public static Factory<SingleButtonImageDialogPresenter> create(Provider<SingleButtonImageDialogView> viewProvider, Provider<DialogMvpManager> managerProvider, Provider<EventBus> busProvider, Provider<MemoryLeakMonitor> monitorProvider, Provider<BaseDialogPresenter.DialogResultCallback<Void>> callbackProvider, Provider<SingleButtonImageDialogPresenterData> dataProvider, Provider<ImageLoaderManager> imageLoaderProvider) {    return new SingleButtonImageDialogPresenter_Factory(viewProvider, managerProvider, busProvider, monitorProvider, callbackProvider, dataProvider, imageLoaderProvider);  }
}
