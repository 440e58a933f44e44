/*
 * Dagger members injector for the GDPR data-request fragment. injectMembers fills the three fields
 * declared on the MVP base fragment through the base injector's static helpers, then sets the
 * fragment's own adapter field. Each provider is read once per injection call, so any new
 * instances come from the providers themselves.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdprRequestDataFragment_MembersInjector implements MembersInjector<GdprRequestDataFragment> {
  private final Provider<GdprRequestDataFragmentPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Supplies the adapter bound under the name qualifier that the fragment's field declares.
   */
  private final Provider<RecyclerViewAdapter> adapterProvider;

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

  public static MembersInjector<GdprRequestDataFragment> create(
      Provider<GdprRequestDataFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new GdprRequestDataFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(GdprRequestDataFragment instance) {
    // Base-class fields are filled first, then the subclass field, following the class hierarchy.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
  }

  /**
   * Public and static so a component can inject the field directly; it writes the package-visible
   * field with no null check.
   */
  public static void injectMAdapter(GdprRequestDataFragment instance,
      RecyclerViewAdapter mAdapter) {
    instance.adapter = mAdapter;
  }
}
