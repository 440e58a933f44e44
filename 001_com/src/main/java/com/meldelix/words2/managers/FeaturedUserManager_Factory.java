/*
 * Dagger factory that builds FeaturedUserManager from three providers, one per constructor
 * argument. The asserts reject null providers only when assertions are enabled. Each get() call
 * pulls values from the providers and constructs a new manager, and create is a static shortcut
 * for the constructor.
 */
package com.meldelix.words2.managers;

import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.remoteservice.Words2ZLMCHttpRemoteService;
import com.meldelix.words2.fab.domain.FABEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedUserManager_Factory implements Factory<FeaturedUserManager> {
  private final Provider<MatchOfTheDayEOSConfig> motdConfigProvider;

  private final Provider<FABEOSConfig> fabConfigProvider;

  private final Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider;

  public FeaturedUserManager_Factory(
      Provider<MatchOfTheDayEOSConfig> motdConfigProvider,
      Provider<FABEOSConfig> fabConfigProvider,
      Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider) {
    assert motdConfigProvider != null;
    this.motdConfigProvider = motdConfigProvider;
    assert fabConfigProvider != null;
    this.fabConfigProvider = fabConfigProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public FeaturedUserManager get() {
    // Provider order must match the constructor: match-of-the-day config, FAB config, remote
    // service.
    return new FeaturedUserManager(
        motdConfigProvider.get(), fabConfigProvider.get(), remoteServiceProvider.get());
  }

  public static Factory<FeaturedUserManager> create(
      Provider<MatchOfTheDayEOSConfig> motdConfigProvider,
      Provider<FABEOSConfig> fabConfigProvider,
      Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider) {
    return new FeaturedUserManager_Factory(motdConfigProvider, fabConfigProvider, remoteServiceProvider);
  }
}
