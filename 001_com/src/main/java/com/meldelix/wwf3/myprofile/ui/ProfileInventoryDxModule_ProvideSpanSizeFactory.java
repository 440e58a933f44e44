/*
 * Dagger factory that boxes the module's grid column count (6) as an Integer on each get(). The
 * members injector unboxes it into the fragment's spanSize field.
 */
package com.meldelix.wwf3.myprofile.ui;

import dagger.internal.Factory;

public final class ProfileInventoryDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final ProfileInventoryDxModule module;

  public ProfileInventoryDxModule_ProvideSpanSizeFactory(ProfileInventoryDxModule module) {  
    this.module = module;
  }

  @Override
  public Integer get() {  
    return module.provideSpanSize();
  }

  public static Factory<Integer> create(ProfileInventoryDxModule module) {  
    return new ProfileInventoryDxModule_ProvideSpanSizeFactory(module);
  }
}
