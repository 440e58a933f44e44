/*
 * Dagger factory for CustomTilesSettingsPresenter that holds one provider per constructor argument
 * and builds a new presenter from them on every get call. create wraps a set of providers in this
 * factory, while newCustomTilesSettingsPresenter builds a presenter from ready instances. Being
 * public, both let code outside this package build the presenter despite its package-private
 * constructor.
 */
package com.meldelix.wwf3.customtile.ui;

import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.GetCustomTilesGlobalToggleUseCase;
import com.meldelix.wwf3.customtile.domain.SetCustomTilesGlobalToggleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTilesSettingsPresenter_Factory implements Factory<CustomTilesSettingsPresenter> {
  private final Provider<GetCustomTilesGlobalToggleUseCase> getToggleUseCaseProvider;

  private final Provider<SetCustomTilesGlobalToggleUseCase> setToggleUseCaseProvider;

  private final Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider;

  public CustomTilesSettingsPresenter_Factory(
      Provider<GetCustomTilesGlobalToggleUseCase> getToggleUseCaseProvider, 
      Provider<SetCustomTilesGlobalToggleUseCase> setToggleUseCaseProvider, 
      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider) {
    this.getToggleUseCaseProvider = getToggleUseCaseProvider;
    this.setToggleUseCaseProvider = setToggleUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public CustomTilesSettingsPresenter get() {
    // Providers are resolved at this point, so whether two presenters share a use case or helper
    // instance depends on how each provider is scoped.
    return new CustomTilesSettingsPresenter(
        getToggleUseCaseProvider.get(), setToggleUseCaseProvider.get(), taxonomyHelperProvider.get());
  }

  public static Factory<CustomTilesSettingsPresenter> create(
      Provider<GetCustomTilesGlobalToggleUseCase> getToggleUseCaseProvider, 
      Provider<SetCustomTilesGlobalToggleUseCase> setToggleUseCaseProvider, 
      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider) {
    return new CustomTilesSettingsPresenter_Factory(getToggleUseCaseProvider, setToggleUseCaseProvider, taxonomyHelperProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller chooses every instance the presenter receives.
   */
  public static CustomTilesSettingsPresenter newCustomTilesSettingsPresenter(GetCustomTilesGlobalToggleUseCase getToggleUseCase, SetCustomTilesGlobalToggleUseCase setToggleUseCase, CustomTileTaxonomyHelper taxonomyHelper) {
    return new CustomTilesSettingsPresenter(getToggleUseCase, setToggleUseCase, taxonomyHelper);
  }
}
