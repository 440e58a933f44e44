/*
 * Fills a SettingsFragment's injected fields from four Dagger providers. The constructor and the
 * static create method only store the providers, and nothing is fetched until injectMembers runs.
 * Each injectMembers call then asks every provider for a value once. Three values go through the
 * static setters of MvpFragment_MembersInjector, which handle the fields of the shared fragment
 * base. The adapter goes through this class's own static injectMAdapter.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Words2SettingsPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public SettingsFragment_MembersInjector(Provider<Words2SettingsPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<Words2SettingsPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new SettingsFragment_MembersInjector(
        presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider);
  }

  @Override
  public final void injectMembers(SettingsFragment instance) {
    // Fields are filled in a fixed order: presenter, lifecycle relay, exception logger, then
    // adapter. Each get() happens at this point, not when the injector is built.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes straight into the package-visible recyclerViewAdapter field. Because the method is
   * static, it needs no injector instance or providers.
   */
  public static void injectMAdapter(SettingsFragment instance, RecyclerViewAdapter mAdapter) {
    instance.recyclerViewAdapter = mAdapter;
  }
}
