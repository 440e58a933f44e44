/*
 * Builds W2ReferralsManager objects for the Dagger graph. It holds one javax.inject Provider per
 * constructor argument and resolves none of them until get is called. Each get then pulls one
 * value from every provider, in constructor-parameter order, and passes them straight into a new
 * W2ReferralsManager. The factory caches nothing, so two get calls produce two managers and query
 * every provider twice. The static create method is the usual entry point and does exactly what
 * the constructor does.
 */
package com.meldelix.words2.referrals.domain;
import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;
import com.meldelix.wwf3.referrals.domain.W2ReferralsManager;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import io.branch.referral.Branch;

import javax.inject.Provider;

/**
 * As a Dagger Factory this is also a Provider, so the graph can inject it anywhere a
 * Provider<W2ReferralsManager> is expected.
 */
public final class W2ReferralsManager_Factory implements Factory<W2ReferralsManager> {
  private final Provider<InventoryManager> inventoryManager;

  private final Provider<SmsInviteManager> smsInviteManager;

  private final Provider<Words2UserCenter> userCenter;

  private final Provider<Words2Application> application;

  private final Provider<EventBus> eventBus;

  private final Provider<ClaimableManager> claimableManager;

  private final Provider<ReferralsEOSConfig> referralsEOSConfig;

  /**
   * The type alone does not say which string this carries. The value is whatever the graph binds
   * for this provider, and it always lands in the eighth constructor slot, between the EOS config
   * and the exception logger.
   */
  private final Provider<String> stringValue;

  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<Branch> branch;

  private final Provider<NotificationManager> notificationManager;

  private final Provider<GameCenter> gameCenter;

  private final Provider<Words2ZTrackHelper> trackHelper;

  private final Provider<GetInventoryChangedNotificationUseCase> inventoryChangedUseCase;

  private final Provider<LapsedUserManager> lapsedUserManager;

  private final Provider<GameNotificationManager> gameNotificationManager;

  private final Provider<MysteryBoxRepository> mysteryBoxRepository;

  private final Provider<PopupManager> popupManager;

  /**
   * Only stores the providers. Nothing is resolved here, so a binding that fails or has a cycle
   * surfaces on the first get call, not when the factory is built.
   */
  public W2ReferralsManager_Factory(Provider<InventoryManager> inventoryManager,
      Provider<SmsInviteManager> smsInviteManager, Provider<Words2UserCenter> userCenter,
      Provider<Words2Application> application, Provider<EventBus> eventBus,
      Provider<ClaimableManager> claimableManager, Provider<ReferralsEOSConfig> referralsEOSConfig,
      Provider<String> stringValue, Provider<ExceptionLogger> exceptionLogger,
      Provider<Branch> branch, Provider<NotificationManager> notificationManager,
      Provider<GameCenter> gameCenter, Provider<Words2ZTrackHelper> trackHelper,
      Provider<GetInventoryChangedNotificationUseCase> inventoryChangedUseCase,
      Provider<LapsedUserManager> lapsedUserManager,
      Provider<GameNotificationManager> gameNotificationManager,
      Provider<MysteryBoxRepository> mysteryBoxRepository, Provider<PopupManager> popupManager) {
    this.inventoryManager = inventoryManager;
    this.smsInviteManager = smsInviteManager;
    this.userCenter = userCenter;
    this.application = application;
    this.eventBus = eventBus;
    this.claimableManager = claimableManager;
    this.referralsEOSConfig = referralsEOSConfig;
    this.stringValue = stringValue;
    this.exceptionLogger = exceptionLogger;
    this.branch = branch;
    this.notificationManager = notificationManager;
    this.gameCenter = gameCenter;
    this.trackHelper = trackHelper;
    this.inventoryChangedUseCase = inventoryChangedUseCase;
    this.lapsedUserManager = lapsedUserManager;
    this.gameNotificationManager = gameNotificationManager;
    this.mysteryBoxRepository = mysteryBoxRepository;
    this.popupManager = popupManager;
  }

  @Override
  public final W2ReferralsManager get() {
    // The argument order must match W2ReferralsManager's constructor exactly. Several parameters
    // differ only in type, but the String sits among objects, so misordering it would not always
    // be caught by the compiler. Each provider is called once per construction, top to bottom.
    return new W2ReferralsManager(
        inventoryManager.get(), 
        smsInviteManager.get(), 
        userCenter.get(), 
        application.get(), 
        eventBus.get(), 
        claimableManager.get(), 
        referralsEOSConfig.get(), 
        stringValue.get(), 
        exceptionLogger.get(), 
        branch.get(), 
        notificationManager.get(), 
        gameCenter.get(), 
        trackHelper.get(), 
        inventoryChangedUseCase.get(), 
        lapsedUserManager.get(), 
        gameNotificationManager.get(), 
        mysteryBoxRepository.get(), 
        popupManager.get());
  }

  /**
   * Static counterpart of the constructor taking the same eighteen providers in the same order.
   * Unlike the shared INSTANCE used by stateless factories, it builds a fresh factory on every
   * call, because this one holds per-graph providers.
   */
  public static Factory<W2ReferralsManager> create(Provider<InventoryManager> inventoryManager,
      Provider<SmsInviteManager> smsInviteManager, Provider<Words2UserCenter> userCenter,
      Provider<Words2Application> application, Provider<EventBus> eventBus,
      Provider<ClaimableManager> claimableManager, Provider<ReferralsEOSConfig> referralsEOSConfig,
      Provider<String> stringValue, Provider<ExceptionLogger> exceptionLogger,
      Provider<Branch> branch, Provider<NotificationManager> notificationManager,
      Provider<GameCenter> gameCenter, Provider<Words2ZTrackHelper> trackHelper,
      Provider<GetInventoryChangedNotificationUseCase> inventoryChangedUseCase,
      Provider<LapsedUserManager> lapsedUserManager,
      Provider<GameNotificationManager> gameNotificationManager,
      Provider<MysteryBoxRepository> mysteryBoxRepository, Provider<PopupManager> popupManager) {
    // Forwards the providers unchanged. Swapping two same-typed providers here would silently swap
    // their values in the manager.
    return new W2ReferralsManager_Factory(inventoryManager, smsInviteManager, userCenter, application, eventBus, claimableManager, referralsEOSConfig, stringValue, exceptionLogger, branch, notificationManager, gameCenter, trackHelper, inventoryChangedUseCase, lapsedUserManager, gameNotificationManager, mysteryBoxRepository, popupManager);
  }
}
