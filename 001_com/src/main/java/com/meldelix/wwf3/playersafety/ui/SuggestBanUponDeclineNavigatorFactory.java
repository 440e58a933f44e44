/*
 * Creates SuggestBanUponDeclineNavigator instances for a given activity while taking its four
 * other dependencies from injected providers. Dependency injection supplies the providers once.
 * Each create call then asks every provider for a value and passes it with the caller's activity
 * to the navigator constructor, so each navigator gets whatever its providers return at that
 * moment.
 */
package com.meldelix.wwf3.playersafety.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigatorFactory;
import com.meldelix.wwf3.playersafety.PlayerSafetyTaxonomyHelper;
import com.meldelix.wwf3.playersafety.domain.PlayerSafetyManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SuggestBanUponDeclineNavigatorFactory {
  /**
   * Providers are stored instead of resolved values, so resolution is deferred until create.
   */
  private final Provider<PlayerSafetyManager> playerSafetyManagerProvider;
  private final Provider<SecurityMenuDialogNavigatorFactory> securityMenuDialogNavigatorFactoryProvider;
  private final Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider;
  private final Provider<PlayerSafetyTaxonomyHelper> playerSafetyTaxonomyHelperProvider;

  @Inject
  public SuggestBanUponDeclineNavigatorFactory(
      Provider<PlayerSafetyManager> playerSafetyManagerProvider,
      Provider<SecurityMenuDialogNavigatorFactory> securityMenuDialogNavigatorFactoryProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider,
      Provider<PlayerSafetyTaxonomyHelper> playerSafetyTaxonomyHelperProvider) {
    this.playerSafetyManagerProvider = playerSafetyManagerProvider;
    this.securityMenuDialogNavigatorFactoryProvider = securityMenuDialogNavigatorFactoryProvider;
    this.twoButtonDialogNavigatorFactoryProvider = twoButtonDialogNavigatorFactoryProvider;
    this.playerSafetyTaxonomyHelperProvider = playerSafetyTaxonomyHelperProvider;
  }

  /**
   * Each call returns a new navigator, and the activity argument becomes the base navigator's
   * activity.
   */
  public final SuggestBanUponDeclineNavigator create(Words2UXBaseActivity activity) {
    return new SuggestBanUponDeclineNavigator(activity, playerSafetyManagerProvider.get(), securityMenuDialogNavigatorFactoryProvider.get(), twoButtonDialogNavigatorFactoryProvider.get(), playerSafetyTaxonomyHelperProvider.get());
  }
}
