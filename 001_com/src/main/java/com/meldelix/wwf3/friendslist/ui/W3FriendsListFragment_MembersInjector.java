/*
 * Fills a W3FriendsListFragment's injected fields from five providers. The constructor and the
 * static create factory only store the providers, and nothing is resolved until injectMembers
 * runs. injectMembers calls get() once on each provider per call. It passes the presenter, view
 * lifecycle relay and exception logger to the base MvpFragment injector, and assigns the adapter
 * and tracker through the two static helpers.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3FriendsListFragment_MembersInjector implements MembersInjector<W3FriendsListFragment> {
  private final Provider<W3FriendsListPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> friendsAdapterProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public W3FriendsListFragment_MembersInjector(Provider<W3FriendsListPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> friendsAdapterProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.friendsAdapterProvider = friendsAdapterProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  /**
   * Same as calling the constructor with these providers.
   */
  public static MembersInjector<W3FriendsListFragment> create(Provider<W3FriendsListPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> friendsAdapterProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new W3FriendsListFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, friendsAdapterProvider, trackHelperProvider);
  }

  @Override
  public final void injectMembers(W3FriendsListFragment instance) {
    // Base MvpFragment fields are set before this fragment's own two.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMFriendsAdapter(instance, friendsAdapterProvider.get());
    injectMZTrackHelper(instance, trackHelperProvider.get());
  }

  /**
   * Writes the package-visible recyclerViewAdapter field directly, so that field cannot become
   * private without breaking this class.
   */
  public static void injectMFriendsAdapter(W3FriendsListFragment instance,
      RecyclerViewAdapter mFriendsAdapter) {
    instance.recyclerViewAdapter = mFriendsAdapter;
  }

  /**
   * Same direct write for trackHelper.
   */
  public static void injectMZTrackHelper(W3FriendsListFragment instance,
      Words2ZTrackHelper mZTrackHelper) {
    instance.trackHelper = mZTrackHelper;
  }
}
