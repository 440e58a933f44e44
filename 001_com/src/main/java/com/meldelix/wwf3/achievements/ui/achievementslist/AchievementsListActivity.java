/*
 * Hosts the achievements list as the React Native component named AchievementList beneath the
 * header set up by BaseAchievementActivity, and tells the popup and UI managers when the list is
 * entered.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import android.os.Bundle;

import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.domain.AchievementsListPopupManager;

import javax.inject.Inject;

/**
 * Shows the achievements list as a React Native screen.
 */
public class AchievementsListActivity extends BaseAchievementActivity {

    private static String componentName = "AchievementList";
    @Inject AchievementsListPopupManager popupManager;

    /**
     * Set in onCreate and cleared by the first onStart after it, so the enter-list calls run once
     * per creation rather than on every return to the foreground.
     */
    private boolean entryPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entryPending = true;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (entryPending) {
            entryPending = false;
            popupManager.onEnterList();
            uiManager.onEnterList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Builds the dagger component graph and injects this activity.
     */
    @Override
    protected void buildObjectGraph() {
        // The base onCreate calls this before binding views, so popupManager and the base fields
        // are filled before onStart reads them.
        W3ComponentProvider.get().newAchievementsListComponent(new AchievementsListDxModule(this))
                .inject(this);
    }

    @Override
    protected String getRNComponentName() {
        return componentName;
    }
}
