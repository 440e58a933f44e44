/*
 * Dagger factory for the module's provideActivity binding. get() throws NullPointerException with
 * the given message when the module returns null, for example when the fragment has no activity.
 * The static proxy calls the module method without that check.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenMysteryBoxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideActivityFactory(OpenMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(OpenMysteryBoxModule module) {
    return new OpenMysteryBoxModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link OpenMysteryBoxModule#provideActivity()}. */
  public static Words2UXBaseActivity proxyProvideActivity(OpenMysteryBoxModule instance) {
    // Unlike get(), this static proxy does not check the result for null.
    return instance.provideActivity();
  }
}
