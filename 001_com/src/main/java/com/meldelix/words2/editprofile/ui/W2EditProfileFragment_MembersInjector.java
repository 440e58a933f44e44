/*
 * Supplies a W2EditProfileFragment with its presenter, view lifecycle relay, exception logger and
 * list adapter. The first three are set through MvpFragment_MembersInjector's static methods; only
 * the adapter field is assigned directly here. Each injectMembers call takes one value from each
 * provider.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2EditProfileFragment_MembersInjector implements MembersInjector<W2EditProfileFragment> {
  private final Provider<EditProfileFragmentPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Feeds the adapter field that setPresenters fills with cells and attaches to the list.
   */
  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  public W2EditProfileFragment_MembersInjector(
      Provider<EditProfileFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    // Stores the providers only; they are called later in injectMembers.
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }

  public static MembersInjector<W2EditProfileFragment> create(
      Provider<EditProfileFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new W2EditProfileFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        recyclerViewAdapterProvider);
  }

  @Override
  public void injectMembers(W2EditProfileFragment instance) {
    // The presenter is set first; the fragment relies on it being present once buildObjectGraph
    // returns in onCreateView.
    MvpFragment_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(
        instance, exceptionLoggerProvider.get());
    injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
  }

  /**
   * Static, so the adapter can be set on an instance without building this injector.
   */
  public static void injectMRecyclerViewAdapter(
      W2EditProfileFragment instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }
}
