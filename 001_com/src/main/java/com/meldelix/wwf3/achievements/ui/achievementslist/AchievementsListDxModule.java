/*
 * Dagger module for the achievements list screen that exposes the activity it was built with and
 * creates the header RecyclerViewAdapter, both in PerFragment scope.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class AchievementsListDxModule {
    /**
     * Held for the module's lifetime; AchievementsListActivity passes itself in when it builds its
     * component.
     */
    private AchievementsListActivity activity;

    AchievementsListDxModule(AchievementsListActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        return this.activity;
    }

    @Provides
    @Named("header_adapter")
    @PerFragment
    public RecyclerViewAdapter provideHeaderRecyclerViewAdapter(ViewLifecycleListener lifecycleListener) {
        return new RecyclerViewAdapter(lifecycleListener);
    }
}
