/*
 * Dagger factory that builds an EventViewPresenter from five providers and then applies a members
 * injector. create only wraps the providers. Each get call asks every provider for a value,
 * constructs a new presenter with them and returns the result of MembersInjectors.injectMembers on
 * it. Nothing is cached, so every get yields a separate presenter, and each one subscribes to
 * challenge updates in its constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigator;
import com.meldelix.words2.inventory.usecase.GetEventChallengeUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EventViewPresenter_Factory implements Factory<EventViewPresenter> {
  private final MembersInjector<EventViewPresenter> membersInjector;

  private final Provider<EventChallengeManager> challengeManagerProvider;

  private final Provider<EventChallengeConfig> challengeConfigProvider;

  private final Provider<GetEventChallengeUseCase> useCaseProvider;

  private final Provider<EventChallengeWebViewNavigator> navigatorProvider;

  private final Provider<ServerTimeProvider> timeProviderProvider;

  public EventViewPresenter_Factory(
      MembersInjector<EventViewPresenter> membersInjector,
      Provider<EventChallengeManager> challengeManagerProvider,
      Provider<EventChallengeConfig> challengeConfigProvider,
      Provider<GetEventChallengeUseCase> useCaseProvider,
      Provider<EventChallengeWebViewNavigator> navigatorProvider,
      Provider<ServerTimeProvider> timeProviderProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws later when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert challengeConfigProvider != null;
    this.challengeConfigProvider = challengeConfigProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert timeProviderProvider != null;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public EventViewPresenter get() {
    // The constructor runs first, including its subscription and first update, before any member
    // injection happens.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EventViewPresenter(
            challengeManagerProvider.get(),
            challengeConfigProvider.get(),
            useCaseProvider.get(),
            navigatorProvider.get(),
            timeProviderProvider.get()));
  }

  /**
   * Static form of the constructor; it adds no checks or caching.
   */
  public static Factory<EventViewPresenter> create(
      MembersInjector<EventViewPresenter> membersInjector,
      Provider<EventChallengeManager> challengeManagerProvider,
      Provider<EventChallengeConfig> challengeConfigProvider,
      Provider<GetEventChallengeUseCase> useCaseProvider,
      Provider<EventChallengeWebViewNavigator> navigatorProvider,
      Provider<ServerTimeProvider> timeProviderProvider) {
    return new EventViewPresenter_Factory(
        membersInjector,
        challengeManagerProvider,
        challengeConfigProvider,
        useCaseProvider,
        navigatorProvider,
        timeProviderProvider);
  }
}
