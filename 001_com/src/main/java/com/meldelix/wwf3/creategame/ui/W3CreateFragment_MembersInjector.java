/*
 * Fills a W3CreateFragment's injected fields from five providers. injectMembers first sets the
 * three fields inherited from MvpFragment through MvpFragment_MembersInjector, then the fragment's
 * own adapter and application fields. Each call takes a fresh value from every provider. The
 * static injectM helpers write the package-private fields directly, so this class must stay in the
 * fragment's package.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3CreateFragment_MembersInjector implements MembersInjector<W3CreateFragment> {
  private final Provider<W3CreateGameViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<Words2Application> applicationProvider;

  public W3CreateFragment_MembersInjector(Provider<W3CreateGameViewPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider, Provider<Words2Application> applicationProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<W3CreateFragment> create(Provider<W3CreateGameViewPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider, Provider<Words2Application> applicationProvider) {  
    return new W3CreateFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider, applicationProvider);
  }

  @Override
  public final void injectMembers(W3CreateFragment instance) {  
    // The inherited presenter, lifecycle relay and exception logger are set through the base
    // class's injector, in the same order as the constructor's providers.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly, without a setter. This works only because adapter is
   * package-private in W3CreateFragment.
   */
  public static void injectMAdapter(W3CreateFragment instance, RecyclerViewAdapter adapter) {  
    instance.adapter = adapter;
  }

  /**
   * Same direct write for application, which onBannerAdStarted later reads to decide whether ads
   * are shown.
   */
  public static void injectMApplication(W3CreateFragment instance, Words2Application application) {  
    instance.application = application;
  }
}
