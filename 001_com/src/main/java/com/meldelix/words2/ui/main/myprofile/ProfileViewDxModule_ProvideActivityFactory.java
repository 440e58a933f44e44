/*
 * Dagger factory that serves the module's provideActivity result. get calls it on every request
 * and throws a NullPointerException carrying the fixed message if it returns null. create only
 * wraps the module.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final ProfileViewDxModule module;

  public ProfileViewDxModule_ProvideActivityFactory(ProfileViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(ProfileViewDxModule module) {
    return new ProfileViewDxModule_ProvideActivityFactory(module);
  }
}
