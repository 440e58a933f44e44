/*
 * Supplies a Boolean flag for whether a spacer is used by calling provideUseSpacer on the held
 * module every time get() runs. The static create method wraps the constructor.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

public final class TheirProfileViewDxModule_ProvideUseSpacerFactory implements Factory<Boolean> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideUseSpacerFactory(TheirProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public final Boolean get() {
    return module.provideUseSpacer();
  }

  public static Factory<Boolean> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideUseSpacerFactory(module);
  }
}
