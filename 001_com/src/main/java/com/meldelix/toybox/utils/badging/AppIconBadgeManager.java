package com.meldelix.toybox.utils.badging;

import android.content.Context;
import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Class to handle changing the app icon badge count.
 * Relies on a 3rd party library and will silently fail if there is an issue calling it.
 */
@Singleton
public class AppIconBadgeManager {

    // Tag used as the preferences file name.
    private static final String logTag = AppIconBadgeManager.class.getSimpleName();

    // Reference to our preferences where we store the current badge count.
    private SharedPreferences preferences = null;

    // Context variable we will use access resources.
    private Context context = null;

    @Inject public AppIconBadgeManager(@Named("application_context") Context appContext) {

        if (appContext == null) {
            throw new IllegalArgumentException("You must pass a valid context to use AppIconBadgeManager!");
        }

        // Keeps the application context so this singleton holds no shorter-lived context.
        this.context = appContext.getApplicationContext();
        // The preferences file is named after the class's simple name; renaming the class loses
        // the stored count.
        preferences = context.getSharedPreferences(logTag, Context.MODE_PRIVATE);
    }

    /**
     * @return True if app icon badge number is supported for the current device or false if not
     */
    public boolean isAppIconBadgeSupported() {
        return ShortcutBadger.isBadgeCounterSupported(context);
    }

    /**
     * @return Returns the current badge count for the app icon.
     */
    public final int getCurrentBadgeCount() {
        // Last count that was applied successfully, or 0 if none was ever stored; not read back
        // from the launcher.
        return preferences.getInt("prev_badge_count", 0);
    }

    /**
     * Set the current badge count to the specified count for the app icon if supported.
     * Badge exceptions from the 3rd party library are caught and logged.
     *
     * @param count Badge count.
     */
    public final void setCurrentBadgeCount(int count) {

        // On unsupported devices nothing is applied or stored, so the saved count keeps its old
        // value.
        if (isAppIconBadgeSupported()) {

            try {

                // The count is stored only after this call returns without throwing, so a failed
                // apply leaves the saved count unchanged.
                ShortcutBadger.applyCountOrThrow(context, count);

                // Save this as the new current badge.
                preferences.edit().putInt("prev_badge_count", count).apply();

            } catch (ShortcutBadgeException e) {

                // Log the exception and continue.
                Crashlytics.getInstance();
                // The failure is only logged; callers see no exception and no return value.
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Reset the current badged count to the default of 0 for the current app icon.
     */
    public void resetBadgeCount() {
        setCurrentBadgeCount(0);
    }
}
