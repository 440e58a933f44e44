/*
 * Builds ConversationCenter for Dagger dependency injection. create wraps the eight providers in a
 * factory, and each get() call asks every provider for an instance and passes them to the
 * constructor in parameter order. The factory keeps no instance of its own. Each get() therefore
 * runs the constructor again, with its event bus registrations and its optional muted-users
 * prefetch. Keeping a single instance is left to whatever scoping wraps this factory.
 */
package com.meldelix.words2.conversation.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationCenter_Factory implements Factory<ConversationCenter> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<IFeatureManager> featureManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<ConversationRepository> conversationRepositoryProvider;
  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;
  private final Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so building the factory does no
   * dependency work.
   */
  public ConversationCenter_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<IFeatureManager> featureManagerProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<IUserCenter> userCenterProvider, 
      Provider<GameCenter> gameCenterProvider, 
      Provider<ConversationRepository> conversationRepositoryProvider, 
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider, 
      Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider) {  
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
    this.chatMuteEOSConfigProvider = chatMuteEOSConfigProvider;
  }

  @Override
  public final ConversationCenter get() {  
    // Providers are called in the constructor's parameter order, so the exception logger is
    // resolved first and the chat mute config last.
    return new ConversationCenter(
        exceptionLoggerProvider.get(), 
        featureManagerProvider.get(), 
        eventBusProvider.get(), 
        userCenterProvider.get(), 
        gameCenterProvider.get(), 
        conversationRepositoryProvider.get(), 
        brandedSoloPlayManagerProvider.get(), 
        chatMuteEOSConfigProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor and resolves nothing.
   */
  public static Factory<ConversationCenter> create(
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<IFeatureManager> featureManagerProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<IUserCenter> userCenterProvider, 
      Provider<GameCenter> gameCenterProvider, 
      Provider<ConversationRepository> conversationRepositoryProvider, 
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider, 
      Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider) {  
    return new ConversationCenter_Factory(
        exceptionLoggerProvider, 
        featureManagerProvider, 
        eventBusProvider, 
        userCenterProvider, 
        gameCenterProvider, 
        conversationRepositoryProvider, 
        brandedSoloPlayManagerProvider, 
        chatMuteEOSConfigProvider);
  }
}
