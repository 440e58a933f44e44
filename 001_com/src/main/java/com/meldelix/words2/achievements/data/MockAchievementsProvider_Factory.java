/*
 * Supplies MockAchievementsProvider instances to Dagger, building a new one on each get() from the
 * Gson the injected provider returns at that moment.
 */
package com.meldelix.words2.achievements.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockAchievementsProvider_Factory implements Factory<MockAchievementsProvider> {
  private final Provider<Gson> gsonProvider;

  public MockAchievementsProvider_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MockAchievementsProvider get() {
    // The Gson is pulled from the provider at call time, so each instance gets whatever Gson the
    // provider yields then.
    return newMockAchievementsProvider(gsonProvider.get());
  }

  public static Factory<MockAchievementsProvider> create(Provider<Gson> gsonProvider) {
    return new MockAchievementsProvider_Factory(gsonProvider);
  }

  public static MockAchievementsProvider newMockAchievementsProvider(Gson gson) {
    return new MockAchievementsProvider(gson);
  }
}
