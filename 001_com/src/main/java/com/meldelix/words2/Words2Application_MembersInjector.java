/*
 * Fills the dependency fields of a Words2Application from eleven Dagger providers. The
 * constructor, or the static create factory, keeps one provider per dependency, and injectMembers
 * later asks each provider for a value and assigns it. The first five values go through the
 * framework base injector's static methods. The last six go through this class's own static inject
 * methods, each of which calls get() once and writes one field. Base-class fields are therefore
 * always set before the Words2-specific ones.
 */
package com.meldelix.words2;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.wfframework.WFApplication_MembersInjector;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.ui.game.Words2GameDataFactory;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance can inject any number of Words2Application objects, since it keeps only providers
 * and no per-target state.
 */
public final class Words2Application_MembersInjector implements MembersInjector<Words2Application> {
  private final Provider<InventoryManager> inventoryManager;
  private final Provider<IRemoteService> remoteService;
  private final Provider<IFeatureManager> featureManager;
  private final Provider<FacebookManager> facebookManager;
  private final Provider<ZTrackManager> zTrackManager;
  private final Provider<Words2HttpRemoteService> words2HttpRemoteService;
  private final Provider<AudioManager> audioManager;
  private final Provider<Words2GameDataFactory> gameDataFactory;
  private final Provider<EconomyManager> economyManager;
  private final Provider<ReactFriendsManager> reactFriendsManager;
  private final Provider<IUtilityCenter> utilityCenter;

  public Words2Application_MembersInjector(Provider<InventoryManager> inventoryManager,
      Provider<IRemoteService> remoteService, Provider<IFeatureManager> featureManager,
      Provider<FacebookManager> facebookManager, Provider<ZTrackManager> zTrackManager,
      Provider<Words2HttpRemoteService> words2HttpRemoteService,
      Provider<AudioManager> audioManager, Provider<Words2GameDataFactory> gameDataFactory,
      Provider<EconomyManager> economyManager, Provider<ReactFriendsManager> reactFriendsManager,
      Provider<IUtilityCenter> utilityCenter) {  
    // These asserts only run when the JVM has assertions enabled. Without that, a null provider is
    // stored silently and fails as a NullPointerException at its get() call inside injectMembers.
    assert inventoryManager != null;
    this.inventoryManager = inventoryManager;
    assert remoteService != null;
    this.remoteService = remoteService;
    assert featureManager != null;
    this.featureManager = featureManager;
    assert facebookManager != null;
    this.facebookManager = facebookManager;
    assert zTrackManager != null;
    this.zTrackManager = zTrackManager;
    assert words2HttpRemoteService != null;
    this.words2HttpRemoteService = words2HttpRemoteService;
    assert audioManager != null;
    this.audioManager = audioManager;
    assert gameDataFactory != null;
    this.gameDataFactory = gameDataFactory;
    assert economyManager != null;
    this.economyManager = economyManager;
    assert reactFriendsManager != null;
    this.reactFriendsManager = reactFriendsManager;
    assert utilityCenter != null;
    this.utilityCenter = utilityCenter;
  }

  /**
   * Takes the same eleven providers in the same order as the constructor and builds a new injector
   * on every call.
   */
  public static MembersInjector<Words2Application> create(Provider<InventoryManager> inventoryManager,
      Provider<IRemoteService> remoteService, Provider<IFeatureManager> featureManager,
      Provider<FacebookManager> facebookManager, Provider<ZTrackManager> zTrackManager,
      Provider<Words2HttpRemoteService> words2HttpRemoteService,
      Provider<AudioManager> audioManager, Provider<Words2GameDataFactory> gameDataFactory,
      Provider<EconomyManager> economyManager, Provider<ReactFriendsManager> reactFriendsManager,
      Provider<IUtilityCenter> utilityCenter) {
    return new Words2Application_MembersInjector(inventoryManager, remoteService, featureManager,
        facebookManager, zTrackManager, words2HttpRemoteService, audioManager, gameDataFactory,
        economyManager, reactFriendsManager, utilityCenter);
  }

  @Override
  public final void injectMembers(Words2Application instance) {
    // Rejects a null target up front with a clear message, before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These five calls hand the providers to the base framework injector, which sets the fields
    // declared for the base application.
    WFApplication_MembersInjector.injectMInventoryManager(instance, inventoryManager);
    WFApplication_MembersInjector.injectMRemoteService(instance, remoteService);
    WFApplication_MembersInjector.injectMFeatureManager(instance, featureManager);
    WFApplication_MembersInjector.injectMFacebookManager(instance, facebookManager);
    WFApplication_MembersInjector.injectMZTrackManager(instance, zTrackManager);
    // This is this class's own injectMRemoteService, not the base one called above. It takes the
    // Words2HttpRemoteService provider and writes httpRemoteService, separate from the
    // IRemoteService injected earlier.
    injectMRemoteService(instance, words2HttpRemoteService);
    injectMAudioManager(instance, audioManager);
    injectMGameDataFactory(instance, gameDataFactory);
    injectMEconomyManager(instance, economyManager);
    injectMReactFriendsManager(instance, reactFriendsManager);
    injectMUtilityCenter(instance, utilityCenter);
  }

  public static void injectMRemoteService(Words2Application instance,
      Provider<Words2HttpRemoteService> words2HttpRemoteService) {
    // get() runs at injection time, so every injectMembers call asks the provider again. Whether
    // the same object comes back each time depends on the provider's binding scope, not on this
    // class.
    instance.httpRemoteService = words2HttpRemoteService.get();
  }

  public static void injectMAudioManager(Words2Application instance,
      Provider<AudioManager> audioManager) {
    instance.audioManager = audioManager.get();
  }

  public static void injectMGameDataFactory(Words2Application instance,
      Provider<Words2GameDataFactory> gameDataFactory) {
    instance.gameDataFactory = gameDataFactory.get();
  }

  public static void injectMEconomyManager(Words2Application instance,
      Provider<EconomyManager> economyManager) {
    instance.economyManager = economyManager.get();
  }

  public static void injectMReactFriendsManager(Words2Application instance,
      Provider<ReactFriendsManager> reactFriendsManager) {
    instance.reactFriendsManager = reactFriendsManager.get();
  }

  public static void injectMUtilityCenter(Words2Application instance,
      Provider<IUtilityCenter> utilityCenter) {
    instance.utilityCenter = utilityCenter.get();
  }
}
