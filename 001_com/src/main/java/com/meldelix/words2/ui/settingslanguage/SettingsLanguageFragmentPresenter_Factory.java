/*
 * Dagger factory for SettingsLanguageFragmentPresenter. get() pulls the view, the
 * show_offline_dialog flag, the connectivity manager and the offline-dialog navigator from their
 * providers. It passes them to the constructor and then runs membersInjector on the result. Each
 * get() therefore builds a new presenter. Because the constructor registers with the connectivity
 * manager, each new presenter is a listener until its onDestroy runs.
 */
package com.meldelix.words2.ui.settingslanguage;

import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.presenter.FragmentView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsLanguageFragmentPresenter_Factory implements Factory<SettingsLanguageFragmentPresenter> {
  private final MembersInjector<SettingsLanguageFragmentPresenter> membersInjector;

  private final Provider<FragmentView> viewProvider;

  /**
   * Boxed provider whose value unboxes into the constructor's primitive boolean, so a null from it
   * would throw NullPointerException.
   */
  private final Provider<Boolean> showOfflineDialogProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  public SettingsLanguageFragmentPresenter_Factory(
      MembersInjector<SettingsLanguageFragmentPresenter> membersInjector,
      Provider<FragmentView> viewProvider,
      Provider<Boolean> showOfflineDialogProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {
    // These asserts act only when assertions are enabled. With them off, a null provider is stored
    // and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert showOfflineDialogProvider != null;
    this.showOfflineDialogProvider = showOfflineDialogProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert offlineDialogNavigatorProvider != null;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
  }

  @Override
  public SettingsLanguageFragmentPresenter get() {
    // Providers are queried in constructor parameter order. Members injection runs after
    // construction, so injected fields are not yet set while the constructor registers the
    // listener.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingsLanguageFragmentPresenter(
            viewProvider.get(),
            showOfflineDialogProvider.get(),
            connectivityManagerProvider.get(),
            offlineDialogNavigatorProvider.get()));
  }

  /**
   * Static creator with the same effect as calling the constructor.
   */
  public static Factory<SettingsLanguageFragmentPresenter> create(
      MembersInjector<SettingsLanguageFragmentPresenter> membersInjector,
      Provider<FragmentView> viewProvider,
      Provider<Boolean> showOfflineDialogProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {
    return new SettingsLanguageFragmentPresenter_Factory(
        membersInjector,
        viewProvider,
        showOfflineDialogProvider,
        connectivityManagerProvider,
        offlineDialogNavigatorProvider);
  }
}
