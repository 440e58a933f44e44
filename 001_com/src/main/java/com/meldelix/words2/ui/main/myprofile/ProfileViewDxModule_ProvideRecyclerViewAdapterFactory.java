package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory exposing the module's RecyclerViewAdapter.
 */
public final class ProfileViewDxModule_ProvideRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final ProfileViewDxModule module;
  public ProfileViewDxModule_ProvideRecyclerViewAdapterFactory(ProfileViewDxModule module) 
  {  assert module != null;
    this.module = module;
  }

  @Override
  public final RecyclerViewAdapter get() {  
      // Each get() calls the module again; a null adapter throws instead of being injected.
      return Preconditions.checkNotNull(
          module.provideRecyclerViewAdapter(), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(ProfileViewDxModule module) {    return new ProfileViewDxModule_ProvideRecyclerViewAdapterFactory(module);
  }
}
