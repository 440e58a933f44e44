/*
 * A Dagger Factory that builds EventCarouselPresenter instances from four providers. Each get call
 * takes one value from every provider and runs the presenter's constructor. Whether those
 * dependencies are shared or new each time is decided by the providers. create only wraps the
 * providers. newEventCarouselPresenter skips the providers and takes ready instances.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigator;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventCarouselPresenter_Factory implements Factory<EventCarouselPresenter> {
  private final Provider<EventCarouselDataUseCase> dataUseCaseProvider;

  private final Provider<EventChallengeWebViewNavigator> webViewNavigatorProvider;

  /**
   * Typed as ScoreEventChallengeManager to match the constructor parameter, although the presenter
   * stores it in a wider EventChallengeManager field.
   */
  private final Provider<ScoreEventChallengeManager> scoreChallengeManagerProvider;

  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;

  public EventCarouselPresenter_Factory(
      Provider<EventCarouselDataUseCase> dataUseCaseProvider,
      Provider<EventChallengeWebViewNavigator> webViewNavigatorProvider,
      Provider<ScoreEventChallengeManager> scoreChallengeManagerProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider) {
    this.dataUseCaseProvider = dataUseCaseProvider;
    this.webViewNavigatorProvider = webViewNavigatorProvider;
    this.scoreChallengeManagerProvider = scoreChallengeManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public EventCarouselPresenter get() {
    // Arguments follow the constructor's parameter order. Every get returns a new presenter, so
    // two calls give two presenters with separate carousel data and separate hasTrackedDisplay
    // flags, and each can log the display event once.
    return new EventCarouselPresenter(
        dataUseCaseProvider.get(),
        webViewNavigatorProvider.get(),
        scoreChallengeManagerProvider.get(),
        taxonomyHelperProvider.get());
  }

  /**
   * Does no caching: each call wraps the same providers in a new factory.
   */
  public static Factory<EventCarouselPresenter> create(
      Provider<EventCarouselDataUseCase> dataUseCaseProvider,
      Provider<EventChallengeWebViewNavigator> webViewNavigatorProvider,
      Provider<ScoreEventChallengeManager> scoreChallengeManagerProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider) {
    return new EventCarouselPresenter_Factory(
        dataUseCaseProvider,
        webViewNavigatorProvider,
        scoreChallengeManagerProvider,
        taxonomyHelperProvider);
  }

  /** Proxies {@link EventCarouselPresenter#EventCarouselPresenter(EventCarouselDataUseCase, EventChallengeWebViewNavigator, ScoreEventChallengeManager, EventChallengeTaxonomyHelper)} */
  public static EventCarouselPresenter newEventCarouselPresenter(
      EventCarouselDataUseCase dataUseCase,
      EventChallengeWebViewNavigator webViewNavigator,
      ScoreEventChallengeManager scoreChallengeManager,
      EventChallengeTaxonomyHelper taxonomyHelper) {
    // Calls the same constructor as get, for callers that already hold the four dependencies.
    return new EventCarouselPresenter(
        dataUseCase, webViewNavigator, scoreChallengeManager, taxonomyHelper);
  }
}
