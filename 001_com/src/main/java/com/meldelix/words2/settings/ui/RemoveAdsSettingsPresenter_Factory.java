/*
 * Supplies RemoveAdsSettingsPresenter instances to Dagger from ten providers, one per constructor
 * argument, including a Boolean provider for the tablet flag. The constructor or create stores the
 * providers, and each get call reads every provider once, in constructor order, and builds a new
 * presenter whose own constructor immediately requests the ads label and applies tablet margins.
 * No presenter is cached here, so whether instances are shared depends on how the providers and
 * any scoping around this factory are set up.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.domain.GetAdsActionStringNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveAdsSettingsPresenter_Factory implements Factory<RemoveAdsSettingsPresenter> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<GetNamedPackagesUseCase> namedPackagesUseCaseProvider;

  private final Provider<ConfirmationDialogNavigator>
      confirmationDialogNavigatorProvider;

  private final Provider<ReferralsEOSConfig> referralsEosConfigProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<GetIAPPurchaseFlowUseCase> iapPurchaseFlowUseCaseProvider;

  private final Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider;

  private final Provider<GetAdsActionStringNameUseCase>
      adsActionStringNameUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  private final Provider<Boolean> isTabletProvider;

  /**
   * Only stores references; no provider is called until get.
   */
  public RemoveAdsSettingsPresenter_Factory(
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<GetNamedPackagesUseCase> namedPackagesUseCaseProvider,
      Provider<ConfirmationDialogNavigator>
          confirmationDialogNavigatorProvider,
      Provider<ReferralsEOSConfig> referralsEosConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GetIAPPurchaseFlowUseCase> iapPurchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider,
      Provider<GetAdsActionStringNameUseCase>
          adsActionStringNameUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<Boolean> isTabletProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.namedPackagesUseCaseProvider = namedPackagesUseCaseProvider;
    this.confirmationDialogNavigatorProvider =
        confirmationDialogNavigatorProvider;
    this.referralsEosConfigProvider = referralsEosConfigProvider;
    this.applicationProvider = applicationProvider;
    this.iapPurchaseFlowUseCaseProvider = iapPurchaseFlowUseCaseProvider;
    this.iapStartPurchaseUseCaseProvider = iapStartPurchaseUseCaseProvider;
    this.adsActionStringNameUseCaseProvider = adsActionStringNameUseCaseProvider;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
    this.isTabletProvider = isTabletProvider;
  }

  /**
   * Each call creates a fresh presenter, with its own CompositeSubscription and its own label
   * request, while the static label field stays shared by all of them.
   */
  @Override
  public RemoveAdsSettingsPresenter get() {
    // Arguments follow the presenter constructor's order: referrals manager, package lookup,
    // dialog navigator, referrals config, application, purchase flow, purchase start, label use
    // case, taxonomy helper and tablet flag.
    return new RemoveAdsSettingsPresenter(
        referralsManagerProvider.get(),
        namedPackagesUseCaseProvider.get(),
        confirmationDialogNavigatorProvider.get(),
        referralsEosConfigProvider.get(),
        applicationProvider.get(),
        iapPurchaseFlowUseCaseProvider.get(),
        iapStartPurchaseUseCaseProvider.get(),
        adsActionStringNameUseCaseProvider.get(),
        settingsTaxonomyHelperProvider.get(),
        isTabletProvider.get());
  }

  /**
   * Static entry point returning the factory as Factory<RemoveAdsSettingsPresenter>; it forwards
   * the ten providers unchanged.
   */
  public static Factory<RemoveAdsSettingsPresenter> create(
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<GetNamedPackagesUseCase> namedPackagesUseCaseProvider,
      Provider<ConfirmationDialogNavigator>
          confirmationDialogNavigatorProvider,
      Provider<ReferralsEOSConfig> referralsEosConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GetIAPPurchaseFlowUseCase> iapPurchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider,
      Provider<GetAdsActionStringNameUseCase>
          adsActionStringNameUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<Boolean> isTabletProvider) {
    return new RemoveAdsSettingsPresenter_Factory(
        referralsManagerProvider, namedPackagesUseCaseProvider, confirmationDialogNavigatorProvider,
            referralsEosConfigProvider, applicationProvider, iapPurchaseFlowUseCaseProvider,
            iapStartPurchaseUseCaseProvider, adsActionStringNameUseCaseProvider,
            settingsTaxonomyHelperProvider,
        isTabletProvider
    );
  }
}
