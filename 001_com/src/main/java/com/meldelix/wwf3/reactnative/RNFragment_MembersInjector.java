/*
 * Injects the concrete RNFragment. It holds the five providers the fragment needs, with the
 * presenter provider narrowed to RNFragmentPresenter. On each injection it pulls one value from
 * each provider and routes them through the static setters of the MVP fragment injector and the
 * base fragment injector, rather than writing fields itself, which keeps field assignment in one
 * place per class level.
 */
package com.meldelix.wwf3.reactnative;
import com.meldelix.words2.reactnative.RNBaseFragment_MembersInjector;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNFragment_MembersInjector implements MembersInjector<RNFragment> {
  public final Provider<RNFragmentPresenter> presenterProvider;

  public final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<RNHelper> rnHelperProvider;

  public final Provider<Words2Application> applicationProvider;

  public RNFragment_MembersInjector(Provider<RNFragmentPresenter> presenterProvider,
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
   * Static factory matching the constructor, for use wherever a MembersInjector is wanted by its
   * interface type.
   */
  public static MembersInjector<RNFragment> create(
      Provider<RNFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> applicationProvider) {
    return new RNFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, rnHelperProvider, applicationProvider);
  }

  @Override
  public void injectMembers(RNFragment instance) {
    // This follows the base injector's order of MVP fields, then helper, then application; a
    // provider failure part-way leaves the earlier fields set.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    RNBaseFragment_MembersInjector.injectMRNHelper(instance, rnHelperProvider.get());
    // The application provider's get() runs on every injection, whatever the setter then does with
    // the value.
    RNBaseFragment_MembersInjector.injectMApplication(instance, applicationProvider.get());
  }
}
