/*
 * Exposes the module's span size as an Integer binding. It calls
 * ProfileViewDxModule.provideSpanSize with no inputs on every get and throws a
 * NullPointerException if the module returns null.
 */
package com.meldelix.words2.ui.main.myprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final ProfileViewDxModule module;
  public ProfileViewDxModule_ProvideSpanSizeFactory(ProfileViewDxModule module) 
  {  assert module != null;
    this.module = module;
  }

  @Override
  public final Integer get() {  
      return Preconditions.checkNotNull(
          module.provideSpanSize(), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ProfileViewDxModule module) {    return new ProfileViewDxModule_ProvideSpanSizeFactory(module);
  }
}
