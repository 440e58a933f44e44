/*
 * Fills a W3FindMoreGamesDialogPresenter's dependency fields from javax.inject providers,
 * implementing Dagger's MembersInjector contract. The constructor and the static create factory
 * only store twenty-seven providers, and no provider is asked for a value until injectMembers
 * runs. injectMembers then calls get() on each provider and passes the result to a static setter.
 * The first seventeen setters belong to FindMoreGamesDialogPresenter_MembersInjector, and the last
 * eleven are declared here and assign the presenter's fields directly. Because those local setters
 * write instance.field from another class, the fields they touch cannot be private and must stay
 * visible within this package.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.newreact.domain.NewReactManager;
import com.meldelix.words2.newreact.ui.NewReactCellPresenterFactory;
import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter_MembersInjector;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesNoTurnCellPresenterFactory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesReactCellPresenterFactory;
import com.meldelix.words2.smartmatch.ui.FindMoreGamesSmartMatchCellPresenterFactory;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.ui.FindMoreGamesXPromoCellPresenterFactory;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The providers are the injector's only state, so one injector can serve many presenters. Each
 * injectMembers call asks every provider again, and whether that yields fresh objects or shared
 * ones depends on each provider's binding.
 */
public final class W3FindMoreGamesDialogPresenter_MembersInjector implements MembersInjector<W3FindMoreGamesDialogPresenter> {
  /**
   * Every provider field is final and set once in the constructor. Field order matches both the
   * constructor's parameter order and the order in which injectMembers reads them.
   */
  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider;

  private final Provider<NewReactCellPresenterFactory> newReactCellPresenterFactoryProvider;

  /**
   * Supplies a boxed Boolean rather than a service. It is read once per injectMembers call, so the
   * presenter keeps the value current at injection time, not a live flag.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<ReactFriendsManager> reactFriendsManagerProvider;

  private final Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<NoTurnUXManager> noTurnUXManagerProvider;

  private final Provider<NewReactManager> newReactManagerProvider;

  private final Provider<XPromoManager> xPromoManagerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  /**
   * This is the one provider that injectMembers reads twice: once for coopConfig and once for
   * coopNoTurnConfig. Whether both fields end up holding the same object depends on how this
   * provider's binding is scoped.
   */
  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider;

  private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> soloSeriesTaxonomyHelperProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  private final Provider<FABEOSConfig> fabEOSConfigProvider;

  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  /**
   * No import names FindMoreGamesCoopCellPresenterFactory or
   * FindMoreGamesSoloSeriesCellPresenterFactory, so both resolve to classes in this same package.
   */
  private final Provider<FindMoreGamesCoopCellPresenterFactory> coopCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesSoloSeriesCellPresenterFactory> soloSeriesCellPresenterFactoryProvider;

