/*
 * Builds ChatMuteEOSConfig instances for Dagger from providers of the event bus and EOSManager.
 * get draws from both providers and calls the constructor, which loads the optimization values
 * straight away. create wraps the providers, and newChatMuteEOSConfig builds from ready instances.
 */
package com.meldelix.words2.chatmute.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMuteEOSConfig_Factory implements Factory<ChatMuteEOSConfig> {
    private final Provider<EventBus> busProvider;
    private final Provider<EOSManager> managerProvider;

    public ChatMuteEOSConfig_Factory(Provider<EventBus> provider, Provider<EOSManager> provider2) {
        this.busProvider = provider;
        this.managerProvider = provider2;
    }

    @Override // javax.inject.Provider
    public final ChatMuteEOSConfig get() {
        // Each call makes a new config, so each call also reads EOSManager again.
        return new ChatMuteEOSConfig(this.busProvider.get(), this.managerProvider.get());
    }

    public static Factory<ChatMuteEOSConfig> create(Provider<EventBus> provider, Provider<EOSManager> provider2) {
        return new ChatMuteEOSConfig_Factory(provider, provider2);
    }

    public static ChatMuteEOSConfig newChatMuteEOSConfig(EventBus eventBus, EOSManager eOSManager) {
        return new ChatMuteEOSConfig(eventBus, eOSManager);
    }
}
