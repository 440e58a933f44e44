package com.meldelix.words2;

import android.app.Activity;

import com.meldelix.words2.auth.ui.Words2AuthActivity;
import com.meldelix.words2.eastereggs.AdminPreferencesActivity;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity;
import com.meldelix.wwf3.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.settings.ui.Words2UXSettingsActivity;
import com.meldelix.words2.ui.wotd.Words2UXWordOfTheDayActivity;
import com.meldelix.wwf3.Words2UXActivity;

import java.util.EnumMap;
import java.util.Map;

/**
 * Tells which activity class stands for each of the app's screens. A game edition subclasses it
 * and registers its own classes in {@link #onRegisterActivities()}.
 */
public class ActivityManager {

    public enum ActivityIdentifier {
        GameList,
        Login,
        Launch,
        Settings,
        FTUE,
        WOTD,
        ADMIN_PREFERENCES
    }

    private final Map<ActivityIdentifier, Class<? extends Activity>> activityClasses = new EnumMap<>(ActivityIdentifier.class);

    public ActivityManager() {
        setActivityClass(ActivityIdentifier.GameList, Words2UXActivity.class);
        setActivityClass(ActivityIdentifier.Login, Words2AuthActivity.class);
        setActivityClass(ActivityIdentifier.Launch, Words2LaunchActivity.class);
        setActivityClass(ActivityIdentifier.Settings, Words2UXSettingsActivity.class);
        setActivityClass(ActivityIdentifier.FTUE, FTUEV3FriendsListActivity.class);
        setActivityClass(ActivityIdentifier.WOTD, Words2UXWordOfTheDayActivity.class);
        setActivityClass(ActivityIdentifier.ADMIN_PREFERENCES, AdminPreferencesActivity.class);
        onRegisterActivities();
    }

    /** Registers the edition's own activities; a later registration of an identifier replaces the earlier one. */
    public void onRegisterActivities() {
    }

    protected void setActivityClass(ActivityIdentifier identifier, Class<? extends Activity> activityClass) {
        activityClasses.put(identifier, activityClass);
    }

    public Class<? extends Activity> getActivityClass(ActivityIdentifier identifier) {
        return activityClasses.get(identifier);
    }
}
