/*
 * Supplies the grid's span count as an Integer by calling provideSpanSize on the held module every
 * time get() runs. The static create method is a shortcut for the constructor.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

public final class TheirProfileViewDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideSpanSizeFactory(TheirProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public final Integer get() {
    return module.provideSpanSize();
  }

  public static Factory<Integer> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideSpanSizeFactory(module);
  }
}
