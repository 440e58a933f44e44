/*
 * Supplies the module's stored fragment view on each get() call.
 */
package com.meldelix.words2.editprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileDxModule_ProvideViewFactory implements Factory<EditProfileFragmentView> {
  private final EditProfileDxModule module;

  public EditProfileDxModule_ProvideViewFactory(EditProfileDxModule module) {
    this.module = module;
  }

  @Override
  public EditProfileFragmentView get() {
    // Throws NullPointerException with this message when the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditProfileFragmentView> create(EditProfileDxModule module) {
    return new EditProfileDxModule_ProvideViewFactory(module);
  }
}
