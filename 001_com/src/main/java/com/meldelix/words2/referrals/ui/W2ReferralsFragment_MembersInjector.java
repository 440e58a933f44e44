/*
 * Dagger members injector for W2ReferralsFragment. It holds one provider per injected dependency,
 * and injectMembers pulls a value from each and writes it into the fragment. The presenter, view
 * lifecycle relay and exception logger go into MvpFragment's fields through that class's own
 * injector helpers. The adapter goes into this fragment's adapter field. create is a static
 * factory that only forwards to the constructor.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2ReferralsFragment_MembersInjector implements MembersInjector<W2ReferralsFragment> {
  private final Provider<W2ReferralsViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public W2ReferralsFragment_MembersInjector(
      Provider<W2ReferralsViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<W2ReferralsFragment> create(
      Provider<W2ReferralsViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return
        new W2ReferralsFragment_MembersInjector(
            presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider);
  }

  @Override
  public final void injectMembers(W2ReferralsFragment instance) {
    // Each get() runs at injection time, so the provider's scope decides whether the fragment
    // receives a shared instance or a new one.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly; this works because adapter is protected and this class is in the
   * same package.
   */
  public static void injectMAdapter(
      W2ReferralsFragment instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }
}
