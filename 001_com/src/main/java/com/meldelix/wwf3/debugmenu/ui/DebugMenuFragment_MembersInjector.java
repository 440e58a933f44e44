/*
 * Dagger members injector for DebugMenuFragment. It fills the presenter, view lifecycle relay and
 * exception logger through MvpFragment_MembersInjector, then sets the fragment's own adapter
 * field. Each injectMembers call pulls a value from every provider, so each provider's scope
 * decides whether instances are shared.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMenuFragment_MembersInjector implements MembersInjector<DebugMenuFragment> {
  public final Provider<DebugMenuPresenter> presenterProvider;
  public final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  public final Provider<ExceptionLogger> exceptionLoggerProvider;
  public final Provider<RecyclerViewAdapter> adapterProvider;

  public DebugMenuFragment_MembersInjector(
      Provider<DebugMenuPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DebugMenuFragment> create(
      Provider<DebugMenuPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new DebugMenuFragment_MembersInjector(
        presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DebugMenuFragment instance) {
    // DebugMenuFragment.onCreateView relies on this line having run, since it writes sectionType,
    // pageType and pageData onto the injected presenter right after injection.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMRecyclerViewAdapter(instance, adapterProvider.get());
  }

  public static void injectMRecyclerViewAdapter(
      DebugMenuFragment instance, RecyclerViewAdapter mRecyclerViewAdapter) {
    // Writes the public field directly. DebugMenuFragment.setPresenters checks this field for
    // null, so injection must happen before presenters are pushed, or they are dropped.
    instance.adapter = mRecyclerViewAdapter;
  }
}
