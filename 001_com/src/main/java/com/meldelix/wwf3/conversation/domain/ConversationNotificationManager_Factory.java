/*
 * Supplies ConversationNotificationManager instances for dependency injection. create wraps
 * fourteen providers in a factory, and get hands them to provideInstance, which calls get on each
 * provider and passes the results to the constructor. newConversationNotificationManager takes
 * already-resolved dependencies instead. The class built is the one imported from the words2
 * conversation package. Its constructor takes a conversation center, a zoom controller and a
 * conversation repository along with the notification collaborators.
 */
package com.meldelix.wwf3.conversation.domain;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.conversation.domain.ConversationNotificationManager;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a fresh instance from the fourteen providers, in the order of
 * the built ConversationNotificationManager's constructor. Scoping is left to the component.
 */
public final class ConversationNotificationManager_Factory implements Factory<ConversationNotificationManager> {
  /**
   * First constructor argument. The field order matches the argument order of every method here,
   * so a new dependency must go in at the same position in all of them.
   */
  public final Provider<ConversationCenter> conversationCenterProvider;

  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<INotificationManager> notificationManagerProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<ActivityManager> activityManagerProvider;

  /**
   * Seventh argument, between the activity manager and the conversation repository.
   */
  public final Provider<Words2ZoomController> zoomControllerProvider;

  public final Provider<ConversationRepository> conversationRepositoryProvider;

  public final Provider<EventBus> eventBusProvider;

  /**
   * The only provider of a plain type. Since a String binding is not unique by type, the component
   * must bind the intended name, and get is called on it at every instance build.
   */
  public final Provider<String> applicationNameProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<GameNotificationManager> gameNotificationManagerProvider;

  public final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  public final Provider<RNSettingsManager> rnSettingsManagerProvider;

  /**
   * Only stores the providers. No provider is called here, so building the factory creates no
   * dependency.
   */
  public ConversationNotificationManager_Factory(
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<String> applicationNameProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider) {
    this.conversationCenterProvider = conversationCenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.applicationProvider = applicationProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.zoomControllerProvider = zoomControllerProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameNotificationManagerProvider = gameNotificationManagerProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.rnSettingsManagerProvider = rnSettingsManagerProvider;
  }

  @Override
  public ConversationNotificationManager get() {
    // Delegates to provideInstance, so every call asks each provider again. Whether those calls
    // return shared objects depends on each provider's own scope.
    return provideInstance(
          conversationCenterProvider,
          userCenterProvider,
          gameCenterProvider,
          notificationManagerProvider,
          applicationProvider,
          activityManagerProvider,
          zoomControllerProvider,
          conversationRepositoryProvider,
          eventBusProvider,
          applicationNameProvider,
          exceptionLoggerProvider,
          gameNotificationManagerProvider,
          reactNativeEOSConfigProvider,
          rnSettingsManagerProvider);
  }

  /**
   * Static entry point, equivalent to the constructor with the same fourteen providers in the same
   * order.
   */
  public static ConversationNotificationManager_Factory create(
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<String> applicationNameProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider) {
    // Returns a new factory on every call, because nothing is cached here.
    return new ConversationNotificationManager_Factory(
          conversationCenterProvider,
          userCenterProvider,
          gameCenterProvider,
          notificationManagerProvider,
          applicationProvider,
          activityManagerProvider,
          zoomControllerProvider,
          conversationRepositoryProvider,
          eventBusProvider,
          applicationNameProvider,
          exceptionLoggerProvider,
          gameNotificationManagerProvider,
          reactNativeEOSConfigProvider,
          rnSettingsManagerProvider);
  }

  /**
   * Builds directly from objects the caller already holds, bypassing providers entirely. The
   * argument order is the constructor's.
   */
  public static ConversationNotificationManager newConversationNotificationManager(
      ConversationCenter conversationCenter,
      Words2UserCenter userCenter,
      GameCenter gameCenter,
      INotificationManager notificationManager,
      Words2Application application,
      ActivityManager activityManager,
      Words2ZoomController zoomController,
      ConversationRepository conversationRepository,
      EventBus eventBus,
      String applicationName,
      ExceptionLogger exceptionLogger,
      GameNotificationManager gameNotificationManager,
      ReactNativeEOSConfig reactNativeEOSConfig,
      RNSettingsManager rnSettingsManager) {
    // Arguments pass through unchanged, so a null argument reaches the constructor as null.
    return new ConversationNotificationManager(
          conversationCenter,
          userCenter,
          gameCenter,
          notificationManager,
          application,
          activityManager,
          zoomController,
          conversationRepository,
          eventBus,
          applicationName,
          exceptionLogger,
          gameNotificationManager,
          reactNativeEOSConfig,
          rnSettingsManager);
  }

  /**
   * Java evaluates the arguments left to right, so providers are asked from the conversation
   * center down to the settings manager. A provider that throws stops construction before the
   * later ones are asked.
   */
  public static ConversationNotificationManager provideInstance(
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<String> applicationNameProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider) {
    // Values returned by the providers are passed on without any checks.
    return new ConversationNotificationManager(
          conversationCenterProvider.get(),
          userCenterProvider.get(),
          gameCenterProvider.get(),
          notificationManagerProvider.get(),
          applicationProvider.get(),
          activityManagerProvider.get(),
          zoomControllerProvider.get(),
          conversationRepositoryProvider.get(),
          eventBusProvider.get(),
          applicationNameProvider.get(),
          exceptionLoggerProvider.get(),
          gameNotificationManagerProvider.get(),
          reactNativeEOSConfigProvider.get(),
          rnSettingsManagerProvider.get());
  }
}
