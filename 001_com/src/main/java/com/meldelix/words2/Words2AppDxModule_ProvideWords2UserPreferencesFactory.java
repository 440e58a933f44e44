/*
 * Supplies Words2UserPreferences by going from the module's application to its user center and
 * then to its preferences, on every get.
 */
package com.meldelix.words2;

import com.meldelix.words2.datamodel.Words2UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideWords2UserPreferencesFactory
    implements Factory<Words2UserPreferences> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideWords2UserPreferencesFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Only the final preferences value is null-checked. If getUserCenter returns null, the chained
   * call throws a plain NullPointerException before checkNotNull runs.
   */
  @Override
  public final Words2UserPreferences get() {
    return Preconditions.checkNotNull(
        module.application.getUserCenter().getUserPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UserPreferences> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideWords2UserPreferencesFactory(module);
  }
}
