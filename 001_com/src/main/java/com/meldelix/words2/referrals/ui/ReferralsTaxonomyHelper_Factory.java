/*
 * Lets Dagger construct ReferralsTaxonomyHelper. The factory holds one provider for the taxonomy
 * use case and one for the referrals manager. Each get call draws a value from both and builds a
 * new helper. The static create method only wraps the two providers.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralsTaxonomyHelper_Factory implements Factory<ReferralsTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  public ReferralsTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider, Provider<W2ReferralsManager> referralsManagerProvider) {  
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public ReferralsTaxonomyHelper get() {  
    // The provider values must reach the constructor in its order: use case first, then manager.
    return new ReferralsTaxonomyHelper(taxonomyUseCaseProvider.get(), referralsManagerProvider.get());
  }

  public static Factory<ReferralsTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider, Provider<W2ReferralsManager> referralsManagerProvider) {  
    return new ReferralsTaxonomyHelper_Factory(taxonomyUseCaseProvider, referralsManagerProvider);
  }
}
