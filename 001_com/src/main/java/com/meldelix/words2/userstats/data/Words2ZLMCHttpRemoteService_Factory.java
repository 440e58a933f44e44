/*
 * Dagger factory that builds a Words2ZLMCHttpRemoteService from the concrete stats provider and a
 * profile provider, each taken from its own Provider. Every get() resolves the stats provider
 * first, then the profile provider, and returns a new instance with no scoping applied here.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.words2.zlmc.data.ZProfileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ZLMCHttpRemoteService_Factory implements Factory<Words2ZLMCHttpRemoteService> {
  private final Provider<W2BuzzStatsProvider> statsProvider;

  private final Provider<ZProfileProvider> profileProvider;

  public Words2ZLMCHttpRemoteService_Factory(
      Provider<W2BuzzStatsProvider> statsProvider,
      Provider<ZProfileProvider> profileProvider) {
    this.statsProvider = statsProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public Words2ZLMCHttpRemoteService get() {
    return new Words2ZLMCHttpRemoteService(statsProvider.get(), profileProvider.get());
  }

  public static Factory<Words2ZLMCHttpRemoteService> create(
      Provider<W2BuzzStatsProvider> statsProvider,
      Provider<ZProfileProvider> profileProvider) {
    // Each call returns a new factory holding the two given providers.
    return new Words2ZLMCHttpRemoteService_Factory(statsProvider, profileProvider);
  }
}
