/*
 * Dagger factory that hands out the host activity through the module's provideActivity.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileInventoryDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final ProfileInventoryDxModule module;

  public ProfileInventoryDxModule_ProvideActivityFactory(ProfileInventoryDxModule module) {  
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {  
    // If the fragment is detached, getActivity() is null and this throws a NullPointerException.
    // An activity of another type fails earlier with a ClassCastException inside the module.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(ProfileInventoryDxModule module) {  
    return new ProfileInventoryDxModule_ProvideActivityFactory(module);
  }
}
