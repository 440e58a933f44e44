/*
 * Builds a SettingsLanguageFragmentPresenter from four providers, pulling a value from each on
 * every get call in the constructor's parameter order: view, offline-dialog flag, connectivity
 * manager, dialog navigator. Because the presenter registers a connectivity listener in its
 * constructor, every get both creates a presenter and registers it, so each presenter obtained
 * this way needs its onDestroy to unregister.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsLanguageFragmentPresenter_Factory implements Factory<SettingsLanguageFragmentPresenter> {
  private final Provider<FragmentView> viewProvider;
  /**
   * Supplies a boxed Boolean that get unboxes into the presenter's boolean parameter; a null from
   * this provider would throw a NullPointerException there.
   */
  private final Provider<Boolean> showOfflineDialogProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  public SettingsLanguageFragmentPresenter_Factory(Provider<FragmentView> viewProvider, Provider<Boolean> showOfflineDialogProvider,
                                                   Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {
    this.viewProvider = viewProvider;
    this.showOfflineDialogProvider = showOfflineDialogProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
  }

  @Override
  public SettingsLanguageFragmentPresenter get() {
    return new SettingsLanguageFragmentPresenter(viewProvider.get(), showOfflineDialogProvider.get(), connectivityManagerProvider.get(), offlineDialogNavigatorProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same four providers in the same order.
   */
  public static Factory<SettingsLanguageFragmentPresenter> create(Provider<FragmentView> viewProvider, Provider<Boolean> showOfflineDialogProvider,
                                                                  Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {
    return new SettingsLanguageFragmentPresenter_Factory(viewProvider, showOfflineDialogProvider, connectivityManagerProvider, offlineDialogNavigatorProvider);
  }
}
