/*
 * Supplies the module's package id string for injection and rejects null; the static proxy returns
 * the field unchecked.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectMysteryBoxModule_ProvidePackageIdFactory implements Factory<String> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvidePackageIdFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // An empty id passes this check; only null throws, as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.packageId, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvidePackageIdFactory(module);
  }

  public static String proxyProvidePackageId(CollectMysteryBoxModule instance) {
    return instance.packageId;
  }
}
