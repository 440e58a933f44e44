/*
 * Fills SmsInviteFragment's injected fields when onCreateView calls the component's inject. The
 * presenter, lifecycle relay and exception logger belong to MvpFragment and are set through its
 * injector's static helpers. Only the adapter is set here, by writing directly to the protected
 * field, which is allowed because both classes share a package.
 */
package com.meldelix.words2.smsinvite.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsInviteFragment_MembersInjector implements MembersInjector<SmsInviteFragment> {
  private final Provider<Words2SmsInvitePresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public SmsInviteFragment_MembersInjector(Provider<Words2SmsInvitePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SmsInviteFragment> create(
      Provider<Words2SmsInvitePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider) {
    return new SmsInviteFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SmsInviteFragment instance) {
    // The presenter is injected first, and each provider is resolved once per injectMembers call.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
  }

  public static void injectMAdapter(SmsInviteFragment instance, RecyclerViewAdapter adapter) {
    // A plain field write with no null check; onCreateView hands this adapter to the RecyclerView
    // right after injection.
    instance.adapter = adapter;
  }
}
