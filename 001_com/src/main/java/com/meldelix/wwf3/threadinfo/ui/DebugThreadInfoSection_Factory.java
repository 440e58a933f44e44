/*
 * Dagger factory for DebugThreadInfoSection that holds providers for the presenter factory and the
 * context. get delegates to provideInstance, which reads each provider once per call and
 * constructs a new section. newDebugThreadInfoSection builds one from values in hand, and create
 * only stores the providers. The context provider is expected to supply the application context
 * that the constructor's @Named qualifier asks for. This factory passes on whatever context the
 * provider gives.
 */
package com.meldelix.wwf3.threadinfo.ui;

import android.content.Context;

import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugThreadInfoSection_Factory implements Factory<DebugThreadInfoSection> {
  public final Provider<DebugMenuTextViewPresenterFactory> presenterFactoryProvider;

  public final Provider<Context> contextProvider;

  public DebugThreadInfoSection_Factory(
      Provider<DebugMenuTextViewPresenterFactory> presenterFactoryProvider,
      Provider<Context> contextProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DebugThreadInfoSection get() {
    // Each call returns a new section, so presenters built on one are not shared with the next.
    return provideInstance(presenterFactoryProvider, contextProvider);
  }

  public static DebugThreadInfoSection_Factory create(
      Provider<DebugMenuTextViewPresenterFactory> presenterFactoryProvider,
      Provider<Context> contextProvider) {
    return new DebugThreadInfoSection_Factory(presenterFactoryProvider, contextProvider);
  }

  public static DebugThreadInfoSection newDebugThreadInfoSection(
      DebugMenuTextViewPresenterFactory presenterFactory, Context context) {
    return new DebugThreadInfoSection(presenterFactory, context);
  }

  public static DebugThreadInfoSection provideInstance(
      Provider<DebugMenuTextViewPresenterFactory> presenterFactoryProvider,
      Provider<Context> contextProvider) {
    return new DebugThreadInfoSection(presenterFactoryProvider.get(), contextProvider.get());
  }
}
