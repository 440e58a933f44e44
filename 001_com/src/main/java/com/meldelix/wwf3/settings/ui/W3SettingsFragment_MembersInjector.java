/*
 * Fills the injectable fields of a W3SettingsFragment from six Providers. injectMembers first sets
 * the three fields inherited from MvpFragment (presenter, lifecycle relay and exception logger)
 * through that class's own injector helpers. It then sets the fragment's adapter, connectivity
 * manager and offline-dialog navigator through the static setters here. The static create method
 * and the setters let other code build the injector or set one field at a time.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SettingsFragment_MembersInjector implements MembersInjector<W3SettingsFragment> {
  /**
   * Asked once per injectMembers call. How many presenters exist depends on this Provider's scope;
   * the presenter class is marked PerFragment.
   */
  private final Provider<W3SettingsPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  public W3SettingsFragment_MembersInjector(
      Provider<W3SettingsPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
  }

  public static MembersInjector<W3SettingsFragment> create(
      Provider<W3SettingsPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {
    return new W3SettingsFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider, connectivityManagerProvider, offlineDialogNavigatorProvider);
  }

  @Override
  public void injectMembers(W3SettingsFragment instance) {
    // The three inherited fields go through MvpFragment's helpers because they belong to that
    // class; only the last three are fields of W3SettingsFragment itself.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    injectMConnectivityManager(instance, connectivityManagerProvider.get());
    injectMOfflineDialogNavigator(instance, offlineDialogNavigatorProvider.get());
  }

  /**
   * Writes the field directly. This works because the injector shares the fragment's package and
   * the field is not private.
   */
  public static void injectMAdapter(W3SettingsFragment instance, RecyclerViewAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * Each setter does one plain assignment with no null check. Passing null here would make
   * onCreateView throw when it registers the connectivity listener.
   */
  public static void injectMConnectivityManager(W3SettingsFragment instance,
      Words2ConnectivityManager mConnectivityManager) {
    instance.mConnectivityManager = mConnectivityManager;
  }

  /**
   * Sets the navigator that the fragment runs on every disconnect.
   */
  public static void injectMOfflineDialogNavigator(W3SettingsFragment instance,
      OfflineDialogNavigator mOfflineDialogNavigator) {
    instance.mOfflineDialogNavigator = mOfflineDialogNavigator;
  }
}
