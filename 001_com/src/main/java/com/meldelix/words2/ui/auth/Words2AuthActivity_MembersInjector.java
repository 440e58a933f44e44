/*
 * Copies six dependencies from Dagger providers into fields of a Words2AuthActivity. The
 * constructor, or the static create, keeps one Provider per dependency. injectMembers then calls
 * get() on each provider in a fixed order and writes the result straight into the matching
 * activity field. The static inject methods each set one field from a provider passed in by the
 * caller, so they need no injector instance. The fields are assigned directly, so they must be
 * visible from this package.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.wfframework.zlmc.ZLMCManager;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.ui.chat.stickers.StickersManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2AuthActivity_MembersInjector implements MembersInjector<Words2AuthActivity> {
  private final Provider<IUtilityCenter> utilityCenterProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ZLMCManager> zlmcManagerProvider;

  private final Provider<StickersManager> stickersManagerProvider;

  public Words2AuthActivity_MembersInjector(
      Provider<IUtilityCenter> utilityCenterProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<StickersManager> stickersManagerProvider) {  
      // Java asserts run only when assertions are enabled, so in a normal run a null provider is
      // stored here without complaint and only surfaces when injectMembers calls get() on it.
      assert utilityCenterProvider != null;
    this.utilityCenterProvider = utilityCenterProvider;  
      assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;  
      assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;  
      assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;  
      assert zlmcManagerProvider != null;
    this.zlmcManagerProvider = zlmcManagerProvider;  
      assert stickersManagerProvider != null;
    this.stickersManagerProvider = stickersManagerProvider;  
  }

  /**
   * Builds the same injector as the constructor but returns it as the MembersInjector interface,
   * so callers depend on the interface and not on this class.
   */
  public static MembersInjector<Words2AuthActivity> create(
      Provider<IUtilityCenter> utilityCenterProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<StickersManager> stickersManagerProvider) {  
      return new Words2AuthActivity_MembersInjector(utilityCenterProvider, gameCenterProvider, facebookManagerProvider, configManagerProvider, zlmcManagerProvider, stickersManagerProvider);
  }

  @Override
  public final void injectMembers(Words2AuthActivity instance) {  
    // The null check runs before any provider is asked for a value, so a null target causes no
    // provider side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call invokes get() exactly once per provider, from utility center down to
    // stickers. Whether a repeat call hands back the same object or a new one depends on how that
    // provider is bound.
    instance.utilityCenter = utilityCenterProvider.get();
    instance.gameCenter = gameCenterProvider.get();
    instance.facebookManager = facebookManagerProvider.get();
    instance.configManager = configManagerProvider.get();
    instance.zlmcManager = zlmcManagerProvider.get();
    instance.stickersManager = stickersManagerProvider.get();
  }

  /**
   * Sets only the utility center field and does not check the instance, so a null activity throws
   * NullPointerException on the field write. The other static inject methods below follow the same
   * pattern for their own field.
   */
  public static void injectMUtilityCenter(Words2AuthActivity instance, Provider<IUtilityCenter> utilityCenterProvider) {
    instance.utilityCenter = utilityCenterProvider.get();
  }

  public static void injectMGameCenter(Words2AuthActivity instance, Provider<Words2GameCenter> gameCenterProvider) {
    instance.gameCenter = gameCenterProvider.get();
  }

  public static void injectMFacebookManager(Words2AuthActivity instance, Provider<FacebookManager> facebookManagerProvider) {
    instance.facebookManager = facebookManagerProvider.get();
  }

  public static void injectMConfigManager(Words2AuthActivity instance, Provider<ConfigManager> configManagerProvider) {
    instance.configManager = configManagerProvider.get();
  }

  public static void injectMZLMCManager(Words2AuthActivity instance, Provider<ZLMCManager> zlmcManagerProvider) {
    instance.zlmcManager = zlmcManagerProvider.get();
  }

  public static void injectMStickersManager(Words2AuthActivity instance, Provider<StickersManager> stickersManagerProvider) {
    instance.stickersManager = stickersManagerProvider.get();
  }
}
