/*
 * A Dagger factory that gets the host activity from W3FTUEDxModule each time get is called. It
 * turns a null result into an exception instead of passing it on.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FTUEDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3FTUEDxModule module;

  public W3FTUEDxModule_ProvideActivityFactory(W3FTUEDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // checkNotNull throws NullPointerException with this message when provideActivity returns
    // null, for example if the fragment has no activity when get runs.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3FTUEDxModule module) {
    return new W3FTUEDxModule_ProvideActivityFactory(module);
  }
}
