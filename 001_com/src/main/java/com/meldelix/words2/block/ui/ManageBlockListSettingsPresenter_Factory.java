/*
 * Dagger factory that builds ManageBlockListSettingsPresenter from a navigator provider and a
 * taxonomy-helper provider.
 */
package com.meldelix.words2.block.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageBlockListSettingsPresenter_Factory implements Factory<ManageBlockListSettingsPresenter> {
  /**
   * Providers are stored instead of instances, so nothing is built until get is called.
   */
  private final Provider<BlockListViewNavigator> navigatorProvider;
  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  public ManageBlockListSettingsPresenter_Factory(
      Provider<BlockListViewNavigator> navigatorProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {  
    this.navigatorProvider = navigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public ManageBlockListSettingsPresenter get() {    return new ManageBlockListSettingsPresenter(navigatorProvider.get(), taxonomyHelperProvider.get());  }

  /**
   * Static entry used to wire the factory; it only stores the providers, and creation happens in
   * get.
   */
  public static Factory<ManageBlockListSettingsPresenter> create(
      Provider<BlockListViewNavigator> navigatorProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {  
    return new ManageBlockListSettingsPresenter_Factory(navigatorProvider, taxonomyHelperProvider);
  }
}
