/*
 * Binds one AchievementsMapActivity into its injection graph. It exposes the activity as the base
 * activity type and supplies a named header adapter, each held once per component.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class AchievementsMapDxModule {

    private AchievementsMapActivity activity;

    AchievementsMapDxModule(AchievementsMapActivity activity) {
        this.activity = activity;
    }

    /**
     * Exposing the activity as Words2UXBaseActivity lets dependencies that ask for that type, such
     * as AchievementsMapNavigator, receive this map activity.
     */
    @PerFragment
    @Provides
    public Words2UXBaseActivity provideActivity() {
        return activity;
    }

    @Named("header_adapter")
    @PerFragment
    @Provides
    public RecyclerViewAdapter provideHeaderRecyclerViewAdapter(ViewLifecycleListener listener) {
        return new RecyclerViewAdapter(listener);
    }
}
