/*
 * Dagger factory that returns the module's named tile set span as an Integer, calling
 * providProfileTilesetSpan again on every get().
 */
package com.meldelix.wwf3.myprofile.ui;

import dagger.internal.Factory;

public final class ProfileInventoryDxModule_ProvidProfileTilesetSpanFactory implements Factory<Integer> {
  private final ProfileInventoryDxModule module;

  public ProfileInventoryDxModule_ProvidProfileTilesetSpanFactory(ProfileInventoryDxModule module) {  
    this.module = module;
  }

  @Override
  public Integer get() {  
    // The int result is autoboxed, so it can never be null and needs no null check.
    return module.providProfileTilesetSpan();
  }

  public static Factory<Integer> create(ProfileInventoryDxModule module) {  
    return new ProfileInventoryDxModule_ProvidProfileTilesetSpanFactory(module);
  }
}
