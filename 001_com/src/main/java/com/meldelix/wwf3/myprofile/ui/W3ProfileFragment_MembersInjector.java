/*
 * Sets the presenter, view-lifecycle relay and exception logger on a W3ProfileFragment, taking
 * each from its Provider through the static setters on MvpFragment_MembersInjector. create and the
 * constructor only store the providers. Nothing is resolved until injectMembers runs, and each
 * call asks all three providers again, so whether the same instances come back depends on how the
 * providers are scoped.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3ProfileFragment_MembersInjector implements MembersInjector<W3ProfileFragment> {
  private final Provider<W3ProfilePresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3ProfileFragment_MembersInjector(Provider<W3ProfilePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<W3ProfileFragment> create(
      Provider<W3ProfilePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3ProfileFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider);
  }

  @Override
  public final void injectMembers(W3ProfileFragment instance) {
    // Each get() is evaluated here, at injection time, in the order presenter, relay, logger.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }
}
