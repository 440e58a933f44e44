/*
 * Dagger members injector for MvpFragment. It holds one provider per injected field, and
 * injectMembers takes a value from each provider and writes the presenter, viewLifecycleRelay and
 * mExceptionLogger fields, in that order. The static inject methods set a single field directly
 * without building an injector.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpFragment_MembersInjector<Presenter extends FragmentPresenter>
        implements MembersInjector<MvpFragment<Presenter>> {
  /**
   * Its binding decides which concrete presenter the fragment receives.
   */
  public final Provider<Presenter> presenterProvider;

  public final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public MvpFragment_MembersInjector(
      Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Equivalent to calling the constructor with the same providers.
   */
  public static <Presenter extends FragmentPresenter> MembersInjector<MvpFragment<Presenter>>
      create(
          Provider<Presenter> presenterProvider,
          Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
          Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new MvpFragment_MembersInjector<Presenter>(
        presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider);
  }

  /**
   * Each call asks every provider again, so whether instances are reused is decided by the
   * providers, not here.
   */
  @Override
  public void injectMembers(MvpFragment<Presenter> instance) {
    injectMPresenter(instance, presenterProvider.get());
    injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  public static <Presenter extends FragmentPresenter> void injectMPresenter(
      MvpFragment<Presenter> instance, Presenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static <Presenter extends FragmentPresenter> void injectMViewLifecycleRelay(
      MvpFragment<Presenter> instance, ViewLifecycleRelay mViewLifecycleRelay) {
    instance.viewLifecycleRelay = mViewLifecycleRelay;
  }

  public static <Presenter extends FragmentPresenter> void injectMExceptionLogger(
      MvpFragment<Presenter> instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
