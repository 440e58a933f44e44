/*
 * Creates MysteryBoxTaxonomyHelper instances from providers of the taxonomy use case and the daily
 * drip manager. The static create method is a shorthand for the constructor.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.dailydrip.domain.W3DailyDripManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MysteryBoxTaxonomyHelper_Factory
  implements Factory<MysteryBoxTaxonomyHelper>
{
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;
  private final Provider<W3DailyDripManager> dailyDripManagerProvider;

  public MysteryBoxTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider, Provider<W3DailyDripManager> dailyDripManagerProvider)
  {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
  }

  @Override
  public final MysteryBoxTaxonomyHelper get()
  {
    // Both providers are resolved and a new helper is built on every call. Whether a single helper
    // is reused depends on the component honouring the helper's @Singleton scope.
    return new MysteryBoxTaxonomyHelper(this.taxonomyUseCaseProvider.get(), this.dailyDripManagerProvider.get());
  }

  public static Factory<MysteryBoxTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider, Provider<W3DailyDripManager> dailyDripManagerProvider)
  {
    return new MysteryBoxTaxonomyHelper_Factory(taxonomyUseCaseProvider, dailyDripManagerProvider);
  }
}
