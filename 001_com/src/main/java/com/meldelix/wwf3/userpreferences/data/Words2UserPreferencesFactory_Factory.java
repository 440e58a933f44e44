/*
 * Supplies Words2UserPreferencesFactory instances to the injection graph, passing along the
 * Context provider itself rather than a resolved Context, so no context is fetched until the
 * created factory's create() runs.
 */
package com.meldelix.wwf3.userpreferences.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2UserPreferencesFactory_Factory
    implements Factory<Words2UserPreferencesFactory> {
  public final Provider<Context> contextProvider;

  public Words2UserPreferencesFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Words2UserPreferencesFactory get() {
    // Each get() builds a fresh factory; provideInstance and newWords2UserPreferencesFactory do
    // the same, both passing the provider through unchanged.
    return provideInstance(contextProvider);
  }

  public static Words2UserPreferencesFactory_Factory create(Provider<Context> contextProvider) {
    return new Words2UserPreferencesFactory_Factory(contextProvider);
  }

  public static Words2UserPreferencesFactory newWords2UserPreferencesFactory(
      Provider<Context> contextProvider) {
    return new Words2UserPreferencesFactory(contextProvider);
  }

  public static Words2UserPreferencesFactory provideInstance(Provider<Context> contextProvider) {
    return new Words2UserPreferencesFactory(contextProvider);
  }
}
