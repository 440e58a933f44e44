/*
 * Fills the dependency fields of an OldAchievementsListFragment from six providers. injectMembers
 * first sets the presenter, view lifecycle relay and exception logger through the shared
 * MvpFragment injector, then sets the adapter, span size and lifecycle listener on the fragment
 * itself. Each injection pulls a fresh value from its provider, so scoping is decided by whoever
 * builds the providers. The static inject methods can also be called one at a time, without an
 * injector instance.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected member and reads none of them until injectMembers runs.
 */
public final class OldAchievementsListFragment_MembersInjector implements MembersInjector<OldAchievementsListFragment> {
  private final Provider<OldAchievementsListPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<Integer> spanSizeProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  /**
   * Keeps the providers as given; nothing is resolved here, so a provider that fails only fails
   * later, during injection.
   */
  public OldAchievementsListFragment_MembersInjector(Provider<OldAchievementsListPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider, Provider<Integer> spanSizeProvider, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  /**
   * Static entry point that builds the injector from the same six providers, in the same order as
   * the constructor.
   */
  public static MembersInjector<OldAchievementsListFragment> create(Provider<OldAchievementsListPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider, Provider<Integer> spanSizeProvider, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
      return new OldAchievementsListFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider, spanSizeProvider, viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(OldAchievementsListFragment instance) {  
    // The three base fragment fields are set before the fragment's own fields, so the MvpFragment
    // part of the instance is complete first.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    // The provider yields an Integer that is unboxed to the int parameter, so a null value throws
    // NullPointerException here.
    injectMSpanSize(instance, spanSizeProvider.get());
    injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }

  public static void injectMAdapter(OldAchievementsListFragment instance, RecyclerViewAdapter mAdapter) {
    instance.adapter = mAdapter;
  }

  /**
   * Takes a primitive int, so no null span size can reach the fragment through this method.
   */
  public static void injectMSpanSize(OldAchievementsListFragment instance, int mSpanSize) {
    instance.spanSize = mSpanSize;
  }

  public static void injectMViewLifecycleListener(OldAchievementsListFragment instance, ViewLifecycleListener mViewLifecycleListener) {
    instance.lifecycleListener = mViewLifecycleListener;
  }
}
