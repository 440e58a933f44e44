/*
 * Injects a W3ReferralsFragment's fields: the presenter, view lifecycle relay and exception logger
 * through the MVP fragment's static injectors, and the recycler adapter through the W2 referrals
 * fragment injector. This class adds no injector of its own and only routes each provider's value
 * to the base class that owns the field. W3ReferralsFragment_MembersInjector.create is the usual
 * way to build it from four providers.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.referrals.ui.W2ReferralsFragment_MembersInjector;
import com.meldelix.words2.referrals.ui.W2ReferralsViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3ReferralsFragment_MembersInjector implements MembersInjector<W3ReferralsFragment> {
  /**
   * Typed as the base presenter interface; W3ReferralsViewDxModule binds it to
   * W3ReferralsPresenter.
   */
  private final Provider<W2ReferralsViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public W3ReferralsFragment_MembersInjector(
      Provider<W2ReferralsViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<W3ReferralsFragment> create(
      Provider<W2ReferralsViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new W3ReferralsFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider);
  }

  /**
   * Calls get on every provider for each injection, so any scoping of the values depends on the
   * providers.
   */
  @Override
  public void injectMembers(W3ReferralsFragment instance) {
    // The three MVP fields are set before the adapter, in base-class order.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    // The adapter belongs to W2ReferralsFragment, so its injector sets it even though the instance
    // is a W3ReferralsFragment.
    W2ReferralsFragment_MembersInjector.injectMAdapter(instance, adapterProvider.get());
  }
}
