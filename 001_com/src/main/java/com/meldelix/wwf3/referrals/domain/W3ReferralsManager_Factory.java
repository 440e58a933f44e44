/*
 * Builds W3ReferralsManager for Dagger by holding one Provider per constructor parameter. On each
 * get() it asks every Provider for an instance and passes the results in constructor order. Any
 * reuse of instances comes from what the Providers return and from the scope the component
 * applies, since get() itself creates a new manager each time. The static create method is a
 * shortcut over the constructor that returns the Factory interface type.
 */
package com.meldelix.wwf3.referrals.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.ftuev4.domain.W3FTUEV4Manager;
import com.meldelix.wwf3.referrals.ui.W3ReferralsCompletionDialogPresenterFactory;
import com.meldelix.wwf3.welcomeftue.ui.W3WelcomeFtueNavigatorFactory;

import dagger.internal.Factory;

import io.branch.referral.Branch;

import javax.inject.Provider;

/**
 * Holds nothing but its Providers, so its only work is resolving them and calling the manager's
 * constructor.
 */
public final class W3ReferralsManager_Factory implements Factory<W3ReferralsManager> {
  /**
   * Each field keeps one dependency's Provider unresolved until get(), so constructing the factory
   * creates no dependency instances.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<Words2HttpRemoteService> remoteServiceProvider;

  private final Provider<SmsInviteManager> smsInviteManagerProvider;

  /**
   * Feeds the manager's userCenter parameter; only the name differs.
   */
  private final Provider<Words2UserCenter> words2UserCenterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<ReferralsEOSConfig> referralsEOSConfigProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Branch> branchProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  /**
   * Supplies trackHelper, which the manager's constructor receives but does not pass to its base
   * constructor or store.
   */
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GetInventoryChangedNotificationUseCase> inventoryChangedUseCaseProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<W3FTUEV4Manager> ftueV4ManagerProvider;

  private final Provider<W3WelcomeFtueNavigatorFactory> welcomeFtueNavigatorFactoryProvider;

  private final Provider<GameNotificationManager> gameNotificationManagerProvider;

  private final Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider;

  /**
   * The last two Providers match the manager's final two parameters; their order here mirrors the
   * constructor's order.
   */
  private final Provider<W3ReferralsCompletionDialogPresenterFactory>
      completionDialogPresenterFactoryProvider;

  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Only stores the Providers and calls no get(), so a dependency is created only when a manager
   * is.
   */
  public W3ReferralsManager_Factory(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<Words2HttpRemoteService> remoteServiceProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ReferralsEOSConfig> referralsEOSConfigProvider,
      Provider<String> userAgentProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Branch> branchProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GetInventoryChangedNotificationUseCase> inventoryChangedUseCaseProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<W3FTUEV4Manager> ftueV4ManagerProvider,
      Provider<W3WelcomeFtueNavigatorFactory> welcomeFtueNavigatorFactoryProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      Provider<W3ReferralsCompletionDialogPresenterFactory>
          completionDialogPresenterFactoryProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
    this.words2UserCenterProvider = words2UserCenterProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.referralsEOSConfigProvider = referralsEOSConfigProvider;
    this.userAgentProvider = userAgentProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.branchProvider = branchProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.inventoryChangedUseCaseProvider = inventoryChangedUseCaseProvider;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.ftueV4ManagerProvider = ftueV4ManagerProvider;
    this.welcomeFtueNavigatorFactoryProvider = welcomeFtueNavigatorFactoryProvider;
    this.gameNotificationManagerProvider = gameNotificationManagerProvider;
    this.mysteryBoxRepositoryProvider = mysteryBoxRepositoryProvider;
    this.completionDialogPresenterFactoryProvider = completionDialogPresenterFactoryProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  /**
   * Each call resolves every Provider once, in parameter order, so unscoped dependencies are
   * created fresh each time. If a Provider throws, the exception propagates before any manager is
   * built.
   */
  @Override
  public W3ReferralsManager get() {
    // Every parameter type differs, so a mismatch with the constructor's order fails to compile
    // instead of passing the wrong dependency. Each new manager also adds its own subscription to
    // the claimable stream and keeps a separate queue.
    return new W3ReferralsManager(
        inventoryManagerProvider.get(),
        inventoryRepositoryProvider.get(),
        remoteServiceProvider.get(),
        smsInviteManagerProvider.get(),
        words2UserCenterProvider.get(),
        applicationProvider.get(),
        eventBusProvider.get(),
        claimableManagerProvider.get(),
        referralsEOSConfigProvider.get(),
        userAgentProvider.get(),
        exceptionLoggerProvider.get(),
        branchProvider.get(),
        notificationManagerProvider.get(),
        gameCenterProvider.get(),
        trackHelperProvider.get(),
        inventoryChangedUseCaseProvider.get(),
        lapsedUserManagerProvider.get(),
        ftueV4ManagerProvider.get(),
        welcomeFtueNavigatorFactoryProvider.get(),
        gameNotificationManagerProvider.get(),
        mysteryBoxRepositoryProvider.get(),
        completionDialogPresenterFactoryProvider.get(),
        popupManagerProvider.get());
  }

  /**
   * Behaves exactly like the constructor, but the declared return type lets callers depend only on
   * Factory<W3ReferralsManager>.
   */
  public static Factory<W3ReferralsManager> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<Words2HttpRemoteService> remoteServiceProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ReferralsEOSConfig> referralsEOSConfigProvider,
      Provider<String> userAgentProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Branch> branchProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GetInventoryChangedNotificationUseCase> inventoryChangedUseCaseProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<W3FTUEV4Manager> ftueV4ManagerProvider,
      Provider<W3WelcomeFtueNavigatorFactory> welcomeFtueNavigatorFactoryProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      Provider<W3ReferralsCompletionDialogPresenterFactory>
          completionDialogPresenterFactoryProvider,
      Provider<PopupManager> popupManagerProvider) {
    // Passes the Providers through unchanged and in the same order, so the wiring stays identical
    // to direct construction.
    return new W3ReferralsManager_Factory(
        inventoryManagerProvider,
        inventoryRepositoryProvider,
        remoteServiceProvider,
        smsInviteManagerProvider,
        words2UserCenterProvider,
        applicationProvider,
        eventBusProvider,
        claimableManagerProvider,
        referralsEOSConfigProvider,
        userAgentProvider,
        exceptionLoggerProvider,
        branchProvider,
        notificationManagerProvider,
        gameCenterProvider,
        trackHelperProvider,
        inventoryChangedUseCaseProvider,
        lapsedUserManagerProvider,
        ftueV4ManagerProvider,
        welcomeFtueNavigatorFactoryProvider,
        gameNotificationManagerProvider,
        mysteryBoxRepositoryProvider,
        completionDialogPresenterFactoryProvider,
        popupManagerProvider);
  }
}
