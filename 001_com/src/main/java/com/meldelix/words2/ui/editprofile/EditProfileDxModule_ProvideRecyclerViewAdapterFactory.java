/*
 * Generated Dagger factory for the list adapter binding, delegating each get to the module's
 * provideRecyclerViewAdapter.
 */
package com.meldelix.words2.ui.editprofile;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileDxModule_ProvideRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final EditProfileDxModule module;

  public EditProfileDxModule_ProvideRecyclerViewAdapterFactory(EditProfileDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RecyclerViewAdapter get() {
    // Each call here makes a new adapter; sharing one comes only from the component's scoping
    // around this factory.
    return Preconditions.checkNotNull(module.provideRecyclerViewAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(EditProfileDxModule module) {
    return new EditProfileDxModule_ProvideRecyclerViewAdapterFactory(module);
  }
}
