/*
 * Dagger Factory that builds a SoloSeriesBotUnlockedAlarm from four Providers holding its
 * repository, application, taxonomy helper and server time provider. The providers are stored as
 * given and are resolved only when get() is called. The static create method is an equivalent way
 * to obtain the factory.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesBotUnlockedAlarm_Factory implements Factory<SoloSeriesBotUnlockedAlarm> {
  private final Provider<W3SoloSeriesRepository> repositoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  public SoloSeriesBotUnlockedAlarm_Factory(
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
  }

  @Override
  public SoloSeriesBotUnlockedAlarm get() {
    return new SoloSeriesBotUnlockedAlarm(repositoryProvider.get(), applicationProvider.get(), taxonomyHelperProvider.get(), serverTimeProviderProvider.get());
  }

  /**
   * Static form of the constructor, typed as Factory<SoloSeriesBotUnlockedAlarm>.
   */
  public static Factory<SoloSeriesBotUnlockedAlarm> create(
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    return new SoloSeriesBotUnlockedAlarm_Factory(repositoryProvider, applicationProvider, taxonomyHelperProvider, serverTimeProviderProvider);
  }
}
