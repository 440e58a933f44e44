/*
 * Injects an RNFragment using the static setters of the MvpFragment and RNBaseFragment injectors
 * rather than setting fields itself. The presenter provider is typed to RNFragmentPresenter, which
 * fixes the base fragment's Presenter parameter for this class.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNFragment_MembersInjector implements MembersInjector<RNFragment> {
  private final Provider<RNFragmentPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RNHelper> rNHelperProvider;

  private final Provider<Words2Application> applicationProvider;

  public RNFragment_MembersInjector(Provider<RNFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rNHelperProvider,
      Provider<Words2Application> applicationProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rNHelperProvider = rNHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<RNFragment> create(
      Provider<RNFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rNHelperProvider,
      Provider<Words2Application> applicationProvider) {  
    return new RNFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, rNHelperProvider, applicationProvider);
  }

  /**
   * Sets the base-class presenter, lifecycle relay and exception logger first, then the helper and
   * application declared in RNBaseFragment. Each provider is queried once per injection, and the
   * instance is the fragment that RNFragment.buildObjectGraph passes to RNDxComponent.inject.
   */
  @Override
  public final void injectMembers(RNFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    RNBaseFragment_MembersInjector.injectMRNHelper(instance, rNHelperProvider.get());
    RNBaseFragment_MembersInjector.injectMApplication(instance, applicationProvider.get());
  }
}
