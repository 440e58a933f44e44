/*
 * Fills seventeen dependency fields on a FindMoreGamesDialogPresenter that already exists, instead
 * of passing them through its constructor. The constructor or create() stores one Provider per
 * field. injectMembers then asks each provider for a value with get() and hands it to the matching
 * static setter, which writes straight into the presenter's field. The setters are public and
 * static, so a caller can also set a single field without building the whole injector. Nothing
 * here reads the presenter's fields; the presenter has its dependencies only after injectMembers
 * returns.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.newreact.domain.NewReactManager;
import com.meldelix.words2.newreact.ui.NewReactCellPresenterFactory;
import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.smartmatch.ui.FindMoreGamesSmartMatchCellPresenterFactory;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.ui.FindMoreGamesXPromoCellPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps providers, not values, so building the injector looks nothing up; every lookup waits until
 * injectMembers runs.
 */
@SuppressWarnings("unchecked")
public final class FindMoreGamesDialogPresenter_MembersInjector implements MembersInjector<FindMoreGamesDialogPresenter> {
  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchPresenterFactoryProvider;

  /**
   * Supplies the factory that builds FindMoreGamesNoTurnCellPresenter cells; that factory reads
   * its own providers again for every cell it creates.
   */
  private final Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider;

  private final Provider<NewReactCellPresenterFactory> newReactCellPresenterFactoryProvider;

  /**
   * Supplies a boxed Boolean that injectMIsTablet takes as a primitive, so a provider returning
   * null throws NullPointerException while it is unboxed inside injectMembers.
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
   * Stores each provider as given, with no null checks; a null provider fails only later, when
   * injectMembers calls get() on it.
   */
  public FindMoreGamesDialogPresenter_MembersInjector(
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider,
      Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider,
      Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchPresenterFactoryProvider,
      Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider,
      Provider<NewReactCellPresenterFactory> newReactCellPresenterFactoryProvider,
      Provider<Boolean> isTabletProvider,
      Provider<ReactFriendsManager> reactFriendsManagerProvider,
      Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<NoTurnUXManager> noTurnUXManagerProvider,
      Provider<NewReactManager> newReactManagerProvider,
      Provider<XPromoManager> xPromoManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.reactCellPresenterFactoryProvider = reactCellPresenterFactoryProvider;
    this.xPromoCellPresenterFactoryProvider = xPromoCellPresenterFactoryProvider;
    this.smartMatchPresenterFactoryProvider = smartMatchPresenterFactoryProvider;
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
  }

  /**
   * Static entry point equal to the constructor, with the same argument order. Each parameter has
   * a distinct Provider type argument, so two swapped arguments fail to compile rather than send a
   * dependency to the wrong field.
   */
  public static MembersInjector<FindMoreGamesDialogPresenter> create(
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<FindMoreGamesReactCellPresenterFactory> reactCellPresenterFactoryProvider,
      Provider<FindMoreGamesXPromoCellPresenterFactory> xPromoCellPresenterFactoryProvider,
      Provider<FindMoreGamesSmartMatchCellPresenterFactory> smartMatchPresenterFactoryProvider,
      Provider<FindMoreGamesNoTurnCellPresenterFactory> noTurnCellPresenterFactoryProvider,
      Provider<NewReactCellPresenterFactory> newReactCellPresenterFactoryProvider,
      Provider<Boolean> isTabletProvider,
      Provider<ReactFriendsManager> reactFriendsManagerProvider,
      Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<NoTurnUXManager> noTurnUXManagerProvider,
      Provider<NewReactManager> newReactManagerProvider,
      Provider<XPromoManager> xPromoManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new FindMoreGamesDialogPresenter_MembersInjector(gameNavigatorProvider, reactCellPresenterFactoryProvider, xPromoCellPresenterFactoryProvider, smartMatchPresenterFactoryProvider, noTurnCellPresenterFactoryProvider, newReactCellPresenterFactoryProvider, isTabletProvider, reactFriendsManagerProvider, taxonomyHelperProvider, eosManagerProvider, noTurnUXManagerProvider, newReactManagerProvider, xPromoManagerProvider, gameCenterProvider, exceptionLoggerProvider, gameCreateManagerProvider, popupManagerProvider);
  }

  /**
   * Resolves and assigns one dependency at a time, in declaration order. Each get() runs just
   * before its setter, so if one provider throws, the fields before it are already set and the
   * fields after it keep their earlier values. Calling this again on the same presenter asks every
   * provider again and overwrites all seventeen fields.
   */
  @Override
  public final void injectMembers(FindMoreGamesDialogPresenter instance) {
    injectMGameNavigator(instance, gameNavigatorProvider.get());
    injectMReactCellPresenterFactory(instance, reactCellPresenterFactoryProvider.get());
    injectMXPromoCellPresenterFactory(instance, xPromoCellPresenterFactoryProvider.get());
    injectMSmartMatchPresenterFactory(instance, smartMatchPresenterFactoryProvider.get());
    injectMNoTurnCellPresenterFactory(instance, noTurnCellPresenterFactoryProvider.get());
    injectMNewReactCellPresenterFactory(instance, newReactCellPresenterFactoryProvider.get());
    // The provider's Boolean is unboxed here to match the setter's boolean parameter.
    injectMIsTablet(instance, isTabletProvider.get());
    injectMReactFriendsManager(instance, reactFriendsManagerProvider.get());
    injectMTaxonomyHelper(instance, taxonomyHelperProvider.get());
    injectMEOSManager(instance, eosManagerProvider.get());
    injectMNoTurnUXManager(instance, noTurnUXManagerProvider.get());
    injectMNewReactManager(instance, newReactManagerProvider.get());
    injectMXPromoManager(instance, xPromoManagerProvider.get());
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMGameCreateManager(instance, gameCreateManagerProvider.get());
    injectMPopupManager(instance, popupManagerProvider.get());
  }

