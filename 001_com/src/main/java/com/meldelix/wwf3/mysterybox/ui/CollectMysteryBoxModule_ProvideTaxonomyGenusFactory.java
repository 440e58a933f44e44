/*
 * Supplies the module's taxonomy genus for injection; it may be null, so neither get() nor the
 * static proxy checks it.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class CollectMysteryBoxModule_ProvideTaxonomyGenusFactory implements Factory<String> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideTaxonomyGenusFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public String get() {
    // The presenter passes this value unchanged, null included, to each taxonomy tracking call it
    // makes.
    return module.taxonomyGenus;
  }

  public static Factory<String> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideTaxonomyGenusFactory(module);
  }

  @Nullable
  public static String proxyProvideTaxonomyGenus(CollectMysteryBoxModule instance) {
    return instance.taxonomyGenus;
  }
}
