/*
 * Dagger factory that builds SuggestBanUponDeclineNavigatorFactory instances. It holds the same
 * four providers the navigator factory needs and hands them on unresolved, so none of them is
 * queried when the navigator factory is built. The dependencies are looked up only later, when
 * that factory's create method makes a navigator. The static create method is the entry point that
 * wires the providers into a new instance of this class.
 */
package com.meldelix.wwf3.playersafety.ui;

import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigatorFactory;
import com.meldelix.wwf3.playersafety.PlayerSafetyTaxonomyHelper;
import com.meldelix.wwf3.playersafety.domain.PlayerSafetyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get is what the dependency graph calls whenever a
 * SuggestBanUponDeclineNavigatorFactory is requested.
 */
public final class SuggestBanUponDeclineNavigatorFactory_Factory implements Factory<SuggestBanUponDeclineNavigatorFactory> {
  private final Provider<PlayerSafetyManager> playerSafetyManagerProvider;
  private final Provider<SecurityMenuDialogNavigatorFactory> securityMenuDialogNavigatorFactoryProvider;
  private final Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider;
  private final Provider<PlayerSafetyTaxonomyHelper> playerSafetyTaxonomyHelperProvider;

  public SuggestBanUponDeclineNavigatorFactory_Factory(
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
   * Returns a new navigator factory on every call, passing the provider objects themselves rather
   * than values obtained from them.
   */
  @Override
  public final SuggestBanUponDeclineNavigatorFactory get() {
    return new SuggestBanUponDeclineNavigatorFactory(playerSafetyManagerProvider, securityMenuDialogNavigatorFactoryProvider, twoButtonDialogNavigatorFactoryProvider, playerSafetyTaxonomyHelperProvider);
  }

  /**
   * Builds this factory from the four providers; no provider is called at this point.
   */
  public static Factory<SuggestBanUponDeclineNavigatorFactory> create(
      Provider<PlayerSafetyManager> playerSafetyManagerProvider,
      Provider<SecurityMenuDialogNavigatorFactory> securityMenuDialogNavigatorFactoryProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider,
      Provider<PlayerSafetyTaxonomyHelper> playerSafetyTaxonomyHelperProvider) {
    return new SuggestBanUponDeclineNavigatorFactory_Factory(playerSafetyManagerProvider, securityMenuDialogNavigatorFactoryProvider, twoButtonDialogNavigatorFactoryProvider, playerSafetyTaxonomyHelperProvider);
  }
}
