/*
 * Generated Dagger factory that returns the view stored in the module, throwing if that view is
 * null.
 */
package com.meldelix.words2.ui.editprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileDxModule_ProvideViewFactory implements Factory<EditProfileFragmentView> {
  private final EditProfileDxModule module;

  public EditProfileDxModule_ProvideViewFactory(EditProfileDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditProfileFragmentView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditProfileFragmentView> create(EditProfileDxModule module) {
    return new EditProfileDxModule_ProvideViewFactory(module);
  }
}
