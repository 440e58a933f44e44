/*
 * Dagger factory for DebugExperimentDetailsPresenter that resolves both the navigator and the page
 * data string from providers on every get() call, each call producing a new presenter. Unlike
 * DebugExperimentDetailsPresenterFactory, it makes no null checks and takes the page data from a
 * String provider rather than from the caller.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugExperimentDetailsPresenter_Factory implements Factory<DebugExperimentDetailsPresenter> {
  public final Provider<DebugMenuNavigator> navigatorProvider;

  public final Provider<String> pageDataProvider;

  public DebugExperimentDetailsPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider,
      Provider<String> pageDataProvider) {
    this.navigatorProvider = navigatorProvider;
    this.pageDataProvider = pageDataProvider;
  }

  @Override
  public DebugExperimentDetailsPresenter get() {
    return provideInstance(navigatorProvider, pageDataProvider);
  }

  public static DebugExperimentDetailsPresenter_Factory create(
      Provider<DebugMenuNavigator> navigatorProvider, Provider<String> pageDataProvider) {
    return new DebugExperimentDetailsPresenter_Factory(navigatorProvider, pageDataProvider);
  }

  public static DebugExperimentDetailsPresenter provideInstance(
      Provider<DebugMenuNavigator> navigatorProvider, Provider<String> pageDataProvider) {
    // Both providers are read anew on each call, so two get() calls can yield presenters bound to
    // different navigators or page strings if the providers return different values.
    return new DebugExperimentDetailsPresenter(navigatorProvider.get(), pageDataProvider.get());
  }

  public static DebugExperimentDetailsPresenter newDebugExperimentDetailsPresenter(
      DebugMenuNavigator navigator, String pageData) {
    return new DebugExperimentDetailsPresenter(navigator, pageData);
  }
}
