/*
 * Creates RemoveAdsSettingsPresenter objects for Dagger. Every get() reads one value from each of
 * the four providers, passes them to the constructor, and runs the members injector on the new
 * presenter before returning it. Because that constructor starts the ads action-string use case,
 * each get() also starts that request. create only wraps the providers in a new factory.
 */
package com.meldelix.words2.ui.settings.presenter.Ads;

import com.meldelix.words2.navigators.OldStoreNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetAdsActionStringNameUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RemoveAdsSettingsPresenter_Factory implements Factory<RemoveAdsSettingsPresenter> {
  private final MembersInjector<RemoveAdsSettingsPresenter> membersInjector;

  private final Provider<OldStoreNavigator> oldStoreNavigatorProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<GetAdsActionStringNameUseCase> actionStringNameUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  public RemoveAdsSettingsPresenter_Factory(
      MembersInjector<RemoveAdsSettingsPresenter> membersInjector,
      Provider<OldStoreNavigator> oldStoreNavigatorProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<GetAdsActionStringNameUseCase> actionStringNameUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    // The null checks on the injector and providers run only when assertions are enabled;
    // otherwise a null is stored and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert oldStoreNavigatorProvider != null;
    this.oldStoreNavigatorProvider = oldStoreNavigatorProvider;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
    assert actionStringNameUseCaseProvider != null;
    this.actionStringNameUseCaseProvider = actionStringNameUseCaseProvider;
    assert settingsTaxonomyHelperProvider != null;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
  }

  @Override
  public RemoveAdsSettingsPresenter get() {
    // The members injector runs after the constructor, so nothing it injects is set while the
    // constructor runs, including during the use case call started there.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RemoveAdsSettingsPresenter(
            oldStoreNavigatorProvider.get(),
            referralsManagerProvider.get(),
            actionStringNameUseCaseProvider.get(),
            settingsTaxonomyHelperProvider.get()));
  }

  /**
   * The return type is the Factory interface, which hides the concrete class.
   */
  public static Factory<RemoveAdsSettingsPresenter> create(
      MembersInjector<RemoveAdsSettingsPresenter> membersInjector,
      Provider<OldStoreNavigator> oldStoreNavigatorProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<GetAdsActionStringNameUseCase> actionStringNameUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    return new RemoveAdsSettingsPresenter_Factory(
        membersInjector,
        oldStoreNavigatorProvider,
        referralsManagerProvider,
        actionStringNameUseCaseProvider,
        settingsTaxonomyHelperProvider);
  }
}
