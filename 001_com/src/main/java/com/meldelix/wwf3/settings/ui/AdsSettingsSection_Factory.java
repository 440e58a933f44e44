/*
 * Lets dependency injection create AdsSettingsSection through Dagger's Factory interface, holding
 * one provider for each of its four constructor arguments. Each get call pulls a value from every
 * provider and builds a new section, so the referral checks in that constructor run again for
 * every section created. create is a static wrapper over the constructor that takes the same four
 * providers in the same order.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.ui.RemoveAdsSettingsPresenter;
import com.meldelix.words2.settings.ui.UninterruptedPlaySettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsSettingsSection_Factory implements Factory<AdsSettingsSection> {
  private final Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlayPresenterProvider;

  private final Provider<RemoveAdsSettingsPresenter> removeAdsPresenterProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<ReferralsEOSConfig> referralsConfigProvider;

  public AdsSettingsSection_Factory(
      Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlayPresenterProvider,
      Provider<RemoveAdsSettingsPresenter> removeAdsPresenterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ReferralsEOSConfig> referralsConfigProvider) {
    this.uninterruptedPlayPresenterProvider = uninterruptedPlayPresenterProvider;
    this.removeAdsPresenterProvider = removeAdsPresenterProvider;
    this.referralsManagerProvider = referralsManagerProvider;
    this.referralsConfigProvider = referralsConfigProvider;
  }

  /**
   * Arguments are passed in constructor order: uninterrupted play presenter, remove ads presenter,
   * referrals manager, referrals config.
   */
  @Override
  public final AdsSettingsSection get() {
    return new AdsSettingsSection(
        uninterruptedPlayPresenterProvider.get(),
        removeAdsPresenterProvider.get(),
        referralsManagerProvider.get(),
        referralsConfigProvider.get());
  }

  /**
   * The factory keeps no state beyond the providers, so it can be built wherever those four
   * providers are available.
   */
  public static Factory<AdsSettingsSection> create(
      Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlayPresenterProvider,
      Provider<RemoveAdsSettingsPresenter> removeAdsPresenterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ReferralsEOSConfig> referralsConfigProvider) {
    return new AdsSettingsSection_Factory(
        uninterruptedPlayPresenterProvider,
        removeAdsPresenterProvider,
        referralsManagerProvider,
        referralsConfigProvider);
  }
}
