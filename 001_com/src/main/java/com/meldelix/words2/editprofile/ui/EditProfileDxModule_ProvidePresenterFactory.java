/*
 * Supplies EditProfileFragmentPresenter by fetching a W2EditProfileFragmentPresenter from its
 * provider and passing it through the module's providePresenter.
 */
package com.meldelix.words2.editprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileDxModule_ProvidePresenterFactory implements Factory<EditProfileFragmentPresenter> {
  private final EditProfileDxModule module;

  private final Provider<W2EditProfileFragmentPresenter> presenterProvider;

  public EditProfileDxModule_ProvidePresenterFactory(
      EditProfileDxModule module, Provider<W2EditProfileFragmentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditProfileFragmentPresenter get() {
    // The provider is asked for a value on each call. Any caching for the per-fragment scope is
    // not done here, and a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditProfileFragmentPresenter> create(
      EditProfileDxModule module, Provider<W2EditProfileFragmentPresenter> presenterProvider) {
    return new EditProfileDxModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
