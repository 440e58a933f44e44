/*
 * Dagger factory for DebugMenuTableOfContentsCellPresenter that resolves both the navigator and
 * the section from providers, whereas the AutoFactory-style factory takes the section from the
 * caller. provideInstance queries the navigator first and then the section, and it builds a new
 * presenter on every get.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuTableOfContentsCellPresenter_Factory implements Factory<DebugMenuTableOfContentsCellPresenter> {
  public final Provider<DebugMenuNavigator> navigatorProvider;

  /**
   * The presenter's constructor calls getSectionName() on this value at once, so a null section
   * fails during construction rather than on click.
   */
  public final Provider<DebugMenuSection> sectionProvider;

  public DebugMenuTableOfContentsCellPresenter_Factory(
      Provider<DebugMenuNavigator> navigatorProvider,
      Provider<DebugMenuSection> sectionProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sectionProvider = sectionProvider;
  }

  @Override
  public DebugMenuTableOfContentsCellPresenter get() {
    return provideInstance(navigatorProvider, sectionProvider);
  }

  public static DebugMenuTableOfContentsCellPresenter_Factory create(
      Provider<DebugMenuNavigator> navigatorProvider,
      Provider<DebugMenuSection> sectionProvider) {
    return new DebugMenuTableOfContentsCellPresenter_Factory(navigatorProvider, sectionProvider);
  }

  public static DebugMenuTableOfContentsCellPresenter newDebugMenuTableOfContentsCellPresenter(
      DebugMenuNavigator navigator, DebugMenuSection section) {
    return new DebugMenuTableOfContentsCellPresenter(navigator, section);
  }

  public static DebugMenuTableOfContentsCellPresenter provideInstance(
      Provider<DebugMenuNavigator> navigatorProvider,
      Provider<DebugMenuSection> sectionProvider) {
    return new DebugMenuTableOfContentsCellPresenter(navigatorProvider.get(), sectionProvider.get());
  }
}
