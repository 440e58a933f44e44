/*
 * Dagger factory that produces DebugMenuTableOfContentsCellPresenterFactory instances. Every
 * construction path passes along the navigator provider itself, not a resolved navigator.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuTableOfContentsCellPresenterFactory_Factory implements Factory<DebugMenuTableOfContentsCellPresenterFactory> {
  public final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugMenuTableOfContentsCellPresenterFactory_Factory(
      Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugMenuTableOfContentsCellPresenterFactory get() {
    // Each get returns a new factory, but all of them share the same navigator provider, so the
    // navigator is resolved only later, when a cell is created.
    return provideInstance(navigatorProvider);
  }

  public static DebugMenuTableOfContentsCellPresenterFactory_Factory create(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugMenuTableOfContentsCellPresenterFactory_Factory(navigatorProvider);
  }

  public static DebugMenuTableOfContentsCellPresenterFactory newDebugMenuTableOfContentsCellPresenterFactory(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugMenuTableOfContentsCellPresenterFactory(navigatorProvider);
  }

  public static DebugMenuTableOfContentsCellPresenterFactory provideInstance(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugMenuTableOfContentsCellPresenterFactory(navigatorProvider);
  }
}
