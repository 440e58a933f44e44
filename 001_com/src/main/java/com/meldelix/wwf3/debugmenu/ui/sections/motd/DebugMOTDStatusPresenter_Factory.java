/*
 * Supplies status link presenters to the injector. Each get() asks the stored provider for a
 * navigator and builds a new presenter around it.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.motd;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMOTDStatusPresenter_Factory implements Factory<DebugMOTDStatusPresenter> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugMOTDStatusPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugMOTDStatusPresenter get() {
    // Whether presenters share one navigator depends on the provider's scope.
    return new DebugMOTDStatusPresenter(navigatorProvider.get());
  }

  /**
   * Static wrapper that stores the provider without building anything.
   */
  public static Factory<DebugMOTDStatusPresenter> create(Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugMOTDStatusPresenter_Factory(navigatorProvider);
  }
}
