/*
 * React Native activity for the achievement map. It names its component, builds its own injection
 * graph and reports map entry each time it starts.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.ui.achievementslist.BaseAchievementActivity;

public class AchievementsMapActivity extends BaseAchievementActivity {
    private static String componentName = "AchievementMap";

    @Override
    public String getRNComponentName() {
        return AchievementsMapActivity.componentName;
    }

    @Override
    public void buildObjectGraph() {
        W3ComponentProvider
                .get()
                .newAchievementsMapComponent(new AchievementsMapDxModule(this))
                .inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the base onStart on every start, including returns from the background. It
        // needs uiManager to have been injected beforehand.
        uiManager.onEnterMap();
    }
}
