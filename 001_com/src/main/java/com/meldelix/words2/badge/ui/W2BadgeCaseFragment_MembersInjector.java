/*
 * Fills the injected fields of a W2BadgeCaseFragment from five providers. injectMembers first sets
 * the presenter, lifecycle relay and exception logger through the MvpFragment injector, then sets
 * spanSize and adapter with the two static helpers. The helpers write the fields directly, which
 * works because both fields can be reached from this package.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This is what the fragment's buildObjectGraph runs, through the component's inject call, to fill
 * its fields.
 */
public final class W2BadgeCaseFragment_MembersInjector implements MembersInjector<W2BadgeCaseFragment> {
  private final Provider<W2BadgeCaseFragmentPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Same "span_size" value as the presenter's; a boxed Integer that is unboxed when it is
   * injected.
   */
  private final Provider<Integer> spanSizeProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public W2BadgeCaseFragment_MembersInjector(
      Provider<W2BadgeCaseFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Integer> spanSizeProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<W2BadgeCaseFragment> create(
      Provider<W2BadgeCaseFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Integer> spanSizeProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {  
    return new W2BadgeCaseFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        spanSizeProvider,
        adapterProvider);
  }

  @Override
  public void injectMembers(W2BadgeCaseFragment instance) {  
    // The base-class fields are set first and the fragment's own fields after, each from a fresh
    // get() on its provider.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMSpanSize(instance, spanSizeProvider.get());
    injectMRecyclerViewAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the grid's column count into the fragment; unboxing a null Integer at the call site
   * would throw NullPointerException.
   */
  public static void injectMSpanSize(W2BadgeCaseFragment instance, int spanSize) {
    instance.spanSize = spanSize;
  }

  /**
   * Writes the adapter that setupRecyclerView later attaches to the grid.
   */
  public static void injectMRecyclerViewAdapter(
      W2BadgeCaseFragment instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }
}
