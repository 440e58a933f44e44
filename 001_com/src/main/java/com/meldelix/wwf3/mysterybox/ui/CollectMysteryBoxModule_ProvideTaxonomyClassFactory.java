/*
 * Supplies the module's taxonomy class for injection; it may be null, so neither get() nor the
 * static proxy checks it.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class CollectMysteryBoxModule_ProvideTaxonomyClassFactory implements Factory<String> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideTaxonomyClassFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public String get() {
    // The presenter passes this value unchanged, null included, to each taxonomy tracking call it
    // makes.
    return module.taxonomyClass;
  }

  public static Factory<String> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideTaxonomyClassFactory(module);
  }

  @Nullable
  public static String proxyProvideTaxonomyClass(CollectMysteryBoxModule instance) {
    return instance.taxonomyClass;
  }
}
