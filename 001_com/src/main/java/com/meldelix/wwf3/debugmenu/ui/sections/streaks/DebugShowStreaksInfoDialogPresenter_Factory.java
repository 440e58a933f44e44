/*
 * Dagger factory that builds a DebugShowStreaksInfoDialogPresenter by taking a
 * StreaksInfoDialogNavigator from the provider it holds.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.ui.StreaksInfoDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowStreaksInfoDialogPresenter_Factory implements Factory<DebugShowStreaksInfoDialogPresenter> {
  private final Provider<StreaksInfoDialogNavigator> navigatorProvider;

  public DebugShowStreaksInfoDialogPresenter_Factory(
      Provider<StreaksInfoDialogNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugShowStreaksInfoDialogPresenter get() {
    // Each call asks the provider again and constructs a new presenter. This factory caches
    // nothing, so whether the navigator is shared depends on how its provider is scoped.
    return new DebugShowStreaksInfoDialogPresenter(navigatorProvider.get());
  }

  public static Factory<DebugShowStreaksInfoDialogPresenter> create(
      Provider<StreaksInfoDialogNavigator> navigatorProvider) {
    return new DebugShowStreaksInfoDialogPresenter_Factory(navigatorProvider);
  }
}
