/*
 * Supplies W3BuildInfoSettingsPresenter objects from four Providers: an admin-preference
 * navigator, the application, a feature manager and a debug-menu navigator. get resolves all four
 * on each call and passes them in constructor order. create wraps the Providers into a factory,
 * while newW3BuildInfoSettingsPresenter builds a presenter straight from values the caller already
 * holds.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.eastereggs.ui.AdminPreferenceNavigator;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3BuildInfoSettingsPresenter_Factory implements Factory<W3BuildInfoSettingsPresenter> {
  private final Provider<AdminPreferenceNavigator> adminPreferenceNavigatorProvider;
  private final Provider<Words2Application> applicationProvider;
  /**
   * The constructor passes this one feature manager both to the parent class and to the
   * presenter's own easter-egg check, so both use the same instance.
   */
  private final Provider<IFeatureManager> featureManagerProvider;
  private final Provider<DebugMenuNavigator> debugMenuNavigatorProvider;

  public W3BuildInfoSettingsPresenter_Factory(
      Provider<AdminPreferenceNavigator> adminPreferenceNavigatorProvider,
      Provider<Words2Application> applicationProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<DebugMenuNavigator> debugMenuNavigatorProvider) {
    this.adminPreferenceNavigatorProvider = adminPreferenceNavigatorProvider;
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.debugMenuNavigatorProvider = debugMenuNavigatorProvider;
  }

  @Override
  public W3BuildInfoSettingsPresenter get() {
    // Each call resolves all four Providers anew, so the presenter gets whatever each Provider
    // hands out at that moment.
    return new W3BuildInfoSettingsPresenter(
        adminPreferenceNavigatorProvider.get(), 
        applicationProvider.get(), 
        featureManagerProvider.get(), 
        debugMenuNavigatorProvider.get());
  }

  public static Factory<W3BuildInfoSettingsPresenter> create(
      Provider<AdminPreferenceNavigator> adminPreferenceNavigatorProvider,
      Provider<Words2Application> applicationProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<DebugMenuNavigator> debugMenuNavigatorProvider) {
    return new W3BuildInfoSettingsPresenter_Factory(
        adminPreferenceNavigatorProvider, 
        applicationProvider, 
        featureManagerProvider, 
        debugMenuNavigatorProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the presenter without Providers. It
   * can reach the package-private constructor because it lives in the same package.
   */
  public static W3BuildInfoSettingsPresenter newW3BuildInfoSettingsPresenter(
      AdminPreferenceNavigator adminPreferenceNavigator,
      Words2Application application,
      IFeatureManager featureManager,
      DebugMenuNavigator debugMenuNavigator) {
    return new W3BuildInfoSettingsPresenter(
        adminPreferenceNavigator,
        application,
        featureManager,
        debugMenuNavigator);
  }
}
