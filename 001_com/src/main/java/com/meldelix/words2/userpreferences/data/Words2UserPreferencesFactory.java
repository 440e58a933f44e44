/*
 * Builds Words2UserPreferences on demand: each create() call fetches the application context from
 * the injected provider and returns a new instance.
 */
package com.meldelix.words2.userpreferences.data;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class Words2UserPreferencesFactory {
  private final Provider<Context> contextProvider;

  @Inject
  public Words2UserPreferencesFactory(@Named("application_context") Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public final Words2UserPreferences create() {
    return new Words2UserPreferences(contextProvider.get());
  }
}
