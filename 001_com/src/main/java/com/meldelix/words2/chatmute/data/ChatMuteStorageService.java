/*
 * Opens the private "ChatMuteSharedPrefs" preferences file and builds per-user keys for it.
 * ChatMuteRepository reads and writes the package-private preferences field directly, using those
 * keys.
 */
package com.meldelix.words2.chatmute.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatMuteStorageService {
    SharedPreferences preferences;
    private Words2UserCenter userCenter;

    @Inject
    ChatMuteStorageService(Words2Application application, Words2UserCenter userCenter) {
        this.preferences = application.getSharedPreferences("ChatMuteSharedPrefs", Context.MODE_PRIVATE);
        this.userCenter = userCenter;
    }

    // The view count is stored per user
    String getBannerViewCountKey() {
        // The user id is looked up on each call, so the key follows whoever is current. For
        // example, id 42 gives "42_chat_banner_view_count".
        return this.userCenter.getCurrentUserId() + "_chat_banner_view_count";
    }
}
