/*
 * Fills the injectable fields of a React Native base fragment from five providers. injectMembers
 * calls get() on each provider once per fragment. It passes the presenter, lifecycle relay and
 * exception logger to the MVP fragment injector's static setters, and the helper and application
 * to this class's own static setters. Those setters are public and static, so injectors for
 * subclasses can call them without an instance of this class.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.fragmentmvp.FragmentPresenter;
import com.meldelix.wwf3.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RNBaseFragment_MembersInjector<Presenter extends FragmentPresenter> implements MembersInjector<RNBaseFragment<Presenter>> {
  /**
   * The provider is kept rather than its value, so each fragment injected asks every provider
   * again.
   */
  public final Provider<Presenter> presenterProvider;

  public final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<RNHelper> rnHelperProvider;

  public final Provider<Words2Application> applicationProvider;

  public RNBaseFragment_MembersInjector(Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> applicationProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The presenter type is inferred from the first provider, so one injector type serves any
   * presenter subtype.
   */
  public static <Presenter extends FragmentPresenter> MembersInjector<RNBaseFragment<Presenter>> create(
      Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> applicationProvider) {
    return new RNBaseFragment_MembersInjector<Presenter>(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, rnHelperProvider, applicationProvider);
  }

  @Override
  public void injectMembers(RNBaseFragment<Presenter> instance) {
    // Base MVP fields are set before this fragment's own; if a provider throws part-way, the
    // fields set earlier stay set.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static <Presenter extends FragmentPresenter> void injectMRNHelper(
      RNBaseFragment<Presenter> instance, RNHelper mRNHelper) {
    // Plain field write: a null fragment throws NullPointerException, while a null helper is
    // stored as is.
    instance.rnHelper = mRNHelper;
  }

  // The application is not stored; only the fragment is checked for null.
  public static <Presenter extends FragmentPresenter> void injectMApplication(
      RNBaseFragment<Presenter> instance, Words2Application mApplication) {
    Objects.requireNonNull(instance);
  }
}
