/*
 * Supplies a Boolean to the dependency graph by calling provideIsCurrentLanguageEnglish on the
 * held module every time get() runs, so nothing is cached here. The static create method is a
 * shortcut for the constructor.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

public final class TheirProfileViewDxModule_ProvideIsCurrentLanguageEnglishFactory implements Factory<Boolean> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideIsCurrentLanguageEnglishFactory(TheirProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public final Boolean get() {
    return module.provideIsCurrentLanguageEnglish();
  }

  public static Factory<Boolean> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideIsCurrentLanguageEnglishFactory(module);
  }
}
