/*
 * Builds ChatMuteRepository instances for Dagger from a storage service provider and an EOS config
 * provider. get pulls one value from each provider and passes them in constructor order. create
 * wraps the providers, and newChatMuteRepository skips providers and builds from instances already
 * in hand.
 */
package com.meldelix.words2.chatmute.data;

import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMuteRepository_Factory implements Factory<ChatMuteRepository> {
    private final Provider<ChatMuteEOSConfig> eosConfigProvider;

    private final Provider<ChatMuteStorageService> storageServiceProvider;

    public ChatMuteRepository_Factory(Provider<ChatMuteStorageService> provider, Provider<ChatMuteEOSConfig> provider2) {
        this.storageServiceProvider = provider;
        this.eosConfigProvider = provider2;
    }

    @Override // javax.inject.Provider
    public final ChatMuteRepository get() {
        // get keeps no instance of its own, so every call constructs a new repository, which reads
        // the stored count again.
        return new ChatMuteRepository(this.storageServiceProvider.get(), this.eosConfigProvider.get());
    }

    public static Factory<ChatMuteRepository> create(Provider<ChatMuteStorageService> provider, Provider<ChatMuteEOSConfig> provider2) {
        return new ChatMuteRepository_Factory(provider, provider2);
    }

    public static ChatMuteRepository newChatMuteRepository(ChatMuteStorageService chatMuteStorageService, ChatMuteEOSConfig chatMuteEOSConfig) {
        return new ChatMuteRepository(chatMuteStorageService, chatMuteEOSConfig);
    }
}
