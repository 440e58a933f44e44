/*
 * Dagger factory for DebugDiscoverUsersPresenter. The presenter's constructor is package-private,
 * so this factory is how it is built. get() asks the navigator provider once per call and returns
 * a new presenter. create() wraps a provider.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDiscoverUsersPresenter_Factory
    implements Factory<DebugDiscoverUsersPresenter> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugDiscoverUsersPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugDiscoverUsersPresenter get() {
    return new DebugDiscoverUsersPresenter(navigatorProvider.get());
  }

  public static Factory<DebugDiscoverUsersPresenter> create(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugDiscoverUsersPresenter_Factory(navigatorProvider);
  }

  /**
   * Builds the presenter directly from a navigator the caller holds, bypassing the provider.
   */
  public static DebugDiscoverUsersPresenter newDebugDiscoverUsersPresenter(
      DebugMenuNavigator debugMenuNavigator) {
    return new DebugDiscoverUsersPresenter(debugMenuNavigator);
  }
}
