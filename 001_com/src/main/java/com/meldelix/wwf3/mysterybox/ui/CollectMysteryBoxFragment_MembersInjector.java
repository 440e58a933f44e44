/*
 * Fills the injected fields of a CollectMysteryBoxFragment for Dagger. injectMembers resolves all
 * five providers on each call. It writes the three MvpFragment fields (presenter, view lifecycle
 * relay and exception logger) through that class's injector before the two fields the fragment
 * declares itself. The static inject methods each write a single field directly, so they can also
 * be called alone to set one dependency.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectMysteryBoxFragment_MembersInjector implements MembersInjector<CollectMysteryBoxFragment> {
  private final Provider<CollectMysteryBoxPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  public CollectMysteryBoxFragment_MembersInjector(
      Provider<CollectMysteryBoxPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
  }

  /**
   * Static alternative to the constructor that returns the MembersInjector interface type.
   */
  public static MembersInjector<CollectMysteryBoxFragment> create(
      Provider<CollectMysteryBoxPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider) {
    return new CollectMysteryBoxFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, recyclerViewAdapterProvider, customTileEOSConfigProvider);
  }

  @Override
  public void injectMembers(CollectMysteryBoxFragment instance) {
    // The base-class fields are written first. Each provider is called once per injection, so the
    // fragment gets whatever instance that provider's scope yields.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
    injectMCustomTileEOSConfig(instance, customTileEOSConfigProvider.get());
  }

  public static void injectMRecyclerViewAdapter(CollectMysteryBoxFragment instance,
      RecyclerViewAdapter mRecyclerViewAdapter) {
    // Writes the field directly, which only works because recyclerViewAdapter and
    // customTileEOSConfig are package-visible rather than private in the fragment.
    instance.recyclerViewAdapter = mRecyclerViewAdapter;
  }

  public static void injectMCustomTileEOSConfig(CollectMysteryBoxFragment instance,
      CustomTileEOSConfig mCustomTileEOSConfig) {
    instance.customTileEOSConfig = mCustomTileEOSConfig;
  }
}
