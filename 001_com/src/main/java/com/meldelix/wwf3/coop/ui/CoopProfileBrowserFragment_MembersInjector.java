/*
 * Fills the injected fields of a CoopProfileBrowserFragment from seven providers it has held since
 * construction. injectMembers takes one value from each provider. It hands the presenter, view
 * lifecycle relay and exception logger to the static helpers of MvpFragment_MembersInjector, then
 * sets the navigator, cell factory, event bus and adapter through this class's own static helpers.
 * Those helpers assign the fragment's fields directly, so the fields must stay visible to this
 * package. Injection must also run before the fragment uses any of them.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoopProfileBrowserFragment_MembersInjector implements MembersInjector<CoopProfileBrowserFragment> {
  /**
   * Each provider is stored rather than its value, so nothing is resolved until injectMembers
   * runs, and each run asks every provider again.
   */
  private final Provider<CoopProfileBrowserPresenter> mPresenterProvider;

  private final Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> mExceptionLoggerProvider;

  private final Provider<TheirProfileNavigator> mTheirProfileNavigatorProvider;

  private final Provider<CoopProfileCardCellFactory> mCoopProfileCardCellFactoryProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<RecyclerViewAdapter> mRecyclerViewAdapterProvider;

  public CoopProfileBrowserFragment_MembersInjector(
      Provider<CoopProfileBrowserPresenter> mPresenterProvider,
      Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<TheirProfileNavigator> mTheirProfileNavigatorProvider,
      Provider<CoopProfileCardCellFactory> mCoopProfileCardCellFactoryProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<RecyclerViewAdapter> mRecyclerViewAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewLifecycleRelayProvider = mViewLifecycleRelayProvider;
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
    this.mTheirProfileNavigatorProvider = mTheirProfileNavigatorProvider;
    this.mCoopProfileCardCellFactoryProvider = mCoopProfileCardCellFactoryProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mRecyclerViewAdapterProvider = mRecyclerViewAdapterProvider;
  }

  /**
   * Builds a new injector on each call; injectors hold no state beyond their providers.
   */
  public static MembersInjector<CoopProfileBrowserFragment> create(
      Provider<CoopProfileBrowserPresenter> mPresenterProvider,
      Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<TheirProfileNavigator> mTheirProfileNavigatorProvider,
      Provider<CoopProfileCardCellFactory> mCoopProfileCardCellFactoryProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<RecyclerViewAdapter> mRecyclerViewAdapterProvider) {
    return new CoopProfileBrowserFragment_MembersInjector(mPresenterProvider, mViewLifecycleRelayProvider, mExceptionLoggerProvider, mTheirProfileNavigatorProvider, mCoopProfileCardCellFactoryProvider, mEventBusProvider, mRecyclerViewAdapterProvider);
  }

  @Override
  public final void injectMembers(CoopProfileBrowserFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, mViewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
    injectMTheirProfileNavigator(instance, mTheirProfileNavigatorProvider.get());
    injectMCoopProfileCardCellFactory(instance, mCoopProfileCardCellFactoryProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMRecyclerViewAdapter(instance, mRecyclerViewAdapterProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it writes the value as given, null
   * included.
   */
  public static void injectMTheirProfileNavigator(CoopProfileBrowserFragment instance, TheirProfileNavigator mTheirProfileNavigator) {
    instance.mTheirProfileNavigator = mTheirProfileNavigator;
  }

  public static void injectMCoopProfileCardCellFactory(CoopProfileBrowserFragment instance, CoopProfileCardCellFactory mCoopProfileCardCellFactory) {
    instance.mCoopProfileCardCellFactory = mCoopProfileCardCellFactory;
  }

  public static void injectMEventBus(CoopProfileBrowserFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  /**
   * Only sets the adapter field; it does not attach the adapter to any view.
   */
  public static void injectMRecyclerViewAdapter(CoopProfileBrowserFragment instance, RecyclerViewAdapter mRecyclerViewAdapter) {
    instance.mRecyclerViewAdapter = mRecyclerViewAdapter;
  }
}
