/*
 * Dagger factory for DailyGoalsChallengeMapper, whose only dependency is a goal mapper. get()
 * pulls that goal mapper from the provider on every call and constructs a new mapper.
 * newDailyGoalsChallengeMapper does the same from an instance the caller already holds.
 */
package com.meldelix.wwf3.dailygoals.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGoalsChallengeMapper_Factory implements Factory<DailyGoalsChallengeMapper> {
  private final Provider<DailyGoalsChallengeGoalMapper> goalMapperProvider;

  public DailyGoalsChallengeMapper_Factory(Provider<DailyGoalsChallengeGoalMapper> goalMapperProvider) {
    this.goalMapperProvider = goalMapperProvider;
  }

  @Override
  public final DailyGoalsChallengeMapper get() {
    return new DailyGoalsChallengeMapper(goalMapperProvider.get());
  }

  /**
   * Wraps the provider without reading it; the goal mapper is fetched only once get() runs.
   */
  public static Factory<DailyGoalsChallengeMapper> create(Provider<DailyGoalsChallengeGoalMapper> goalMapperProvider) {
    return new DailyGoalsChallengeMapper_Factory(goalMapperProvider);
  }

  public static DailyGoalsChallengeMapper newDailyGoalsChallengeMapper(
      DailyGoalsChallengeGoalMapper goalMapper) {
    return new DailyGoalsChallengeMapper(goalMapper);
  }
}
