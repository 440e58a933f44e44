/*
 * Dagger members injector that fills the fragment's injected fields. The three MvpFragment base
 * fields (presenter, view lifecycle relay, exception logger) are set through the base injector's
 * static helpers, then the adapter and column count declared on the fragment itself. Each provider
 * is queried once per injectMembers call, so what is shared depends on how each provider is
 * scoped.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileInventoryFragment_MembersInjector implements MembersInjector<ProfileInventoryFragment> {
  private final Provider<ProfileInventoryPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  /**
   * Typed as Integer because providers box values. injectMembers unboxes it with intValue(), so a
   * null from this provider would throw a NullPointerException.
   */
  private final Provider<Integer> spanSizeProvider;

  public ProfileInventoryFragment_MembersInjector(Provider<ProfileInventoryPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider, Provider<Integer> spanSizeProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  public static MembersInjector<ProfileInventoryFragment> create(Provider<ProfileInventoryPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider, Provider<Integer> spanSizeProvider) {  
    return new ProfileInventoryFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider, spanSizeProvider);
  }

  @Override
  public void injectMembers(ProfileInventoryFragment instance) {  
    // Base-class fields are written first, then the fields this subclass declares.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    // For example, the span_size binding yields Integer 6, which is unboxed and stored as the int
    // 6.
    injectMSpanSize(instance, spanSizeProvider.get().intValue());
  }

  /**
   * Writes the field directly, which is why the fragment's injected fields are package-private
   * rather than private.
   */
  public static void injectMAdapter(ProfileInventoryFragment instance, RecyclerViewAdapter adapter) {  
    instance.recyclerViewAdapter = adapter;
  }

  /**
   * Assigns the already unboxed column count, which the fragment passes to its GridLayoutManager.
   */
  public static void injectMSpanSize(ProfileInventoryFragment instance, int spanSize) {  
    instance.spanSize = spanSize;
  }
}
