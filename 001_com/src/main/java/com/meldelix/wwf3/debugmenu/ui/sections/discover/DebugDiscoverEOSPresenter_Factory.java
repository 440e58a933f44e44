/*
 * Dagger factory for DebugDiscoverEOSPresenter. Each get() pulls a navigator from the provider and
 * builds a new presenter. The static create() only wraps the provider, so no navigator is
 * requested until the first get().
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDiscoverEOSPresenter_Factory
    implements Factory<DebugDiscoverEOSPresenter> {
  /**
   * Queried on every get(), so whether presenters share one navigator depends on how this provider
   * is scoped.
   */
  private final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugDiscoverEOSPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugDiscoverEOSPresenter get() {
    return new DebugDiscoverEOSPresenter(navigatorProvider.get());
  }

  public static Factory<DebugDiscoverEOSPresenter> create(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugDiscoverEOSPresenter_Factory(navigatorProvider);
  }
}
