/*
 * Dagger factory that builds a new ChatRepository on every get, using a chat provider and local
 * storage fetched at that moment. The factory itself keeps no instance, so any single-instance
 * behaviour must come from outside it.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.words2.base.localstorage.LocalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<ChatProvider> chatProviderProvider;

  private final Provider<LocalStorage> localStorageProvider;

  public ChatRepository_Factory(
      Provider<ChatProvider> chatProviderProvider, Provider<LocalStorage> localStorageProvider) {
    this.chatProviderProvider = chatProviderProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public final ChatRepository get() {
    // The providers are asked at get time, not at construction, so each repository gets the
    // bindings that are current when it is built.
    return new ChatRepository(chatProviderProvider.get(), localStorageProvider.get());
  }

  public static Factory<ChatRepository> create(
      Provider<ChatProvider> chatProviderProvider, Provider<LocalStorage> localStorageProvider) {
    return new ChatRepository_Factory(chatProviderProvider, localStorageProvider);
  }
}