  /**
   * Like every setter below, writes the argument directly into the presenter field with no check,
   * so passing null clears that field.
   */
  public static void injectMGameNavigator(FindMoreGamesDialogPresenter instance,
      GameNavigator mGameNavigator) {
    instance.gameNavigator = mGameNavigator;
  }

  /**
   * Sets the factory for the presenter's regular react cells; the no-turn cells use the separate
   * factory set by injectMNoTurnCellPresenterFactory.
   */
  public static void injectMReactCellPresenterFactory(FindMoreGamesDialogPresenter instance,
      FindMoreGamesReactCellPresenterFactory mReactCellPresenterFactory) {
    instance.reactCellPresenterFactory = mReactCellPresenterFactory;
  }

  public static void injectMXPromoCellPresenterFactory(FindMoreGamesDialogPresenter instance,
      FindMoreGamesXPromoCellPresenterFactory mXPromoCellPresenterFactory) {
    instance.xPromoCellPresenterFactory = mXPromoCellPresenterFactory;
  }

  /**
   * The method name says SmartMatchPresenterFactory, but the field it writes is
   * smartMatchCellPresenterFactory; search by the field name when tracing where the value is used.
   */
  public static void injectMSmartMatchPresenterFactory(FindMoreGamesDialogPresenter instance,
      FindMoreGamesSmartMatchCellPresenterFactory mSmartMatchPresenterFactory) {
    instance.smartMatchCellPresenterFactory = mSmartMatchPresenterFactory;
  }

  /**
   * Writes noTurnCellPresenterFactory, whose create() needs a friend and a tablet flag for each
   * cell.
   */
  public static void injectMNoTurnCellPresenterFactory(FindMoreGamesDialogPresenter instance,
      FindMoreGamesNoTurnCellPresenterFactory mNoTurnCellPresenterFactory) {
    instance.noTurnCellPresenterFactory = mNoTurnCellPresenterFactory;
  }

  public static void injectMNewReactCellPresenterFactory(FindMoreGamesDialogPresenter instance,
      NewReactCellPresenterFactory mNewReactCellPresenterFactory) {
    instance.newReactCellPresenterFactory = mNewReactCellPresenterFactory;
  }

  /**
   * Takes a primitive, so a direct caller cannot pass null; only injectMembers does the unboxing
   * from the provider's Boolean.
   */
  public static void injectMIsTablet(FindMoreGamesDialogPresenter instance, boolean mIsTablet) {
    instance.isTablet = mIsTablet;
  }

  public static void injectMReactFriendsManager(FindMoreGamesDialogPresenter instance,
      ReactFriendsManager mReactFriendsManager) {
    instance.reactFriendsManager = mReactFriendsManager;
  }

  public static void injectMTaxonomyHelper(FindMoreGamesDialogPresenter instance,
      FindMoreGamesTaxonomyHelper mTaxonomyHelper) {
    instance.taxonomyHelper = mTaxonomyHelper;
  }

  public static void injectMEOSManager(FindMoreGamesDialogPresenter instance,
      EOSManager mEOSManager) {
    instance.eosManager = mEOSManager;
  }

  /**
   * Writes the field spelled noTurnUxManager, with a lowercase x, although the provider and the
   * setter spell it UX.
   */
  public static void injectMNoTurnUXManager(FindMoreGamesDialogPresenter instance,
      NoTurnUXManager mNoTurnUXManager) {
    instance.noTurnUxManager = mNoTurnUXManager;
  }

  public static void injectMNewReactManager(FindMoreGamesDialogPresenter instance,
      NewReactManager mNewReactManager) {
    instance.newReactManager = mNewReactManager;
  }

  public static void injectMXPromoManager(FindMoreGamesDialogPresenter instance,
      XPromoManager mXPromoManager) {
    instance.xPromoManager = mXPromoManager;
  }

  /**
   * Does the same direct field write as the others, only with its signature on one line.
   */
  public static void injectMGameCenter(FindMoreGamesDialogPresenter instance, GameCenter mGameCenter) {
    instance.gameCenter = mGameCenter;
  }

  public static void injectMExceptionLogger(FindMoreGamesDialogPresenter instance,
      ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }

  public static void injectMGameCreateManager(FindMoreGamesDialogPresenter instance,
      GameCreateManager mGameCreateManager) {
    instance.gameCreateManager = mGameCreateManager;
  }

  /**
   * Last setter that injectMembers calls, so popupManager is the final field to be set in a
   * complete pass.
   */
  public static void injectMPopupManager(FindMoreGamesDialogPresenter instance,
      PopupManager mPopupManager) {
    instance.popupManager = mPopupManager;
  }
}
