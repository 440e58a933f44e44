/*
 * Builds DebugAppTrackingPresenter objects for dependency injection. The navigator Provider is
 * read on every get() call, so each call returns a new presenter rather than a shared one.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAppTrackingPresenter_Factory implements Factory<DebugAppTrackingPresenter> {
  /**
   * Kept and read again on each get(); this factory stores no navigator itself.
   */
  public final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugAppTrackingPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugAppTrackingPresenter get() {
    return provideInstance(navigatorProvider);
  }

  public static DebugAppTrackingPresenter provideInstance(
      Provider<DebugMenuNavigator> navigatorProvider) {
    // The navigator is taken once, when the presenter is built, and the presenter keeps that
    // object.
    return new DebugAppTrackingPresenter(navigatorProvider.get());
  }

  public static DebugAppTrackingPresenter_Factory create(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugAppTrackingPresenter_Factory(navigatorProvider);
  }

  /**
   * Builds from a navigator the caller already holds and skips the Provider.
   */
  public static DebugAppTrackingPresenter newDebugAppTrackingPresenter(
      DebugMenuNavigator navigator) {
    return new DebugAppTrackingPresenter(navigator);
  }
}
