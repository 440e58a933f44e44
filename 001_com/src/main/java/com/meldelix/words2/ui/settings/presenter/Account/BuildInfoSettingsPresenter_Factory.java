/*
 * Creates BuildInfoSettingsPresenter objects for Dagger. Each get() takes a fresh value from each
 * of the three providers, passes them to the constructor, and runs the members injector on the new
 * object before returning it. The static create method wires the providers into a new factory, and
 * the constructor only stores them.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.navigators.AdminPreferenceNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BuildInfoSettingsPresenter_Factory implements Factory<BuildInfoSettingsPresenter> {
  private final MembersInjector<BuildInfoSettingsPresenter> membersInjector;

  private final Provider<AdminPreferenceNavigator> adminPreferenceNavigatorProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  public BuildInfoSettingsPresenter_Factory(
      MembersInjector<BuildInfoSettingsPresenter> membersInjector,
      Provider<AdminPreferenceNavigator> adminPreferenceNavigatorProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<IFeatureManager> featureManagerProvider) {
    // These asserts reject null arguments only when Java assertions are enabled; with assertions
    // off a null is stored and throws a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert adminPreferenceNavigatorProvider != null;
    this.adminPreferenceNavigatorProvider = adminPreferenceNavigatorProvider;
    assert words2ApplicationProvider != null;
    this.words2ApplicationProvider = words2ApplicationProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public BuildInfoSettingsPresenter get() {
    // Arguments are passed as navigator, application, then feature manager, which must match the
    // presenter's constructor signature.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BuildInfoSettingsPresenter(
            adminPreferenceNavigatorProvider.get(),
            words2ApplicationProvider.get(),
            featureManagerProvider.get()));
  }

  /**
   * Returns the Factory interface type, so callers depend only on get().
   */
  public static Factory<BuildInfoSettingsPresenter> create(
      MembersInjector<BuildInfoSettingsPresenter> membersInjector,
      Provider<AdminPreferenceNavigator> adminPreferenceNavigatorProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<IFeatureManager> featureManagerProvider) {
    return new BuildInfoSettingsPresenter_Factory(
        membersInjector,
        adminPreferenceNavigatorProvider,
        words2ApplicationProvider,
        featureManagerProvider);
  }
}
