/*
 * Builds EventViewPresenter instances for dependency injection by holding one Provider per
 * constructor argument. Each get call asks every provider for a value in constructor order and
 * creates a new presenter, so nothing is cached between calls; whether the dependencies themselves
 * are shared depends on the providers. The static create method wraps the same seven providers in
 * a factory and is the only other way the factory is built.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.inventory.domain.GetEventChallengeUseCase;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds the provider for the constructor parameter of the same name.
 */
public final class EventViewPresenter_Factory implements Factory<EventViewPresenter> {
  private final Provider<EventChallengeManager<?>> eventChallengeManagerProvider;

  private final Provider<EventChallengeConfig> eventChallengeConfigProvider;

  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GetEventChallengeUseCase> getEventChallengeUseCaseProvider;

  private final Provider<EventChallengeWebViewNavigator> webViewNavigatorProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<Words2Application> applicationProvider;

  /**
   * Providers are stored and nothing is fetched until get is called.
   */
  public EventViewPresenter_Factory(
      Provider<EventChallengeManager<?>> eventChallengeManagerProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      Provider<GetEventChallengeUseCase> getEventChallengeUseCaseProvider,
      Provider<EventChallengeWebViewNavigator> webViewNavigatorProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> applicationProvider) {
    this.eventChallengeManagerProvider = eventChallengeManagerProvider;
    this.eventChallengeConfigProvider = eventChallengeConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.getEventChallengeUseCaseProvider = getEventChallengeUseCaseProvider;
    this.webViewNavigatorProvider = webViewNavigatorProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new presenter on every call, and that constructor already binds the manager's active
   * challenge.
   */
  @Override
  public EventViewPresenter get() {
    return new EventViewPresenter(
        eventChallengeManagerProvider.get(),
        eventChallengeConfigProvider.get(),
        taxonomyHelperProvider.get(),
        getEventChallengeUseCaseProvider.get(),
        webViewNavigatorProvider.get(),
        serverTimeProviderProvider.get(),
        applicationProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly, but returns the result typed as the Factory
   * interface.
   */
  public static Factory<EventViewPresenter> create(
      Provider<EventChallengeManager<?>> eventChallengeManagerProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      Provider<GetEventChallengeUseCase> getEventChallengeUseCaseProvider,
      Provider<EventChallengeWebViewNavigator> webViewNavigatorProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> applicationProvider) {
    return new EventViewPresenter_Factory(
        eventChallengeManagerProvider,
        eventChallengeConfigProvider,
        taxonomyHelperProvider,
        getEventChallengeUseCaseProvider,
        webViewNavigatorProvider,
        serverTimeProviderProvider,
        applicationProvider);
  }
}
