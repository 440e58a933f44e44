/*
 * Copies three dependencies from Dagger providers into fields of a Words2AuthFragment: vibration,
 * Facebook and config. The constructor, or the static create, stores the providers. injectMembers
 * calls get() on each one in that order and assigns the result directly to the fragment's field.
 * The static inject methods set a single field each from a provider the caller supplies.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.vibration.VibrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2AuthFragment_MembersInjector implements MembersInjector<Words2AuthFragment> {
  private final Provider<VibrationManager> vibrationManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public Words2AuthFragment_MembersInjector(
      Provider<VibrationManager> vibrationManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider) {  
      // These asserts only fire when Java assertions are enabled. Otherwise a null provider is
      // stored as is and fails later, when get() is called on it.
      assert vibrationManagerProvider != null;
    this.vibrationManagerProvider = vibrationManagerProvider;  
      assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;  
      assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;  
  }

  public static MembersInjector<Words2AuthFragment> create(
      Provider<VibrationManager> vibrationManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider) {  
      return new Words2AuthFragment_MembersInjector(vibrationManagerProvider, facebookManagerProvider, configManagerProvider);
  }

  @Override
  public final void injectMembers(Words2AuthFragment instance) {  
    // The NullPointerException is thrown before any get() call, so a null fragment triggers no
    // provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.vibrationManager = vibrationManagerProvider.get();
    instance.facebookManager = facebookManagerProvider.get();
    instance.configManager = configManagerProvider.get();
  }

  /**
   * Replaces just the vibration manager field using the given provider, without touching the other
   * two fields and without checking the instance for null.
   */
  public static void injectMVibrationManager(Words2AuthFragment instance, Provider<VibrationManager> vibrationManagerProvider) {
    instance.vibrationManager = vibrationManagerProvider.get();
  }

  public static void injectMFacebookManager(Words2AuthFragment instance, Provider<FacebookManager> facebookManagerProvider) {
    instance.facebookManager = facebookManagerProvider.get();
  }

  public static void injectMConfigManager(Words2AuthFragment instance, Provider<ConfigManager> configManagerProvider) {
    instance.configManager = configManagerProvider.get();
  }
}
