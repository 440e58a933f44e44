/*
 * Supplies Words2GameDataFactory instances for dependency injection, built from seven providers
 * covering the services Words2GameData needs. Each get builds a new factory and passes the
 * providers on unresolved, so this class never calls them itself. The static create method returns
 * an instance typed as Factory.
 */
package com.meldelix.words2.ui.game;

import android.content.Context;

import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.localstorage.ILocalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2GameDataFactory_Factory implements Factory<Words2GameDataFactory> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<ILocalStorage> localStorageProvider;
  private final Provider<IConversationCenter> conversationCenterProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<IGameCenter> gameCenterProvider;
  private final Provider<Context> contextProvider;

  public Words2GameDataFactory_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<IConversationCenter> conversationCenterProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<IGameCenter> gameCenterProvider,
      Provider<Context> contextProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;  
    assert serverTimeProviderProvider != null;
    this.serverTimeProviderProvider = serverTimeProviderProvider;  
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;  
    assert conversationCenterProvider != null;
    this.conversationCenterProvider = conversationCenterProvider;  
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;  
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
  }

  /**
   * Returns a new factory on every call; nothing is cached here.
   */
  @Override
  public Words2GameDataFactory get() {  
    return new Words2GameDataFactory(exceptionLoggerProvider, serverTimeProviderProvider, localStorageProvider, conversationCenterProvider, userCenterProvider, gameCenterProvider, contextProvider);  
  }

  /**
   * Same as the constructor, but returns the result typed as a Factory so callers need not name
   * this class.
   */
  public static Factory<Words2GameDataFactory> create(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<IConversationCenter> conversationCenterProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<IGameCenter> gameCenterProvider,
      Provider<Context> contextProvider) {  
    return new Words2GameDataFactory_Factory(exceptionLoggerProvider, serverTimeProviderProvider, localStorageProvider, conversationCenterProvider, userCenterProvider, gameCenterProvider, contextProvider);
  }
}
