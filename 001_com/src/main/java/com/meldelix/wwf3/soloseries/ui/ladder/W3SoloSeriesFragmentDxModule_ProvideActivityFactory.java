/*
 * Supplies the activity for injection by calling the module's provideActivity on each get.
 * checkNotNull throws if that returns null, for example when the fragment is not attached. create
 * wraps a module in a new factory.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SoloSeriesFragmentDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3SoloSeriesFragmentDxModule module;

  public W3SoloSeriesFragmentDxModule_ProvideActivityFactory(W3SoloSeriesFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3SoloSeriesFragmentDxModule module) {
    return new W3SoloSeriesFragmentDxModule_ProvideActivityFactory(module);
  }
}
