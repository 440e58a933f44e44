/*
 * Dagger factory that creates the presenter. get() calls the no-arg constructor and runs the
 * members injector on the result, so each call yields a new presenter instance.
 */
package com.meldelix.words2.ui.theirprofile.statscomparison;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SimpleStatsComparisonPresenter_Factory implements Factory<SimpleStatsComparisonPresenter> {
  private final MembersInjector<SimpleStatsComparisonPresenter> membersInjector;

  public SimpleStatsComparisonPresenter_Factory(
      MembersInjector<SimpleStatsComparisonPresenter> membersInjector) {
    // This check only runs when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SimpleStatsComparisonPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SimpleStatsComparisonPresenter());
  }

  /**
   * Wraps the injector so the dependency graph can ask for presenters through the Factory
   * interface.
   */
  public static Factory<SimpleStatsComparisonPresenter> create(
      MembersInjector<SimpleStatsComparisonPresenter> membersInjector) {
    return new SimpleStatsComparisonPresenter_Factory(membersInjector);
  }
}
