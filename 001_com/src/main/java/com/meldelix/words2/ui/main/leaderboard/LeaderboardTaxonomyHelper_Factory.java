/*
 * Dagger factory that builds a new LeaderboardTaxonomyHelper on each get call, pulling a use case
 * and a Facebook manager from its two providers at that moment rather than at construction.
 */
package com.meldelix.words2.ui.main.leaderboard;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardTaxonomyHelper_Factory implements Factory<LeaderboardTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public LeaderboardTaxonomyHelper_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in get.
    assert taxonomyUseCaseProvider != null;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public LeaderboardTaxonomyHelper get() {
    return new LeaderboardTaxonomyHelper(
        taxonomyUseCaseProvider.get(), facebookManagerProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a factory.
   */
  public static Factory<LeaderboardTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new LeaderboardTaxonomyHelper_Factory(taxonomyUseCaseProvider, facebookManagerProvider);
  }
}
