/*
 * Injects NewCreateFragment's dependencies through Dagger. It holds one Provider per dependency,
 * and each injectMembers call pulls a value from every provider and writes it into the fragment.
 * The presenter, view lifecycle relay and exception logger go through
 * MvpFragment_MembersInjector's static helpers. The adapter and application go through this
 * class's own helpers.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCreateFragment_MembersInjector implements MembersInjector<NewCreateFragment> {
  private final Provider<CreateGameViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<Words2Application> applicationProvider;

  public NewCreateFragment_MembersInjector(Provider<CreateGameViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Words2Application> applicationProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Does the same as the constructor, so the five providers must be passed in the constructor's
   * parameter order.
   */
  public static MembersInjector<NewCreateFragment> create(
      Provider<CreateGameViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Words2Application> applicationProvider) {
    return new NewCreateFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        adapterProvider,
        applicationProvider);
  }

  /**
   * Calls get() on each provider once per injection, in the order presenter, relay, logger,
   * adapter, application; each provider's own scoping decides whether the value is shared or new.
   */
  @Override
  public final void injectMembers(NewCreateFragment instance) {
    MvpFragment_MembersInjector.
        injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.
        injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.
        injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  /**
   * These static helpers set one field without building the whole injector, and neither checks its
   * value for null.
   */
  public static void injectMAdapter(
      NewCreateFragment instance, RecyclerViewAdapter mAdapter) {
    instance.adapter = mAdapter;
  }

  public static void injectMApplication(
      NewCreateFragment instance, Words2Application mApplication) {
    instance.application = mApplication;
  }
}
