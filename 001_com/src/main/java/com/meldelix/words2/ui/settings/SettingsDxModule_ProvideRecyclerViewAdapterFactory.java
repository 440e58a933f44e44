package com.meldelix.words2.ui.settings;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDxModule_ProvideRecyclerViewAdapterFactory
        implements Factory<RecyclerViewAdapter> {
  private final SettingsDxModule module;

  public SettingsDxModule_ProvideRecyclerViewAdapterFactory(SettingsDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call asks the module again; a null result throws NullPointerException.
   */
  @Override
  public RecyclerViewAdapter get() {
    return Preconditions.checkNotNull(
        module.provideRecyclerViewAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(SettingsDxModule module) {
    return new SettingsDxModule_ProvideRecyclerViewAdapterFactory(module);
  }
}
