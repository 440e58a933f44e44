/*
 * Generated Dagger factory for the activity binding: get calls the module's provideActivity each
 * time and returns the result.
 */
package com.meldelix.words2.ui.editprofile;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final EditProfileDxModule module;

  public EditProfileDxModule_ProvideActivityFactory(EditProfileDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null activity, such as from a fragment that is not attached, throws here instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(EditProfileDxModule module) {
    return new EditProfileDxModule_ProvideActivityFactory(module);
  }
}
