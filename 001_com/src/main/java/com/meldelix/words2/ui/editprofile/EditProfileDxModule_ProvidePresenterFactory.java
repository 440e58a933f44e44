/*
 * Generated Dagger factory for the presenter binding: get asks the provider for a
 * W2EditProfileFragmentPresenter and passes it through the module's providePresenter. The factory
 * itself caches nothing; whether one presenter is shared depends on the scoped wrapper the
 * component places around it.
 */
package com.meldelix.words2.ui.editprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileDxModule_ProvidePresenterFactory implements Factory<EditProfileFragmentPresenter> {
  private final EditProfileDxModule module;

  private final Provider<W2EditProfileFragmentPresenter> presenterProvider;

  public EditProfileDxModule_ProvidePresenterFactory(EditProfileDxModule module, Provider<W2EditProfileFragmentPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditProfileFragmentPresenter get() {
    // The provider runs first, so the presenter's own dependencies are built before the module
    // method sees it; a null result throws.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditProfileFragmentPresenter> create(EditProfileDxModule module, Provider<W2EditProfileFragmentPresenter> presenterProvider) {
    return new EditProfileDxModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
