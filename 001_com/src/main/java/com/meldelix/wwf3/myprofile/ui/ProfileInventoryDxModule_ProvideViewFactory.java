/*
 * Dagger factory exposing the fragment held by the module, read straight from its field.
 * proxyProvideView returns the same field without the null check.
 */
package com.meldelix.wwf3.myprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileInventoryDxModule_ProvideViewFactory implements Factory<ProfileInventoryFragment> {
  private final ProfileInventoryDxModule module;

  public ProfileInventoryDxModule_ProvideViewFactory(ProfileInventoryDxModule module) {  
    this.module = module;
  }

  @Override
  public ProfileInventoryFragment get() {  
    // Throws a NullPointerException if the module was constructed with a null fragment.
    return Preconditions.checkNotNull(module.fragment, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileInventoryFragment> create(ProfileInventoryDxModule module) {  
    return new ProfileInventoryDxModule_ProvideViewFactory(module);
  }

  /** Returns {@link ProfileInventoryDxModule#fragment}. */
  public static ProfileInventoryFragment proxyProvideView(ProfileInventoryDxModule instance) {
    return instance.fragment;
  }
}
