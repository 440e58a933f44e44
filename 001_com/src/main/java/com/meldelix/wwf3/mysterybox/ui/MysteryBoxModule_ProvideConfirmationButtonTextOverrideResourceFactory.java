/*
 * Dagger factory that exposes the module's confirmation button text resource as an Integer,
 * reading the field directly rather than through a @Provides method.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory implements Factory<Integer> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory(
      MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // Autoboxes the int on each call. A zero resource is returned as it is, with no check.
    return module.confirmationButtonTextOverrideResource;
  }

  public static Factory<Integer> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory(module);
  }

  /**
   * Gives the same value as get(), but as a primitive int, without boxing.
   */
  public static int proxyProvideConfirmationButtonTextOverrideResource(MysteryBoxModule instance) {
    return instance.confirmationButtonTextOverrideResource;
  }
}
