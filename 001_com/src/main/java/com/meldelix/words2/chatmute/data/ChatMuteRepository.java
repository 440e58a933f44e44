/*
 * Tracks how many times the chat banner has been shown to the current user and decides whether it
 * may appear again. The count is loaded from ChatMuteStorageService's preferences once, at
 * construction, and kept in memory. Each view increments it and writes it back, and the result is
 * compared with the limit from ChatMuteEOSConfig.
 */
package com.meldelix.words2.chatmute.data;

import android.content.SharedPreferences;

import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatMuteRepository {
    private int bannerViewCount;
    private ChatMuteEOSConfig eosConfig;
    private ChatMuteStorageService storageService;

    @Inject
    ChatMuteRepository(ChatMuteStorageService chatMuteStorageService, ChatMuteEOSConfig eOSConfig) {
        this.storageService = chatMuteStorageService;
        this.eosConfig = eOSConfig;
        ChatMuteStorageService service = this.storageService;
        // A missing entry reads as 0, so a user with no stored count starts at zero.
        this.bannerViewCount = service.preferences.getInt(service.getBannerViewCountKey(), 0);
    }

    public void countChatBannerView() {
        this.bannerViewCount++;
        ChatMuteStorageService service = this.storageService;
        int count = this.bannerViewCount;
        SharedPreferences.Editor editor = service.preferences.edit();
        editor.putInt(service.getBannerViewCountKey(), count);
        // apply writes to disk in the background, but the in-memory count is already updated, so
        // canShowChatBanner sees the new value at once.
        editor.apply();
    }

    public boolean canShowChatBanner() {
        // For example, a limit of 2 allows the banner at counts 0 and 1 and returns false once the
        // count reaches 2.
        return this.bannerViewCount < this.eosConfig.getChatBannerViewCount();
    }
}
