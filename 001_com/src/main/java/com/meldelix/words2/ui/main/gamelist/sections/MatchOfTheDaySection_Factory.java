/*
 * Dagger Factory that makes a new MatchOfTheDaySection on each get() call. It takes the
 * application, config, manager, taxonomy helper, presenter factory and header presenter from six
 * Providers at that moment.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.gameslist.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.discover.ui.DiscoverHeaderPresenter;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps one provider per constructor parameter and no built section, so every get() returns a
 * fresh instance.
 */
public final class MatchOfTheDaySection_Factory implements Factory<MatchOfTheDaySection> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<MatchOfTheDayPresenterFactory> presenterFactoryProvider;

  private final Provider<DiscoverHeaderPresenter> headerPresenterProvider;

  /**
   * The parameters follow the section constructor's order. Each null check is an assert, so it is
   * active only when the JVM runs with assertions enabled.
   */
  public MatchOfTheDaySection_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<MatchOfTheDayPresenterFactory> presenterFactoryProvider,
      Provider<DiscoverHeaderPresenter> headerPresenterProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert matchOfTheDayManagerProvider != null;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
    assert headerPresenterProvider != null;
    this.headerPresenterProvider = headerPresenterProvider;
  }

  @Override
  public MatchOfTheDaySection get() {
    // Each provider is queried anew on every call. Whether sections share a header presenter or
    // manager depends on how those providers are scoped, not on this factory.
    return new MatchOfTheDaySection(
        applicationProvider.get(),
        eosConfigProvider.get(),
        matchOfTheDayManagerProvider.get(),
        taxonomyHelperProvider.get(),
        presenterFactoryProvider.get(),
        headerPresenterProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. It returns the instance typed as
   * the Factory interface, so callers see only get().
   */
  public static Factory<MatchOfTheDaySection> create(
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<MatchOfTheDayPresenterFactory> presenterFactoryProvider,
      Provider<DiscoverHeaderPresenter> headerPresenterProvider) {
        return new MatchOfTheDaySection_Factory(
            applicationProvider,
            eosConfigProvider,
            matchOfTheDayManagerProvider,
            taxonomyHelperProvider,
            presenterFactoryProvider,
            headerPresenterProvider);
  }
}
