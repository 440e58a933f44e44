/*
 * Builds Words2LeaderboardPresenter instances for dependency injection. Each get() asks every
 * stored Provider for a value, passes the values to the presenter constructor in its parameter
 * order, constructs a new presenter, and hands it to the members injector before returning it.
 * create is a static shorthand for the constructor that returns the factory typed as Factory.
 * Apart from the providers and the members injector, the factory keeps no state.
 */
package com.meldelix.words2.ui.main.leaderboard;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.leaderboard.GetLeaderboardUseCase;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardSmartMatchPresenter;
import com.meldelix.wwf3.base.recyclerview.Section;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Words2LeaderboardPresenter_Factory implements Factory<Words2LeaderboardPresenter> {
  /**
   * Run on each new presenter after its constructor has finished.
   */
  private final MembersInjector<Words2LeaderboardPresenter> membersInjector;

  private final Provider<LeaderboardView> viewProvider;

  private final Provider<GetLeaderboardUseCase> getLeaderboardUseCaseProvider;

  private final Provider<Words2Application> applicationProvider;

  /**
   * isTablet and useSpacers both come from Boolean providers, so only their position in the
   * constructor call keeps them apart; swapping them would still compile and silently change
   * behaviour.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<GameObservers> gameCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<LeaderboardSmartMatchPresenter> smartMatchPresenterProvider;

  /**
   * Supplies the section whose presenters the leaderboard shows while offline.
   */
  private final Provider<Section> networkRequiredSectionProvider;

  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

  /**
   * Supplies the null-state cell; the presenter's constructor sets its margins, so each presenter
   * should get its own instance.
   */
  private final Provider<LeaderboardNullStatePresenter> nullStatePresenterProvider;

  private final Provider<Boolean> useSpacersProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public Words2LeaderboardPresenter_Factory(
      MembersInjector<Words2LeaderboardPresenter> membersInjector,
      Provider<LeaderboardView> viewProvider,
      Provider<GetLeaderboardUseCase> getLeaderboardUseCaseProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GameObservers> gameCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider,
      Provider<LeaderboardSmartMatchPresenter> smartMatchPresenterProvider,
      Provider<Section> networkRequiredSectionProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<LeaderboardNullStatePresenter> nullStatePresenterProvider,
      Provider<Boolean> useSpacersProvider,
      Provider<ConfigManager> configManagerProvider) {
    // Each assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert getLeaderboardUseCaseProvider != null;
    this.getLeaderboardUseCaseProvider = getLeaderboardUseCaseProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert smartMatchPresenterProvider != null;
    this.smartMatchPresenterProvider = smartMatchPresenterProvider;
    assert networkRequiredSectionProvider != null;
    this.networkRequiredSectionProvider = networkRequiredSectionProvider;
    assert spacerPresenterFactoryProvider != null;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    assert nullStatePresenterProvider != null;
    this.nullStatePresenterProvider = nullStatePresenterProvider;
    assert useSpacersProvider != null;
    this.useSpacersProvider = useSpacersProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public Words2LeaderboardPresenter get() {
    // Providers are queried on every call in constructor parameter order, so whether a dependency
    // is shared or fresh depends on its Provider, not on this factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new Words2LeaderboardPresenter(
            viewProvider.get(),
            getLeaderboardUseCaseProvider.get(),
            applicationProvider.get(),
            isTabletProvider.get(),
            userCenterProvider.get(),
            connectivityManagerProvider.get(),
            gameCenterProvider.get(),
            eventBusProvider.get(),
            taxonomyHelperProvider.get(),
            smartMatchPresenterProvider.get(),
            networkRequiredSectionProvider.get(),
            spacerPresenterFactoryProvider.get(),
            nullStatePresenterProvider.get(),
            useSpacersProvider.get(),
            configManagerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; the arguments must follow the same order, above all the
   * two Boolean providers.
   */
  public static Factory<Words2LeaderboardPresenter> create(
      MembersInjector<Words2LeaderboardPresenter> membersInjector,
      Provider<LeaderboardView> viewProvider,
      Provider<GetLeaderboardUseCase> getLeaderboardUseCaseProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GameObservers> gameCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider,
      Provider<LeaderboardSmartMatchPresenter> smartMatchPresenterProvider,
      Provider<Section> networkRequiredSectionProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<LeaderboardNullStatePresenter> nullStatePresenterProvider,
      Provider<Boolean> useSpacersProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new Words2LeaderboardPresenter_Factory(
        membersInjector,
        viewProvider,
        getLeaderboardUseCaseProvider,
        applicationProvider,
        isTabletProvider,
        userCenterProvider,
        connectivityManagerProvider,
        gameCenterProvider,
        eventBusProvider,
        taxonomyHelperProvider,
        smartMatchPresenterProvider,
        networkRequiredSectionProvider,
        spacerPresenterFactoryProvider,
        nullStatePresenterProvider,
        useSpacersProvider,
        configManagerProvider);
  }
}
