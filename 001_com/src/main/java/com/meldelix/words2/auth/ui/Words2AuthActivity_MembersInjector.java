/*
 * Fills each @Inject field of Words2AuthActivity from its own Provider, following the dagger
 * MembersInjector contract. The constructor and create only store the ten providers. injectMembers
 * then calls get() on each one and passes the result to a static setter that assigns the matching
 * package-visible field. That is why the activity's fields cannot be private. Each setter can also
 * be called alone to set a single field.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper;
import com.meldelix.wwf3.utility.domain.IUtilityCenter;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2AuthActivity_MembersInjector implements MembersInjector<Words2AuthActivity> {
  /**
   * Providers are held unresolved; each get() runs only during injectMembers, and whether it
   * returns a shared or a fresh instance depends on how the binding is scoped.
   */
  private final Provider<IUtilityCenter> utilityCenterProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<ZLMCManager> zlmcManagerProvider;
  private final Provider<StickersManager> stickersManagerProvider;
  private final Provider<GameSyncManager> gameSyncManagerProvider;
  private final Provider<GameObservers> gameObserversProvider;
  private final Provider<FragmentManager> fragmentManagerProvider;
  private final Provider<GdprActivityHelper> gdprActivityHelperProvider;

  /**
   * Parameter order is fixed and matches create; swapping two providers of the same type here
   * would silently wire the wrong instance.
   */
  public Words2AuthActivity_MembersInjector(Provider<IUtilityCenter> utilityCenterProvider,
      Provider<GameCenter> gameCenterProvider, Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<ZLMCManager> zlmcManagerProvider,
      Provider<StickersManager> stickersManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<GdprActivityHelper> gdprActivityHelperProvider) {
    this.utilityCenterProvider = utilityCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.stickersManagerProvider = stickersManagerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.gdprActivityHelperProvider = gdprActivityHelperProvider;
  }

  /**
   * Static factory with the same parameters and order as the constructor; it only forwards to it.
   */
  public static MembersInjector<Words2AuthActivity> create(
      Provider<IUtilityCenter> utilityCenterProvider, Provider<GameCenter> gameCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<ZLMCManager> zlmcManagerProvider,
      Provider<StickersManager> stickersManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<GdprActivityHelper> gdprActivityHelperProvider) {
    return new Words2AuthActivity_MembersInjector(utilityCenterProvider, gameCenterProvider, facebookManagerProvider, configManagerProvider, zlmcManagerProvider, stickersManagerProvider, gameSyncManagerProvider, gameObserversProvider, fragmentManagerProvider, gdprActivityHelperProvider);
  }

  @Override
  public final void injectMembers(Words2AuthActivity instance) {
    // Each setter name carries an M prefix although the field it writes has none, for example
    // injectMUtilityCenter writes utilityCenter.
    injectMUtilityCenter(instance, utilityCenterProvider.get());
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMZLMCManager(instance, zlmcManagerProvider.get());
    injectMStickersManager(instance, stickersManagerProvider.get());
    injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    injectMGameObservers(instance, gameObserversProvider.get());
    injectMFragmentManager(instance, fragmentManagerProvider.get());
    injectMGdprActivityHelper(instance, gdprActivityHelperProvider.get());
  }

  public static void injectMUtilityCenter(Words2AuthActivity instance,
      IUtilityCenter mUtilityCenter) {
    // Plain assignment, so calling a setter again replaces the earlier instance with no cleanup of
    // the old one.
    instance.utilityCenter = mUtilityCenter;
  }

  public static void injectMGameCenter(Words2AuthActivity instance, GameCenter mGameCenter) {
    // The activity reads gameCenter only in onRefresh to count active games.
    instance.gameCenter = mGameCenter;
  }

  public static void injectMFacebookManager(Words2AuthActivity instance,
      FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }

  public static void injectMConfigManager(Words2AuthActivity instance,
      ConfigManager mConfigManager) {
    instance.configManager = mConfigManager;
  }

  public static void injectMZLMCManager(Words2AuthActivity instance, ZLMCManager mZLMCManager) {
    instance.zlmcManager = mZLMCManager;
  }

  public static void injectMStickersManager(Words2AuthActivity instance,
      StickersManager mStickersManager) {
    instance.stickersManager = mStickersManager;
  }

  public static void injectMGameSyncManager(Words2AuthActivity instance,
      GameSyncManager mGameSyncManager) {
    instance.gameSyncManager = mGameSyncManager;
  }

  public static void injectMGameObservers(Words2AuthActivity instance,
      GameObservers mGameObservers) {
    // The activity adds and removes itself as an observer on this shared object, so it must be set
    // before checkActiveGamesForFTUEv3 or onPause runs.
    instance.gameObservers = mGameObservers;
  }

  public static void injectMFragmentManager(Words2AuthActivity instance,
      FragmentManager mFragmentManager) {
    // Used by the activity's newFragment to create the auth fragment, so it must be assigned
    // before the first fragment is built.
    instance.fragmentManager = mFragmentManager;
  }

  public static void injectMGdprActivityHelper(Words2AuthActivity instance,
      GdprActivityHelper mGdprActivityHelper) {
    // Last field set; the activity forwards its onResume and onPause to this helper.
    instance.gdprActivityHelper = mGdprActivityHelper;
  }
}
