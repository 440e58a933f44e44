/*
 * Dagger factory for DebugReactNativeSection: get resolves the presenter through the stored
 * Provider and wraps it in a new section, while the static proxy builds a section from a presenter
 * passed in directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.reactnative;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugReactNativeSection_Factory implements Factory<DebugReactNativeSection> {
  private final Provider<DebugLoadReactNativeStandaloneAppPresenter> presenterProvider;

  public DebugReactNativeSection_Factory(Provider<DebugLoadReactNativeStandaloneAppPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final DebugReactNativeSection get() {  
    // A new section is built on every call; whether the presenter inside it is shared between
    // sections depends on what the Provider returns.
    return new DebugReactNativeSection(presenterProvider.get());
  }

  public static Factory<DebugReactNativeSection> create(Provider<DebugLoadReactNativeStandaloneAppPresenter> presenterProvider) {  
    return new DebugReactNativeSection_Factory(presenterProvider);
  }

  /** Proxies {@link DebugReactNativeSection#DebugReactNativeSection} constructor. */
  public static DebugReactNativeSection newDebugReactNativeSection(DebugLoadReactNativeStandaloneAppPresenter presenter) {  
    return new DebugReactNativeSection(presenter);
  }
}
