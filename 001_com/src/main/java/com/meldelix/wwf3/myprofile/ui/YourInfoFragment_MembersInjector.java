/*
 * Fills a YourInfoFragment's injected fields from five providers. The presenter, lifecycle relay
 * and exception logger go into fields of the MvpFragment base through that class's own injector,
 * and the adapter and span size are written here. Each injectMembers call asks every provider for
 * a value, so a provider that does not cache hands out a new object for each injection. Getting
 * the presenter is what runs its constructor, which reaches back into the fragment.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YourInfoFragment_MembersInjector implements MembersInjector<YourInfoFragment> {
  private final Provider<YourInfoViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<Integer> spanSizeProvider;

  public YourInfoFragment_MembersInjector(Provider<YourInfoViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Integer> spanSizeProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  public static MembersInjector<YourInfoFragment> create(Provider<YourInfoViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Integer> spanSizeProvider) {
    return new YourInfoFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider, spanSizeProvider);
  }

  @Override
  public final void injectMembers(YourInfoFragment instance) {
    // Base-class fields are set first, then this class's own two fields.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    injectMSpanSize(instance, spanSizeProvider.get());
  }

  /**
   * These static setters write the package-visible fields directly, so a field can also be set
   * without running the whole injector.
   */
  public static void injectMAdapter(YourInfoFragment instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The Integer from spanSizeProvider is unboxed to int when injectMembers makes this call.
   */
  public static void injectMSpanSize(YourInfoFragment instance, int spanSize) {
    instance.spanSize = spanSize;
  }
}
