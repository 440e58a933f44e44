/*
 * Supplies BuildInfoSettingsPresenter objects for Dagger from three providers: the admin
 * preference navigator, the application and the feature manager. The constructor and create only
 * keep the providers until get is called.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.eastereggs.ui.AdminPreferenceNavigator;
import com.meldelix.wwf3.features.domain.IFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildInfoSettingsPresenter_Factory implements Factory<BuildInfoSettingsPresenter> {
  private final Provider<AdminPreferenceNavigator> adminPreferenceNavigatorProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  public BuildInfoSettingsPresenter_Factory(Provider<AdminPreferenceNavigator> adminPreferenceNavigatorProvider, Provider<Words2Application> applicationProvider, Provider<IFeatureManager> featureManagerProvider) {
    this.adminPreferenceNavigatorProvider = adminPreferenceNavigatorProvider;
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public BuildInfoSettingsPresenter get() {
    // Each call builds a new presenter, with its arguments in the presenter constructor's order.
    // Whether the application and feature manager are shared between presenters depends on the
    // providers' scopes.
    return new BuildInfoSettingsPresenter(adminPreferenceNavigatorProvider.get(), applicationProvider.get(), featureManagerProvider.get());
  }

  public static Factory<BuildInfoSettingsPresenter> create(Provider<AdminPreferenceNavigator> adminPreferenceNavigatorProvider, Provider<Words2Application> applicationProvider, Provider<IFeatureManager> featureManagerProvider) {
    return new BuildInfoSettingsPresenter_Factory(adminPreferenceNavigatorProvider, applicationProvider, featureManagerProvider);
  }
}
