/*
 * Fills a fragment's injected fields from five providers. The presenter, lifecycle relay and
 * exception logger go through the MvpFragment injector's static setters, and the helper and
 * application are set directly on the fields. The static setters are public so that subclass
 * injectors can reuse them for the fields declared here.
 */
package com.meldelix.words2.reactnative;
import com.meldelix.wwf3.reactnative.RNHelper;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.fragmentmvp.FragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The Presenter type parameter ties the presenter provider to the fragment's presenter type, so
 * one injector class serves any subclass's presenter.
 */
public final class RNBaseFragment_MembersInjector<Presenter extends FragmentPresenter> implements MembersInjector<RNBaseFragment<Presenter>> {
  private final Provider<Presenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RNHelper> rNHelperProvider;

  private final Provider<Words2Application> applicationProvider;

  public RNBaseFragment_MembersInjector(Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rNHelperProvider,
      Provider<Words2Application> applicationProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rNHelperProvider = rNHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  public static <Presenter extends FragmentPresenter> MembersInjector<RNBaseFragment<Presenter>> create(
      Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rNHelperProvider,
      Provider<Words2Application> applicationProvider) {  
    return new RNBaseFragment_MembersInjector<Presenter>(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, rNHelperProvider, applicationProvider);
  }

  /**
   * Base-class fields are set first, then this class's fields; each field gets whatever its
   * provider returns on this call.
   */
  @Override
  public final void injectMembers(RNBaseFragment<Presenter> instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMRNHelper(instance, rNHelperProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the package-private rnHelper field, which onCreate reads right after buildObjectGraph
   * returns.
   */
  public static <Presenter extends FragmentPresenter> void injectMRNHelper(
      RNBaseFragment<Presenter> instance, RNHelper mRNHelper) {  
    instance.rnHelper = mRNHelper;
  }

  /**
   * Writes the package-private application field; the fragment code shown never reads it.
   */
  public static <Presenter extends FragmentPresenter> void injectMApplication(
      RNBaseFragment<Presenter> instance, Words2Application mApplication) {  
    instance.application = mApplication;
  }
}
