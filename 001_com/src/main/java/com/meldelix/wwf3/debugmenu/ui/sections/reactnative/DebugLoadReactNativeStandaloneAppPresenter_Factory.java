/*
 * Supplies DebugLoadReactNativeStandaloneAppPresenter instances to Dagger in two ways: an instance
 * form that pulls the navigator from a stored Provider on every get call, and a static form that
 * takes a navigator the caller already has.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.reactnative;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugLoadReactNativeStandaloneAppPresenter_Factory implements Factory<DebugLoadReactNativeStandaloneAppPresenter> {
  /**
   * Kept for the factory's whole lifetime and queried only inside get, never when the factory is
   * built.
   */
  private final Provider<DebugReactNativeStandaloneAppNavigator> navigatorProvider;

  public DebugLoadReactNativeStandaloneAppPresenter_Factory(Provider<DebugReactNativeStandaloneAppNavigator> navigatorProvider) {  
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final DebugLoadReactNativeStandaloneAppPresenter get() {  
    // Each call constructs a fresh presenter, and that constructor sets the button text
    // immediately.
    return new DebugLoadReactNativeStandaloneAppPresenter(navigatorProvider.get());
  }

  public static Factory<DebugLoadReactNativeStandaloneAppPresenter> create(Provider<DebugReactNativeStandaloneAppNavigator> navigatorProvider) {  
    return new DebugLoadReactNativeStandaloneAppPresenter_Factory(navigatorProvider);
  }

  /** Proxies {@link DebugLoadReactNativeStandaloneAppPresenter#DebugLoadReactNativeStandaloneAppPresenter} constructor. */
  public static DebugLoadReactNativeStandaloneAppPresenter newDebugLoadReactNativeStandaloneAppPresenter(DebugReactNativeStandaloneAppNavigator navigator) {  
    // No Provider is involved here; the navigator goes to the constructor exactly as passed.
    return new DebugLoadReactNativeStandaloneAppPresenter(navigator);
  }
}
