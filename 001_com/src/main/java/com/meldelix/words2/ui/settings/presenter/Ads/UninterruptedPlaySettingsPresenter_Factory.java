/*
 * Creates UninterruptedPlaySettingsPresenter objects for Dagger. Each get() takes one value from
 * every provider, builds the presenter, and runs the members injector on it before returning it.
 * Since the constructor starts the uninterrupted-play use case, each get() also starts that
 * request. create is a static helper that wraps the providers in a new factory.
 */
package com.meldelix.words2.ui.settings.presenter.Ads;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetUninterruptedPlayUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UninterruptedPlaySettingsPresenter_Factory implements Factory<UninterruptedPlaySettingsPresenter> {
  private final MembersInjector<UninterruptedPlaySettingsPresenter> membersInjector;

  private final Provider<GetUninterruptedPlayUseCase> getUninterruptedPlayUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  public UninterruptedPlaySettingsPresenter_Factory(
      MembersInjector<UninterruptedPlaySettingsPresenter> membersInjector,
      Provider<GetUninterruptedPlayUseCase> getUninterruptedPlayUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<W2ReferralsManager> referralsManagerProvider) {
    // These asserts check arguments only with assertions enabled; with them off, a null is stored
    // and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getUninterruptedPlayUseCaseProvider != null;
    this.getUninterruptedPlayUseCaseProvider = getUninterruptedPlayUseCaseProvider;
    assert settingsTaxonomyHelperProvider != null;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public UninterruptedPlaySettingsPresenter get() {
    // Arguments go in the presenter's constructor order: use case, taxonomy helper, then referrals
    // manager. Reordering those parameters requires the same change here.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UninterruptedPlaySettingsPresenter(
            getUninterruptedPlayUseCaseProvider.get(),
            settingsTaxonomyHelperProvider.get(),
            referralsManagerProvider.get()));
  }

  /**
   * Returns the Factory interface type, so callers depend only on get().
   */
  public static Factory<UninterruptedPlaySettingsPresenter> create(
      MembersInjector<UninterruptedPlaySettingsPresenter> membersInjector,
      Provider<GetUninterruptedPlayUseCase> getUninterruptedPlayUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<W2ReferralsManager> referralsManagerProvider) {
    return new UninterruptedPlaySettingsPresenter_Factory(
        membersInjector,
        getUninterruptedPlayUseCaseProvider,
        settingsTaxonomyHelperProvider,
        referralsManagerProvider);
  }
}
