/*
 * Dagger factory that builds DebugGdprBlockedDialogPresenter objects. get() takes a navigator from
 * the stored provider and passes it to the presenter constructor. The static helpers either wrap a
 * provider in a new factory or build the presenter from a navigator the caller already has.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words2.gdpr.ui.GdprBlockedDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGdprBlockedDialogPresenter_Factory implements Factory<DebugGdprBlockedDialogPresenter> {
  public final Provider<GdprBlockedDialogNavigator> gdprBlockedDialogNavigatorProvider;

  public DebugGdprBlockedDialogPresenter_Factory(
      Provider<GdprBlockedDialogNavigator> gdprBlockedDialogNavigatorProvider) {
    this.gdprBlockedDialogNavigatorProvider = gdprBlockedDialogNavigatorProvider;
  }

  @Override
  public DebugGdprBlockedDialogPresenter get() {
    // Each call asks the provider again and returns a new presenter; whether the navigator itself
    // is shared depends on how that provider is scoped.
    return provideInstance(gdprBlockedDialogNavigatorProvider);
  }

  public static DebugGdprBlockedDialogPresenter provideInstance(
      Provider<GdprBlockedDialogNavigator> gdprBlockedDialogNavigatorProvider) {
    return new DebugGdprBlockedDialogPresenter(gdprBlockedDialogNavigatorProvider.get());
  }

  /**
   * Only stores the provider; nothing is fetched from it until get() runs on the returned factory.
   */
  public static DebugGdprBlockedDialogPresenter_Factory create(
      Provider<GdprBlockedDialogNavigator> gdprBlockedDialogNavigatorProvider) {
    return new DebugGdprBlockedDialogPresenter_Factory(gdprBlockedDialogNavigatorProvider);
  }

  public static DebugGdprBlockedDialogPresenter newDebugGdprBlockedDialogPresenter(
      GdprBlockedDialogNavigator gdprBlockedDialogNavigator) {
    return new DebugGdprBlockedDialogPresenter(gdprBlockedDialogNavigator);
  }
}
