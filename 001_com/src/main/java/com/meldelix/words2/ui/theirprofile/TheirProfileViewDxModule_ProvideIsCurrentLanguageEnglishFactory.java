/*
 * Factory wrapping the module's English-locale check, so each get() reads the default locale again
 * instead of reusing an earlier answer.
 */
package com.meldelix.words2.ui.theirprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheirProfileViewDxModule_ProvideIsCurrentLanguageEnglishFactory
    implements Factory<Boolean> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideIsCurrentLanguageEnglishFactory(
      TheirProfileViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive boolean is boxed before the check, so the check always passes here.
    return Preconditions.checkNotNull(
        module.provideIsCurrentLanguageEnglish(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideIsCurrentLanguageEnglishFactory(module);
  }
}
