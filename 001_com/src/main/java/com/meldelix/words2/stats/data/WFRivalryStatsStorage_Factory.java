package com.meldelix.words2.stats.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
@javax.annotation.processing.Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class WFRivalryStatsStorage_Factory implements Factory<WFRivalryStatsStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public WFRivalryStatsStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WFRivalryStatsStorage get() {
    return new WFRivalryStatsStorage(preferencesProvider.get());
  }

  public static Factory<WFRivalryStatsStorage> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new WFRivalryStatsStorage_Factory(preferencesProvider);
  }

  /** Creates a new {@link WFRivalryStatsStorage}. */
  public static WFRivalryStatsStorage newWFRivalryStatsStorage(SharedPreferences preferences) {
    return new WFRivalryStatsStorage(preferences);
  }
}
