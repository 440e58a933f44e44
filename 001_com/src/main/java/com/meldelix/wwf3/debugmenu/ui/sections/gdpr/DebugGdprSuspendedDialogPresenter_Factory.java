/*
 * Dagger factory for DebugGdprSuspendedDialogPresenter. get() fetches a
 * GdprSuspendedDialogNavigator from the stored provider and builds a new presenter around it.
 * create() wraps a provider, and newDebugGdprSuspendedDialogPresenter() takes a navigator that is
 * already built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGdprSuspendedDialogPresenter_Factory implements Factory<DebugGdprSuspendedDialogPresenter> {
  public final Provider<GdprSuspendedDialogNavigator> navigatorProvider;

  public DebugGdprSuspendedDialogPresenter_Factory(
      Provider<GdprSuspendedDialogNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugGdprSuspendedDialogPresenter get() {
    // A new presenter is made on every call; whether they share one navigator depends on the
    // provider's scope.
    return provideInstance(navigatorProvider);
  }

  public static DebugGdprSuspendedDialogPresenter provideInstance(
      Provider<GdprSuspendedDialogNavigator> navigatorProvider) {
    return new DebugGdprSuspendedDialogPresenter(navigatorProvider.get());
  }

  public static DebugGdprSuspendedDialogPresenter_Factory create(
      Provider<GdprSuspendedDialogNavigator> navigatorProvider) {
    // Only stores the provider; the navigator is not fetched until get() is called.
    return new DebugGdprSuspendedDialogPresenter_Factory(navigatorProvider);
  }

  public static DebugGdprSuspendedDialogPresenter newDebugGdprSuspendedDialogPresenter(
      GdprSuspendedDialogNavigator navigator) {
    // Bypasses providers entirely, so the caller chooses the navigator instance.
    return new DebugGdprSuspendedDialogPresenter(navigator);
  }
}
