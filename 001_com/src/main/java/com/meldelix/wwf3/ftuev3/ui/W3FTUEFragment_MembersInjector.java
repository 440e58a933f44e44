/*
 * Fills W3FTUEFragment's injected fields. The presenter, lifecycle relay and exception logger go
 * through MvpFragment_MembersInjector's static setters for the base-class fields, and the adapter
 * is set directly. Each injectMembers call takes a value from every provider. Whether those are
 * shared instances depends on how the providers are scoped.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3FTUEFragment_MembersInjector implements MembersInjector<W3FTUEFragment> {
  private final Provider<W3FTUEPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  public W3FTUEFragment_MembersInjector(
      Provider<W3FTUEPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }

  public static MembersInjector<W3FTUEFragment> create(
      Provider<W3FTUEPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new W3FTUEFragment_MembersInjector(presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        recyclerViewAdapterProvider);
  }

  /**
   * Base-class fields are set before the adapter. All four are set by the time
   * W3FTUEFragment.onCreateView reaches setAdapter.
   */
  @Override
  public final void injectMembers(W3FTUEFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
  }

  /**
   * Writes the package-private adapter field directly, which is possible because this class is in
   * the same package as the fragment.
   */
  public static void injectMRecyclerViewAdapter(
      W3FTUEFragment instance, RecyclerViewAdapter recyclerViewAdapter) {
    instance.adapter = recyclerViewAdapter;
  }
}
