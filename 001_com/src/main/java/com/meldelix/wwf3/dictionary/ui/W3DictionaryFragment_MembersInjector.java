/*
 * Supplies W3DictionaryFragment's inherited MvpFragment fields: the presenter, the view lifecycle
 * relay and the exception logger. The constructor and create only store the three providers. Each
 * injectMembers call pulls one value from each provider and writes it through
 * MvpFragment_MembersInjector's static setters, in the order presenter, relay, logger. The
 * fragment touches mPresenter right after it calls inject in onCreateView, so it depends on this
 * having run. Before that, the fragment's own null checks on mPresenter guard the
 * presenter-dependent branches.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3DictionaryFragment_MembersInjector implements MembersInjector<W3DictionaryFragment> {
  private final Provider<W3DictionaryPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3DictionaryFragment_MembersInjector(Provider<W3DictionaryPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<W3DictionaryFragment> create(
      Provider<W3DictionaryPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3DictionaryFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(W3DictionaryFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }
}