  /**
   * Stores the providers without calling any of them, so building the injector creates none of the
   * dependencies. No argument is checked for null here, so a null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public W3FindMoreGamesDialogPresenter_MembersInjector(Provider<GameNavigator> gameNavigatorProvider, Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider, Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider, Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchCellPresenterFactoryProvider, Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider, Provider<NewReactCellPresenterFactory> newReactCellPresenterFactoryProvider, Provider<Boolean> isTabletProvider, Provider<ReactFriendsManager> reactFriendsManagerProvider, Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider, Provider<EOSManager> eosManagerProvider, Provider<NoTurnUXManager> noTurnUXManagerProvider, Provider<NewReactManager> newReactManagerProvider, Provider<XPromoManager> xPromoManagerProvider, Provider<GameCenter> gameCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GameCreateManager> gameCreateManagerProvider, Provider<PopupManager> popupManagerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider, Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider, Provider<W3SoloSeriesTaxonomyHelper> soloSeriesTaxonomyHelperProvider, Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider, Provider<FABEOSConfig> fabEOSConfigProvider, Provider<CoopManager> coopManagerProvider, Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<FindMoreGamesCoopCellPresenterFactory> coopCellPresenterFactoryProvider, Provider<FindMoreGamesSoloSeriesCellPresenterFactory> soloSeriesCellPresenterFactoryProvider) {
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.reactCellPresenterFactoryProvider = reactCellPresenterFactoryProvider;
    this.xPromoCellPresenterFactoryProvider = xPromoCellPresenterFactoryProvider;
    this.smartMatchCellPresenterFactoryProvider = smartMatchCellPresenterFactoryProvider;
    this.noTurnCellPresenterFactoryProvider = noTurnCellPresenterFactoryProvider;
    this.newReactCellPresenterFactoryProvider = newReactCellPresenterFactoryProvider;
    this.isTabletProvider = isTabletProvider;
    this.reactFriendsManagerProvider = reactFriendsManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.noTurnUXManagerProvider = noTurnUXManagerProvider;
    this.newReactManagerProvider = newReactManagerProvider;
    this.xPromoManagerProvider = xPromoManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopJoinGameDialogNavigatorProvider = coopJoinGameDialogNavigatorProvider;
    this.soloSeriesUIStateManagerProvider = soloSeriesUIStateManagerProvider;
    this.soloSeriesTaxonomyHelperProvider = soloSeriesTaxonomyHelperProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    this.fabEOSConfigProvider = fabEOSConfigProvider;
    this.coopManagerProvider = coopManagerProvider;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.coopCellPresenterFactoryProvider = coopCellPresenterFactoryProvider;
    this.soloSeriesCellPresenterFactoryProvider = soloSeriesCellPresenterFactoryProvider;
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor. Because it returns
   * the interface type, callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<W3FindMoreGamesDialogPresenter> create(Provider<GameNavigator> gameNavigatorProvider, Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider, Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider, Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchCellPresenterFactoryProvider, Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider, Provider<NewReactCellPresenterFactory> newReactCellPresenterFactoryProvider, Provider<Boolean> isTabletProvider, Provider<ReactFriendsManager> reactFriendsManagerProvider, Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider, Provider<EOSManager> eosManagerProvider, Provider<NoTurnUXManager> noTurnUXManagerProvider, Provider<NewReactManager> newReactManagerProvider, Provider<XPromoManager> xPromoManagerProvider, Provider<GameCenter> gameCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GameCreateManager> gameCreateManagerProvider, Provider<PopupManager> popupManagerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider, Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider, Provider<W3SoloSeriesTaxonomyHelper> soloSeriesTaxonomyHelperProvider, Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider, Provider<FABEOSConfig> fabEOSConfigProvider, Provider<CoopManager> coopManagerProvider, Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<FindMoreGamesCoopCellPresenterFactory> coopCellPresenterFactoryProvider, Provider<FindMoreGamesSoloSeriesCellPresenterFactory> soloSeriesCellPresenterFactoryProvider) {
    return new W3FindMoreGamesDialogPresenter_MembersInjector(gameNavigatorProvider, reactCellPresenterFactoryProvider, xPromoCellPresenterFactoryProvider, smartMatchCellPresenterFactoryProvider, noTurnCellPresenterFactoryProvider, newReactCellPresenterFactoryProvider, isTabletProvider, reactFriendsManagerProvider, taxonomyHelperProvider, eosManagerProvider, noTurnUXManagerProvider, newReactManagerProvider, xPromoManagerProvider, gameCenterProvider, exceptionLoggerProvider, gameCreateManagerProvider, popupManagerProvider, coopEOSConfigProvider, coopJoinGameDialogNavigatorProvider, soloSeriesUIStateManagerProvider, soloSeriesTaxonomyHelperProvider, soloSeriesStateManagerProvider, fabEOSConfigProvider, coopManagerProvider, coopTaxonomyHelperProvider, coopCellPresenterFactoryProvider, soloSeriesCellPresenterFactoryProvider);
  }

  /**
   * Reads every provider in a fixed order and writes each result into instance: seventeen setters
   * from FindMoreGamesDialogPresenter_MembersInjector first, then eleven local ones. If a get()
   * throws, injection stops partway, leaving the fields already written set and every later field
   * as it was.
   */
  @Override
  public final void injectMembers(W3FindMoreGamesDialogPresenter instance) {
    // Each value is fetched immediately before its setter runs, so providers are invoked in
    // exactly this sequence, one get() per setter call.
    FindMoreGamesDialogPresenter_MembersInjector.injectMGameNavigator(instance, gameNavigatorProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMReactCellPresenterFactory(instance, reactCellPresenterFactoryProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMXPromoCellPresenterFactory(instance, xPromoCellPresenterFactoryProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMSmartMatchPresenterFactory(instance, smartMatchCellPresenterFactoryProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMNoTurnCellPresenterFactory(instance, noTurnCellPresenterFactoryProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMNewReactCellPresenterFactory(instance, newReactCellPresenterFactoryProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMIsTablet(instance, isTabletProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMReactFriendsManager(instance, reactFriendsManagerProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMTaxonomyHelper(instance, taxonomyHelperProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMEOSManager(instance, eosManagerProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMNoTurnUXManager(instance, noTurnUXManagerProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMNewReactManager(instance, newReactManagerProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMXPromoManager(instance, xPromoManagerProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMGameCreateManager(instance, gameCreateManagerProvider.get());
    FindMoreGamesDialogPresenter_MembersInjector.injectMPopupManager(instance, popupManagerProvider.get());
    // From here on the setters are this class's own and fill the fields that only
    // W3FindMoreGamesDialogPresenter declares.
    W3FindMoreGamesDialogPresenter_MembersInjector.injectCoopEOSConfig(instance, coopEOSConfigProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectCoopJoinGameDialogNavigator(instance, coopJoinGameDialogNavigatorProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectMSoloSeriesUIStateManager(instance, soloSeriesUIStateManagerProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectMSoloProgressionTaxonomyHelper(instance, soloSeriesTaxonomyHelperProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectMSoloSeriesStateManager(instance, soloSeriesStateManagerProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectMFABEOSConfig(instance, fabEOSConfigProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectMCoopManager(instance, coopManagerProvider.get());
    // This is the second get() on coopEOSConfigProvider. Its setter writes coopNoTurnConfig, not
    // coopConfig, even though both fields take the CoopEOSConfig type.
    W3FindMoreGamesDialogPresenter_MembersInjector.injectMCoopEOSConfig(instance, coopEOSConfigProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectMCoopTaxonomyHelper(instance, coopTaxonomyHelperProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectMFindMoreGamesCoopCellPresenterFactory(instance, coopCellPresenterFactoryProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectMFindMoreGamesSoloSeriesCellPresenterFactory(instance, soloSeriesCellPresenterFactoryProvider.get());
  }

  /**
   * Being public and static, this can set the single coopConfig field without an injector instance
   * or a full injectMembers pass. It assigns the value as given, with no null check.
   */
  public static void injectCoopEOSConfig(W3FindMoreGamesDialogPresenter instance,
      CoopEOSConfig coopConfig) {
    instance.coopConfig = coopConfig;
  }

  /**
   * Assigns coopJoinGameDialogNavigator. injectMembers calls this right after coopConfig has been
   * set.
   */
  public static void injectCoopJoinGameDialogNavigator(W3FindMoreGamesDialogPresenter instance,
      CoopJoinGameDialogNavigator coopJoinGameDialogNavigator) {
    instance.coopJoinGameDialogNavigator = coopJoinGameDialogNavigator;
  }

  public static void injectMSoloSeriesUIStateManager(W3FindMoreGamesDialogPresenter instance,
      SoloSeriesUIStateManager soloSeriesUIStateManager) {
    instance.soloSeriesUIStateManager = soloSeriesUIStateManager;
  }

  /**
   * Writes the soloSeriesTaxonomyHelper field even though the method is named for a solo
   * progression helper. Trace the field, not the method name, when looking for where it is set.
   */
  public static void injectMSoloProgressionTaxonomyHelper(W3FindMoreGamesDialogPresenter instance,
      W3SoloSeriesTaxonomyHelper soloSeriesTaxonomyHelper) {
    instance.soloSeriesTaxonomyHelper = soloSeriesTaxonomyHelper;
  }

  /**
   * Assigns soloSeriesStateManager, which is filled separately from the UI state manager set two
   * setters earlier.
   */
  public static void injectMSoloSeriesStateManager(W3FindMoreGamesDialogPresenter instance,
      SoloSeriesStateManager soloSeriesStateManager) {
    instance.soloSeriesStateManager = soloSeriesStateManager;
  }

  /**
   * Assigns fabConfig from the value of fabEOSConfigProvider.
   */
  public static void injectMFABEOSConfig(W3FindMoreGamesDialogPresenter instance,
      FABEOSConfig fabConfig) {
    instance.fabConfig = fabConfig;
  }

  public static void injectMCoopManager(W3FindMoreGamesDialogPresenter instance,
      CoopManager coopManager) {
    instance.coopManager = coopManager;
  }

  /**
   * Takes the same CoopEOSConfig type as injectCoopEOSConfig but writes coopNoTurnConfig. Calling
   * the wrong one of the two would set one field twice and leave the other unset.
   */
  public static void injectMCoopEOSConfig(W3FindMoreGamesDialogPresenter instance,
      CoopEOSConfig coopNoTurnConfig) {
    instance.coopNoTurnConfig = coopNoTurnConfig;
  }

  public static void injectMCoopTaxonomyHelper(W3FindMoreGamesDialogPresenter instance,
      CoopTaxonomyHelper coopTaxonomyHelper) {
    instance.coopTaxonomyHelper = coopTaxonomyHelper;
  }

  /**
   * Assigns coopCellPresenterFactory directly, so the presenter receives exactly the factory that
   * coopCellPresenterFactoryProvider returned.
   */
  public static void injectMFindMoreGamesCoopCellPresenterFactory(
      W3FindMoreGamesDialogPresenter instance,
      FindMoreGamesCoopCellPresenterFactory coopCellPresenterFactory) {
    instance.coopCellPresenterFactory = coopCellPresenterFactory;
  }

  /**
   * This is the last setter that injectMembers calls. It assigns soloSeriesCellPresenterFactory
   * directly.
   */
  public static void injectMFindMoreGamesSoloSeriesCellPresenterFactory(
      W3FindMoreGamesDialogPresenter instance,
      FindMoreGamesSoloSeriesCellPresenterFactory soloSeriesCellPresenterFactory) {
    instance.soloSeriesCellPresenterFactory = soloSeriesCellPresenterFactory;
  }
}
