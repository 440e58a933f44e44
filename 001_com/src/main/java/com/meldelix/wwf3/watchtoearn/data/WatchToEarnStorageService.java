/*
 * Opens the private WatchToEarnSharedPrefs file once, at construction, and builds keys that keep
 * each user's entries apart.
 */
package com.meldelix.wwf3.watchtoearn.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WatchToEarnStorageService {
    /**
     * Package-visible so WatchToEarnRepository can read and edit it directly.
     */
    SharedPreferences preferences;
    private Words2UserCenter userCenter;

    @Inject
    WatchToEarnStorageService(Words2Application application, Words2UserCenter userCenter) {
        this.preferences = application.getSharedPreferences("WatchToEarnSharedPrefs", Context.MODE_PRIVATE);
        this.userCenter = userCenter;
    }

    String buildKey(WatchToEarnSurfacingLocation location) {
        // The key is the current user id, an underscore, then the constant name. For example, user
        // 42 with DAILY_BONUS gives 42_DAILY_BONUS.
        return this.userCenter.getCurrentUserId() + "_" + location.name();
    }
}
