/*
 * Builds ConversationRepository instances for dagger. It keeps one Provider per constructor
 * dependency and asks each one for a value on every get() call, so whether the repository shares
 * dependencies with others depends entirely on the providers passed in.
 */
package com.meldelix.words2.conversation.data;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationRepository_Factory implements Factory<ConversationRepository> {
  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<ZConversationProvider> conversationProviderProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ConversationRepository_Factory(
      Provider<ILocalStorage> localStorageProvider,
      Provider<ZConversationProvider> conversationProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.localStorageProvider = localStorageProvider;
    this.conversationProviderProvider = conversationProviderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ConversationRepository get() {
    // Arguments must follow the repository constructor order: local storage, then conversation
    // provider, then exception logger.
    return new ConversationRepository(
        localStorageProvider.get(),
        conversationProviderProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Only wraps the providers; none of them is asked for a value until get() runs.
   */
  public static Factory<ConversationRepository> create(
      Provider<ILocalStorage> localStorageProvider,
      Provider<ZConversationProvider> conversationProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ConversationRepository_Factory(
        localStorageProvider, conversationProviderProvider, exceptionLoggerProvider);
  }

  /**
   * Builds a repository straight from ready values, skipping the providers entirely.
   */
  public static ConversationRepository newConversationRepository(
      ILocalStorage localStorage,
      ZConversationProvider conversationProvider,
      ExceptionLogger exceptionLogger) {
    return new ConversationRepository(localStorage, conversationProvider, exceptionLogger);
  }
}
