/*
 * Supplies Words2UserPreferences as a Dagger Factory, reading them through the application's user
 * center rather than from a module method. get() hands the stored module to provideInstance, which
 * calls the static proxy.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideWords2UserPreferencesFactory implements Factory<Words2UserPreferences> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideWords2UserPreferencesFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UserPreferences get() {
    return provideInstance(module);
  }

  public static Words2UserPreferences provideInstance(Words2AppDxModule module) {
    return proxyProvideWords2UserPreferences(module);
  }

  public static Words2AppDxModule_ProvideWords2UserPreferencesFactory create(
      Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideWords2UserPreferencesFactory(module);
  }

  public static Words2UserPreferences proxyProvideWords2UserPreferences(Words2AppDxModule instance) {
    // The chain reads module.application, then getUserCenter(), then getUserPreferences(). A null
    // application or user center throws before the check, and a null preferences result fails the
    // check.
    return Preconditions.checkNotNull(instance.application.getUserCenter().getUserPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
