package com.meldelix.wwf3;

import java.util.EnumMap;
import java.util.Map;

/**
 * Maps each ActivityIdentifier to the activity class that the app starts for it. Subclasses fill
 * the map in onRegisterActivities, which the constructor calls; an identifier that no subclass
 * registers maps to null.
 */
public class ActivityManager {
    public enum ActivityIdentifier {
        GameList,
        Login,
        Launch,
        ADMIN_PREFERENCES,
        WOTD,
    }

    private final Map<ActivityIdentifier, Class<?>> activityClasses = new EnumMap<>(ActivityIdentifier.class);

    public ActivityManager() {
        onRegisterActivities();
    }

    /**
     * Registers nothing here; subclasses register their activities.
     */
    public void onRegisterActivities() {
    }

    /**
     * A later call for the same identifier replaces the earlier class.
     */
    public void setActivityClass(ActivityIdentifier identifier, Class<?> activityClass) {
        activityClasses.put(identifier, activityClass);
    }

    public Class<?> getActivityClass(ActivityIdentifier identifier) {
        return activityClasses.get(identifier);
    }
}
