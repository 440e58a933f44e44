/*
 * Holds the view, the presenter data and the host activity for one achievement-complete dialog,
 * and supplies a per-fragment adapter named "hud_adapter". The factory classes in this package
 * read the three fields directly, so they must be set before those factories are used.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import android.app.Activity;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class AchievementCompletedFtueDxModule {
    AchievementCompletedFtueView view;
    AchievementCompleteDialogPresenterData presenterData;
    Words2UXBaseActivity activity;

    /**
     * Casts the activity to Words2UXBaseActivity, so any other Activity type throws
     * ClassCastException here.
     */
    AchievementCompletedFtueDxModule(AchievementCompletedFtueView view, AchievementCompleteDialogPresenterData presenterData, Activity activity) {
        this.view = view;
        this.presenterData = presenterData;
        this.activity = (Words2UXBaseActivity) activity;
    }

    /**
     * Within one fragment scope the adapter is built once and wired to the injected lifecycle
     * listener.
     */
    @Provides
    @Named("hud_adapter")
    @PerFragment
    public RecyclerViewAdapter provideRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }
}
