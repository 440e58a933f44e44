/*
 * Dagger factory for W3RNBadgesBridgeDelegate. It stores six providers, one for each constructor
 * parameter. On each get() it takes a value from every provider and calls the @Inject constructor
 * with them in the same order. The static create method is how a component obtains the factory,
 * and it does nothing beyond construction.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNBadgesBridgeDelegate_Factory implements Factory<W3RNBadgesBridgeDelegate> {
  private final Provider<Words2Application> applicationProvider;

  /**
   * Supplies the concrete ScoreEventChallengeManager that the delegate stores in its
   * EventChallengeManager field. Binding a different manager means changing this provider type and
   * the delegate constructor together.
   */
  private final Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider;

  private final Provider<FilterDrawerTaxonomyHelper> filterDrawerTaxonomyHelperProvider;

  private final Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider;

  private final Provider<WeeklyChallengeDialogNavigatorFactory> weeklyChallengeDialogNavigatorFactoryProvider;

  private final Provider<W3SoloSeriesNavigatorFactory> soloSeriesNavigatorFactoryProvider;

  /**
   * The provider order here, in create(), and in the arguments get() passes to the delegate
   * constructor must stay aligned, because the values are matched by position.
   */
  public W3RNBadgesBridgeDelegate_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider,
      Provider<FilterDrawerTaxonomyHelper> filterDrawerTaxonomyHelperProvider,
      Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider,
      Provider<WeeklyChallengeDialogNavigatorFactory> weeklyChallengeDialogNavigatorFactoryProvider,
      Provider<W3SoloSeriesNavigatorFactory> soloSeriesNavigatorFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.scoreEventChallengeManagerProvider = scoreEventChallengeManagerProvider;
    this.filterDrawerTaxonomyHelperProvider = filterDrawerTaxonomyHelperProvider;
    this.eventChallengeWebViewNavigatorFactoryProvider = eventChallengeWebViewNavigatorFactoryProvider;
    this.weeklyChallengeDialogNavigatorFactoryProvider = weeklyChallengeDialogNavigatorFactoryProvider;
    this.soloSeriesNavigatorFactoryProvider = soloSeriesNavigatorFactoryProvider;
  }

  /**
   * Providers are read here rather than when the factory is built, so each get() returns a new
   * delegate holding whatever the providers supply at call time, whether fresh or scoped
   * instances.
   */
  @Override
  public W3RNBadgesBridgeDelegate get() {
    return new W3RNBadgesBridgeDelegate(
        applicationProvider.get(),
        scoreEventChallengeManagerProvider.get(),
        filterDrawerTaxonomyHelperProvider.get(),
        eventChallengeWebViewNavigatorFactoryProvider.get(),
        weeklyChallengeDialogNavigatorFactoryProvider.get(),
        soloSeriesNavigatorFactoryProvider.get());
  }

  /**
   * Static wrapper around the constructor; it stores the six providers without querying any of
   * them.
   */
  public static Factory<W3RNBadgesBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider,
      Provider<FilterDrawerTaxonomyHelper> filterDrawerTaxonomyHelperProvider,
      Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider,
      Provider<WeeklyChallengeDialogNavigatorFactory> weeklyChallengeDialogNavigatorFactoryProvider,
      Provider<W3SoloSeriesNavigatorFactory> soloSeriesNavigatorFactoryProvider) {
    return new W3RNBadgesBridgeDelegate_Factory(applicationProvider, scoreEventChallengeManagerProvider, filterDrawerTaxonomyHelperProvider, eventChallengeWebViewNavigatorFactoryProvider, weeklyChallengeDialogNavigatorFactoryProvider, soloSeriesNavigatorFactoryProvider);
  }
}
