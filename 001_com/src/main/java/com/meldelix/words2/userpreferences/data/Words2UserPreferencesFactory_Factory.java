/*
 * Dagger binding for Words2UserPreferencesFactory: get() wraps the held context provider in a new
 * factory on each call, and the static create() builds this binding. No context is fetched here;
 * that waits until the factory's create() is called.
 */
package com.meldelix.words2.userpreferences.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2UserPreferencesFactory_Factory implements Factory<Words2UserPreferencesFactory> {
  private final Provider<Context> contextProvider;

  public Words2UserPreferencesFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Words2UserPreferencesFactory get() {
    return new Words2UserPreferencesFactory(contextProvider);
  }

  public static Factory<Words2UserPreferencesFactory> create(Provider<Context> contextProvider) {
    return new Words2UserPreferencesFactory_Factory(contextProvider);
  }
}
