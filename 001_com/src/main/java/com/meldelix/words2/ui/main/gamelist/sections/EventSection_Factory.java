/*
 * Dagger factory that builds an EventSection from four providers, passing their values in the
 * order the constructor declares. The static create method and the constructor take the same
 * providers, and get() builds a section on demand.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.ui.main.gamelist.celldata.EventViewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventSection_Factory implements Factory<EventSection> {
  private final Provider<EventChallengeManager> challengeManagerProvider;

  private final Provider<EventChallengeConfig> challengeConfigProvider;

  private final Provider<EventViewPresenter> eventPresenterProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  public EventSection_Factory(
      Provider<EventChallengeManager> challengeManagerProvider,
      Provider<EventChallengeConfig> challengeConfigProvider,
      Provider<EventViewPresenter> eventPresenterProvider,
      Provider<ServerTimeProvider> serverTimeProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at get().
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert challengeConfigProvider != null;
    this.challengeConfigProvider = challengeConfigProvider;
    assert eventPresenterProvider != null;
    this.eventPresenterProvider = eventPresenterProvider;
    assert serverTimeProvider != null;
    this.serverTimeProviderProvider = serverTimeProvider;
  }

  /**
   * Each call creates a new EventSection and calls get() once on every provider; whether those
   * values are shared depends on the providers.
   */
  @Override
  public final EventSection get() {
    return new EventSection(
        challengeManagerProvider.get(),
        challengeConfigProvider.get(),
        eventPresenterProvider.get(),
        serverTimeProviderProvider.get());
  }

  /**
   * Only wraps the constructor, returning the factory typed as Factory<EventSection>.
   */
  public static Factory<EventSection> create(
      Provider<EventChallengeManager> challengeManagerProvider,
      Provider<EventChallengeConfig> challengeConfigProvider,
      Provider<EventViewPresenter> eventPresenterProvider,
      Provider<ServerTimeProvider> serverTimeProvider) {
    return new EventSection_Factory(
        challengeManagerProvider, challengeConfigProvider, eventPresenterProvider, serverTimeProvider);
  }
}
