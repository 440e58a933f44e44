/*
 * Registers this app's activity classes with the shared ActivityManager by overriding its
 * onRegisterActivities hook. It pairs four ActivityIdentifier values with Words3 screens: game
 * list, login, launch, and the debug menu used for admin preferences.
 */
package com.meldelix.wwf3;
import com.meldelix.words2.ActivityManager;

import com.meldelix.wwf3.auth.ui.W3AuthActivity;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuActivity;
import com.meldelix.wwf3.launch.ui.Words3LaunchActivity;

public class Words3ActivityManager extends ActivityManager {
    /**
     * Add your particular activity to their corresponding ActivityIdentifier
     */
    @Override
    public void onRegisterActivities() {
        setActivityClass(ActivityIdentifier.GameList, Words3UXActivity.class);
        setActivityClass(ActivityIdentifier.Login, W3AuthActivity.class);
        setActivityClass(ActivityIdentifier.Launch, Words3LaunchActivity.class);
        setActivityClass(ActivityIdentifier.ADMIN_PREFERENCES, DebugMenuActivity.class);
    }
}
