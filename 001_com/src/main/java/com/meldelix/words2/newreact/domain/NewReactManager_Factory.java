/*
 * Assembles NewReactManager for injection from eight providers, one per constructor dependency.
 * The constructor and create only store the providers, and get resolves all of them and builds a
 * new manager. Since that constructor also registers the manager with the PopupManager it
 * receives, that registration happens on every get call.
 */
package com.meldelix.words2.newreact.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewReactManager_Factory implements Factory<NewReactManager> {
  /**
   * Providers are held rather than resolved, so no dependency is fetched until get runs.
   */
  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<NewReactEOSConfig> eosConfigProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<NewReactTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<FindMoreGamesDialogNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  /**
   * Argument order must stay in step with get and with the NewReactManager constructor; the
   * taxonomy helper provider feeds the parameter that the manager names techLogger.
   */
  public NewReactManager_Factory(
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<NewReactEOSConfig> eosConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<NewReactTaxonomyHelper> taxonomyHelperProvider,
      Provider<FindMoreGamesDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GameCenter> gameCenterProvider) {
    this.popupManagerProvider = popupManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.applicationProvider = applicationProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  /**
   * Builds a new manager on every call, resolving providers in constructor order: popup manager,
   * user center, config, application, taxonomy helper, navigator factory, connectivity manager,
   * game center.
   */
  @Override
  public NewReactManager get() {
    return new NewReactManager(
        popupManagerProvider.get(),
        userCenterProvider.get(),
        eosConfigProvider.get(),
        applicationProvider.get(),
        taxonomyHelperProvider.get(),
        navigatorFactoryProvider.get(),
        connectivityManagerProvider.get(),
        gameCenterProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<NewReactManager> create(
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<NewReactEOSConfig> eosConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<NewReactTaxonomyHelper> taxonomyHelperProvider,
      Provider<FindMoreGamesDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GameCenter> gameCenterProvider) {
    return new NewReactManager_Factory(
        popupManagerProvider,
        userCenterProvider,
        eosConfigProvider,
        applicationProvider,
        taxonomyHelperProvider,
        navigatorFactoryProvider,
        connectivityManagerProvider,
        gameCenterProvider);
  }
}
