/*
 * Builds DebugGamelistConfigPresenter objects for dependency injection. The navigator is drawn
 * from its Provider on every get(), so each call yields a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGamelistConfigPresenter_Factory implements Factory<DebugGamelistConfigPresenter> {
  /**
   * Read on every get(); the factory keeps no navigator of its own.
   */
  public final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugGamelistConfigPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugGamelistConfigPresenter get() {
    return provideInstance(navigatorProvider);
  }

  public static DebugGamelistConfigPresenter provideInstance(
      Provider<DebugMenuNavigator> navigatorProvider) {
    // The navigator is fetched now, when the presenter is built, and the presenter keeps it.
    return new DebugGamelistConfigPresenter(navigatorProvider.get());
  }

  public static DebugGamelistConfigPresenter_Factory create(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugGamelistConfigPresenter_Factory(navigatorProvider);
  }

  /**
   * Builds from a navigator the caller already holds, without going through the Provider.
   */
  public static DebugGamelistConfigPresenter newDebugGamelistConfigPresenter(
      DebugMenuNavigator navigator) {
    return new DebugGamelistConfigPresenter(navigator);
  }
}
