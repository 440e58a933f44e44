/*
 * Builds LeaderboardManager instances for Dagger from four providers, one per constructor
 * argument. It resolves each provider on every get and passes the results in constructor order.
 * The event bus provider matters beyond storage, because the new manager registers itself on that
 * bus during construction.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardManager_Factory implements Factory<LeaderboardManager> {
  /**
   * Supplies the use case passed as the first constructor argument.
   */
  private final Provider<GetLeaderboardCellDataUseCase> getCellDataUseCaseProvider;

  /**
   * Supplies the repository whose cache the manager clears.
   */
  private final Provider<LeaderboardRepository> repositoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Supplies the bus the new manager registers on for move-submitted events.
   */
  private final Provider<EventBus> eventBusProvider;

  public LeaderboardManager_Factory(
      Provider<GetLeaderboardCellDataUseCase> getCellDataUseCaseProvider,
      Provider<LeaderboardRepository> repositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert getCellDataUseCaseProvider != null;
    this.getCellDataUseCaseProvider = getCellDataUseCaseProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final LeaderboardManager get() {
    // Each call builds a new manager that registers on the bus, so unscoped repeated calls would
    // register several handlers.
    return new LeaderboardManager(
        getCellDataUseCaseProvider.get(),
        repositoryProvider.get(),
        userCenterProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static Factory<LeaderboardManager> create(
      Provider<GetLeaderboardCellDataUseCase> getCellDataUseCaseProvider,
      Provider<LeaderboardRepository> repositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider) {
    return new LeaderboardManager_Factory(
        getCellDataUseCaseProvider, repositoryProvider, userCenterProvider, eventBusProvider);
  }
}
