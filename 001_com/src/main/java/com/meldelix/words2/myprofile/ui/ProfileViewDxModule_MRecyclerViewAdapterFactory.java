/*
 * Serves the main recycler adapter binding. Each get() fetches an adapter from the provider,
 * passes it through the module's mRecyclerViewAdapter method and returns the result. The module
 * type is the one imported from the ui.main.myprofile package.
 */
package com.meldelix.words2.myprofile.ui;


import com.meldelix.words2.ui.main.myprofile.ProfileViewDxModule;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileViewDxModule_MRecyclerViewAdapterFactory
        implements Factory<RecyclerViewAdapter> {
  private final ProfileViewDxModule module;
  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  public ProfileViewDxModule_MRecyclerViewAdapterFactory(ProfileViewDxModule module, Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    this.module = module;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // Preconditions.checkNotNull throws with the given message if the module method returns null.
    return Preconditions.checkNotNull(module.mRecyclerViewAdapter(recyclerViewAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(ProfileViewDxModule module, Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new ProfileViewDxModule_MRecyclerViewAdapterFactory(module, recyclerViewAdapterProvider);
  }
}
