/*
 * Lets Dagger construct DebugExperimentDetailsPresenterFactory. The built factory receives the
 * navigator Provider itself rather than a resolved navigator, so resolution is put off until each
 * create call on it; get() and the static helpers all end in the same constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugExperimentDetailsPresenterFactory_Factory implements Factory<DebugExperimentDetailsPresenterFactory> {
  public final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugExperimentDetailsPresenterFactory_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugExperimentDetailsPresenterFactory get() {
    return provideInstance(navigatorProvider);
  }

  public static DebugExperimentDetailsPresenterFactory_Factory create(Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugExperimentDetailsPresenterFactory_Factory(navigatorProvider);
  }

  public static DebugExperimentDetailsPresenterFactory provideInstance(Provider<DebugMenuNavigator> navigatorProvider) {
    // Passing the provider instead of navigatorProvider.get() means no navigator is obtained until
    // a presenter is actually created.
    return new DebugExperimentDetailsPresenterFactory(navigatorProvider);
  }

  public static DebugExperimentDetailsPresenterFactory newDebugExperimentDetailsPresenterFactory(
      Provider<DebugMenuNavigator> navigator) {
    return new DebugExperimentDetailsPresenterFactory(navigator);
  }
}
