/*
 * Fills a W2ProfileFragment's injected members from five stored providers. The presenter, view
 * lifecycle relay and exception logger go through MvpFragment's injection helpers. The adapter and
 * span size are then written directly to this class's fields. Each injectMembers call asks every
 * provider once, in that order.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2ProfileFragment_MembersInjector implements MembersInjector<W2ProfileFragment> {
  private final Provider<ProfileViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  /**
   * The Integer value is unboxed into the int field, so a null from this provider fails with a
   * NullPointerException during injection.
   */
  private final Provider<Integer> spanSizeProvider;

  public W2ProfileFragment_MembersInjector(Provider<ProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider, Provider<Integer> spanSizeProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  public static MembersInjector<W2ProfileFragment> create(
      Provider<ProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider, Provider<Integer> spanSizeProvider) {
    return new W2ProfileFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider, spanSizeProvider);
  }

  @Override
  public void injectMembers(W2ProfileFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    injectMSpanSize(instance, spanSizeProvider.get());
  }

  /**
   * These static setters write the fragment's protected fields directly, so adapter and spanSize
   * must stay reachable from this package under these names.
   */
  public static void injectMAdapter(W2ProfileFragment instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectMSpanSize(W2ProfileFragment instance, int spanSize) {
    instance.spanSize = spanSize;
  }
}
