/*
 * Supplies AdsSettingsSection objects for Dagger from four providers: two row presenters, the
 * referrals manager and the referrals config. The constructor and create only store the providers.
 * get resolves all four and passes them to the section's constructor in its declared order.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.referrals.domain.W2ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsSettingsSection_Factory implements Factory<AdsSettingsSection> {
  private final Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlaySettingsPresenterProvider;

  private final Provider<RemoveAdsSettingsPresenter> removeAdsSettingsPresenterProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<ReferralsEOSConfig> referralsConfigProvider;

  public AdsSettingsSection_Factory(Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlaySettingsPresenterProvider, Provider<RemoveAdsSettingsPresenter> removeAdsSettingsPresenterProvider, Provider<W2ReferralsManager> referralsManagerProvider, Provider<ReferralsEOSConfig> referralsConfigProvider) {
    this.uninterruptedPlaySettingsPresenterProvider = uninterruptedPlaySettingsPresenterProvider;
    this.removeAdsSettingsPresenterProvider = removeAdsSettingsPresenterProvider;
    this.referralsManagerProvider = referralsManagerProvider;
    this.referralsConfigProvider = referralsConfigProvider;
  }

  @Override
  public AdsSettingsSection get() {
    // The section runs its referral checks in its constructor. Each get therefore reads the
    // referral state at that moment, so two sections built at different times can differ in
    // whether they show the uninterrupted play row.
    return new AdsSettingsSection(uninterruptedPlaySettingsPresenterProvider.get(), removeAdsSettingsPresenterProvider.get(), referralsManagerProvider.get(), referralsConfigProvider.get());
  }

  public static Factory<AdsSettingsSection> create(Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlaySettingsPresenterProvider, Provider<RemoveAdsSettingsPresenter> removeAdsSettingsPresenterProvider, Provider<W2ReferralsManager> referralsManagerProvider, Provider<ReferralsEOSConfig> referralsConfigProvider) {
    // Gives the same result as calling the constructor directly with these providers.
    return new AdsSettingsSection_Factory(uninterruptedPlaySettingsPresenterProvider, removeAdsSettingsPresenterProvider, referralsManagerProvider, referralsConfigProvider);
  }
}
