/*
 * Dagger factory for AdsSettingsSection that holds one provider per constructor argument and asks
 * each for a value only when get() is called. Each get() therefore builds a new section, and the
 * referrals manager it receives at that moment decides which rows that section contains. create()
 * just wraps the constructor.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.settings.presenter.Ads.RemoveAdsSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Ads.UninterruptedPlaySettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsSettingsSection_Factory implements Factory<AdsSettingsSection> {
  private final Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlayPresenterProvider;

  private final Provider<RemoveAdsSettingsPresenter> removeAdsPresenterProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  public AdsSettingsSection_Factory(
      Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlayPresenterProvider,
      Provider<RemoveAdsSettingsPresenter> removeAdsPresenterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException inside get().
    assert uninterruptedPlayPresenterProvider != null;
    this.uninterruptedPlayPresenterProvider = uninterruptedPlayPresenterProvider;
    assert removeAdsPresenterProvider != null;
    this.removeAdsPresenterProvider = removeAdsPresenterProvider;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
  }

  /**
   * Arguments are passed in the section constructor's order: uninterrupted play, remove ads, then
   * the referrals manager.
   */
  @Override
  public final AdsSettingsSection get() {
    return new AdsSettingsSection(
        uninterruptedPlayPresenterProvider.get(),
        removeAdsPresenterProvider.get(),
        referralsManagerProvider.get());
  }

  public static Factory<AdsSettingsSection> create(
      Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlayPresenterProvider,
      Provider<RemoveAdsSettingsPresenter> removeAdsPresenterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider) {
    return new AdsSettingsSection_Factory(
        uninterruptedPlayPresenterProvider, removeAdsPresenterProvider, referralsManagerProvider);
  }
}
