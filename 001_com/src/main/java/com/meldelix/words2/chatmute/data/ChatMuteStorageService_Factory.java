/*
 * Builds ChatMuteStorageService instances for Dagger from providers of the application and the
 * user center. get takes a fresh value from each provider on every call. create wraps the given
 * providers, and newChatMuteStorageService constructs straight from instances.
 */
package com.meldelix.words2.chatmute.data;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMuteStorageService_Factory implements Factory<ChatMuteStorageService> {
    private final Provider<Words2Application> applicationProvider;
    private final Provider<Words2UserCenter> userCenterProvider;

    public ChatMuteStorageService_Factory(Provider<Words2Application> provider, Provider<Words2UserCenter> provider2) {
        this.applicationProvider = provider;
        this.userCenterProvider = provider2;
    }

    @Override
    public final ChatMuteStorageService get() {
        // No caching happens here, so each get opens the preferences file again and captures the
        // user center anew.
        return new ChatMuteStorageService(this.applicationProvider.get(), this.userCenterProvider.get());
    }

    public static Factory<ChatMuteStorageService> create(Provider<Words2Application> provider, Provider<Words2UserCenter> provider2) {
        return new ChatMuteStorageService_Factory(provider, provider2);
    }

    public static ChatMuteStorageService newChatMuteStorageService(Words2Application words2Application, Words2UserCenter words2UserCenter) {
        return new ChatMuteStorageService(words2Application, words2UserCenter);
    }
}
