/*
 * Dagger members injector that fills the presenter, lifecycle relay and exception logger fields of
 * an MvpFragment. Each Provider is asked for a value on every injectMembers call, so whether
 * instances are shared is decided by the providers, not here. The static inject methods set one
 * field each and can be used without an injector instance. They assign the fields directly, so
 * those fields must stay visible to this package.
 */
package com.meldelix.words2.base.fragmentmvp;
import com.meldelix.wwf3.base.fragmentmvp.FragmentPresenter;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpFragment_MembersInjector<Presenter extends FragmentPresenter>
    implements MembersInjector<MvpFragment<Presenter>> {
  private final Provider<Presenter> mPresenterProvider;
  private final Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider;
  private final Provider<ExceptionLogger> mExceptionLoggerProvider;

  public MvpFragment_MembersInjector(
      Provider<Presenter> mPresenterProvider,
      Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewLifecycleRelayProvider = mViewLifecycleRelayProvider;
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed by its interface.
   */
  public static <Presenter extends FragmentPresenter> MembersInjector<MvpFragment<Presenter>>
      create(
          Provider<Presenter> mPresenterProvider,
          Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider,
          Provider<ExceptionLogger> mExceptionLoggerProvider) {
    return new MvpFragment_MembersInjector<Presenter>(
        mPresenterProvider, mViewLifecycleRelayProvider, mExceptionLoggerProvider);
  }

  /**
   * Injects in a fixed order, presenter then relay then logger, calling each provider's get() once
   * per call.
   */
  @Override
  public final void injectMembers(MvpFragment<Presenter> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMViewLifecycleRelay(instance, mViewLifecycleRelayProvider.get());
    injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
  }

  public static <Presenter extends FragmentPresenter> void injectMPresenter(
      MvpFragment<Presenter> instance, Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <Presenter extends FragmentPresenter> void injectMViewLifecycleRelay(
      MvpFragment<Presenter> instance, ViewLifecycleRelay mViewLifecycleRelay) {
    instance.mViewLifecycleRelay = mViewLifecycleRelay;
  }

  public static <Presenter extends FragmentPresenter> void injectMExceptionLogger(
      MvpFragment<Presenter> instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
