/*
 * Hands out the module's activity on each get() by calling ProfileViewDxModule.provideActivity. It
 * throws with the given message if that method returns null.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final ProfileViewDxModule module;

  public ProfileViewDxModule_ProvideActivityFactory(ProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(ProfileViewDxModule module) {
    return new ProfileViewDxModule_ProvideActivityFactory(module);
  }
}
