/*
 * Dagger factory for UninterruptedPlaySettingsPresenter. The constructor and the static create
 * method hold the three providers, for the use case, taxonomy helper and referrals manager,
 * without calling them. Each get() calls all three and builds a new presenter. That presenter's
 * constructor in turn starts the use case right away, so every get() also starts one use case run.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.domain.GetUninterruptedPlayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UninterruptedPlaySettingsPresenter_Factory implements
    Factory<UninterruptedPlaySettingsPresenter> {
  private final Provider<GetUninterruptedPlayUseCase> useCaseProvider;

  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  public UninterruptedPlaySettingsPresenter_Factory(
      Provider<GetUninterruptedPlayUseCase> useCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
      Provider<W2ReferralsManager> referralsManagerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public final UninterruptedPlaySettingsPresenter get() {
    // Arguments go in use case, taxonomy helper, referrals manager order, which matches the
    // presenter's constructor rather than the order the fields are assigned inside it.
    return new UninterruptedPlaySettingsPresenter(
        useCaseProvider.get(),
        taxonomyHelperProvider.get(),
        referralsManagerProvider.get());
  }

  public static Factory<UninterruptedPlaySettingsPresenter> create(
      Provider<GetUninterruptedPlayUseCase> useCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
      Provider<W2ReferralsManager> referralsManagerProvider) {
    return new UninterruptedPlaySettingsPresenter_Factory(
        useCaseProvider, taxonomyHelperProvider, referralsManagerProvider);
  }
}
