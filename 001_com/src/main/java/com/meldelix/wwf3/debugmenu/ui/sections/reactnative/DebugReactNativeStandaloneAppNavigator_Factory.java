/*
 * Dagger factory that builds DebugReactNativeStandaloneAppNavigator from a Words2UXBaseActivity,
 * which is either resolved through the stored Provider on each get call or passed straight to the
 * static proxy.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.reactnative;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugReactNativeStandaloneAppNavigator_Factory implements Factory<DebugReactNativeStandaloneAppNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugReactNativeStandaloneAppNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  @Override
  public final DebugReactNativeStandaloneAppNavigator get() {  
    // The activity is resolved when get runs, not when the factory is built, so each navigator
    // binds to whatever activity the Provider yields at that moment.
    return new DebugReactNativeStandaloneAppNavigator(activityProvider.get());
  }

  public static Factory<DebugReactNativeStandaloneAppNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {  
    return new DebugReactNativeStandaloneAppNavigator_Factory(activityProvider);
  }

  /** Proxies {@link DebugReactNativeStandaloneAppNavigator#DebugReactNativeStandaloneAppNavigator} constructor. */
  public static DebugReactNativeStandaloneAppNavigator newDebugReactNativeStandaloneAppNavigator(Words2UXBaseActivity puzzleActivity) {  
    return new DebugReactNativeStandaloneAppNavigator(puzzleActivity);
  }
}
