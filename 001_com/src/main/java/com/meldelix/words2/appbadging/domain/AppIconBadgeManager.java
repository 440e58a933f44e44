/*
 * Shows a number on the launcher icon through ShortcutBadger and keeps the last applied number in
 * private shared preferences, so getCurrentBadgeCount can report it without asking the launcher;
 * resetting goes through the same setter.
 */
package com.meldelix.words2.appbadging.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

@Singleton
public class AppIconBadgeManager {
    private static final String prefsName = "AppIconBadgeManager";
    private Context appContext;
    private SharedPreferences prefs;

    @Inject
    public AppIconBadgeManager(@Named("application_context") Context appContext) {
        if (appContext == null) {
            throw new IllegalArgumentException("You must pass a valid context to use AppIconBadgeManager!");
        }

        // Keeps the application context, so this singleton holds no activity or other short-lived
        // context.
        this.appContext = appContext.getApplicationContext();

        prefs = this.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public boolean isAppIconBadgeSupported() {
        return ShortcutBadger.isBadgeCounterSupported(appContext);
    }

    public final int getCurrentBadgeCount() {
        // Last count that setCurrentBadgeCount applied successfully, or 0 if none was ever stored.
        return prefs.getInt("prev_badge_count", 0);

    }

    public final void setCurrentBadgeCount(int badgeCount) {
        // The count is applied first and stored only on success, so on an unsupported launcher or
        // a thrown error the stored value keeps its old number.
        if (isAppIconBadgeSupported()) {
            try {
                ShortcutBadger.applyCountOrThrow(appContext, badgeCount);

                prefs.edit().putInt("prev_badge_count", badgeCount).apply();
            } catch (ShortcutBadgeException badgeException) {
                Crashlytics.getInstance();
                Crashlytics.logException(badgeException);
            }
        }
    }

    public void resetBadgeCount() {
        setCurrentBadgeCount(0);
    }
}
