/*
 * Fills a request-data fragment's injectable fields from four providers. injectMembers sets the
 * presenter, view lifecycle relay and exception logger through the base fragment's injector
 * helpers, then sets the adapter through injectMAdapter. Each provider is resolved once per call,
 * and each call overwrites any values left by an earlier injection.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdprRequestDataFragment_MembersInjector implements MembersInjector<GdprRequestDataFragment> {
  public final Provider<GdprRequestDataFragmentPresenter> presenterProvider;

  public final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<RecyclerViewAdapter> adapterProvider;

  public GdprRequestDataFragment_MembersInjector(
      Provider<GdprRequestDataFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(GdprRequestDataFragment instance) {
    // Base fields are set first and the adapter last, so a provider that throws leaves the later
    // fields unset.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
  }

  /**
   * None of the providers is resolved until injectMembers runs.
   */
  public static MembersInjector<GdprRequestDataFragment> create(
      Provider<GdprRequestDataFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new GdprRequestDataFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider);
  }

  /**
   * Assigns the public field directly, so the adapter can also be set without a provider.
   */
  public static void injectMAdapter(GdprRequestDataFragment instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }
}
