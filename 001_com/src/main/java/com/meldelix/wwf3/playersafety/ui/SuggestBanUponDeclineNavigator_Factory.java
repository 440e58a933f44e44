/*
 * Dagger factory that builds SuggestBanUponDeclineNavigator directly through its injected
 * constructor, including the activity. Unlike the generated SuggestBanUponDeclineNavigatorFactory,
 * where the caller passes the activity to create, here the activity also comes from a provider.
 * The static create method stores the five providers. Each get call then queries all five and
 * returns a new navigator, so every request yields a separate instance with its own game and
 * blocked state.
 */
package com.meldelix.wwf3.playersafety.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigatorFactory;
import com.meldelix.wwf3.playersafety.PlayerSafetyTaxonomyHelper;
import com.meldelix.wwf3.playersafety.domain.PlayerSafetyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestBanUponDeclineNavigator_Factory implements Factory<SuggestBanUponDeclineNavigator> {
  /**
   * Supplies the activity that ends up in the base navigator; in the factory path the caller
   * passes it directly instead.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<PlayerSafetyManager> playerSafetyManagerProvider;

  private final Provider<SecurityMenuDialogNavigatorFactory> securityMenuDialogNavigatorFactoryProvider;

  private final Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider;

  private final Provider<PlayerSafetyTaxonomyHelper> playerSafetyTaxonomyHelperProvider;

  public SuggestBanUponDeclineNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<PlayerSafetyManager> playerSafetyManagerProvider,
      Provider<SecurityMenuDialogNavigatorFactory> securityMenuDialogNavigatorFactoryProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider,
      Provider<PlayerSafetyTaxonomyHelper> playerSafetyTaxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.playerSafetyManagerProvider = playerSafetyManagerProvider;
    this.securityMenuDialogNavigatorFactoryProvider = securityMenuDialogNavigatorFactoryProvider;
    this.twoButtonDialogNavigatorFactoryProvider = twoButtonDialogNavigatorFactoryProvider;
    this.playerSafetyTaxonomyHelperProvider = playerSafetyTaxonomyHelperProvider;
  }

  @Override
  public final SuggestBanUponDeclineNavigator get() {
    // The providers are queried in constructor order: activity, player safety manager, security
    // menu factory, two-button dialog factory, taxonomy helper.
    return new SuggestBanUponDeclineNavigator(activityProvider.get(), playerSafetyManagerProvider.get(), securityMenuDialogNavigatorFactoryProvider.get(), twoButtonDialogNavigatorFactoryProvider.get(), playerSafetyTaxonomyHelperProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static Factory<SuggestBanUponDeclineNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<PlayerSafetyManager> playerSafetyManagerProvider,
      Provider<SecurityMenuDialogNavigatorFactory> securityMenuDialogNavigatorFactoryProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider,
      Provider<PlayerSafetyTaxonomyHelper> playerSafetyTaxonomyHelperProvider) {
    return new SuggestBanUponDeclineNavigator_Factory(activityProvider, playerSafetyManagerProvider, securityMenuDialogNavigatorFactoryProvider, twoButtonDialogNavigatorFactoryProvider, playerSafetyTaxonomyHelperProvider);
  }
}
