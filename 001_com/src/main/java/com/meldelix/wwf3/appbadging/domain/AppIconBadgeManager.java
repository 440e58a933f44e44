/*
 * Sets the launcher icon badge count through ShortcutBadger and stores the last successfully
 * applied count in a private SharedPreferences file, so getCurrentBadgeCount reads that stored
 * value rather than the launcher. Writes are skipped when badges are unsupported, and a failed
 * apply leaves the stored count unchanged.
 */
package com.meldelix.wwf3.appbadging.domain;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Applies the app icon "badge count" and remembers the last applied value.
 */
@Singleton
public class AppIconBadgeManager {

    public Context context;
    public SharedPreferences preferences;

    @Inject
    public AppIconBadgeManager(@Named("application_context") final Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You must pass a valid context to use AppIconBadgeManager!");
        }
        // Holds the application context rather than the one passed in, so this singleton keeps no
        // reference to a short-lived context.
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences("AppIconBadgeManager", Context.MODE_PRIVATE);
    }

    public final int getCurrentBadgeCount() {
        // Returns 0 until a count has been applied successfully at least once.
        return this.preferences.getInt("prev_badge_count", 0);
    }

    /**
     * @return reports whether the device supports icon badge counts.
     */
    public boolean isAppIconBadgeSupported() {
        return ShortcutBadger.isBadgeCounterSupported(this.context);
    }

    /**
     * Resets the badge count to 0.
     */
    public void resetBadgeCount() {
        this.setCurrentBadgeCount(0);
    }

    public final void setCurrentBadgeCount(final int badgeCount) {
        if (this.isAppIconBadgeSupported()) {
            try {
                ShortcutBadger.applyCountOrThrow(this.context, badgeCount);
                // Saved only after applyCountOrThrow returns; for example, stored 3, applying 5
                // throws, getCurrentBadgeCount still returns 3.
                this.preferences.edit().putInt("prev_badge_count", badgeCount).apply();
            } catch (ShortcutBadgeException e) {
                // pass silently
            }
        }
    }
}
