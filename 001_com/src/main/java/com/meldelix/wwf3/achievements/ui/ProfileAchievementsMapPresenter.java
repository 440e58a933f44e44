/*
 * Describes a recycler view row that shows the React Native component "AchievementProfileCell" in
 * an RNReactViewHolder. The row has a fixed height from Words2UXMetrics and no launch options. Its
 * Void type means it takes no item data.
 */
package com.meldelix.wwf3.achievements.ui;

import android.os.Bundle;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.reactnative.RNReactViewHolder;

import javax.inject.Inject;

public class ProfileAchievementsMapPresenter extends RecyclerViewPresenter<Void> implements RNReactViewHolder.Presenter {
    @Inject
    ProfileAchievementsMapPresenter() {
        // Passing RNReactViewHolder.class ties this presenter to that view holder type.
        super(RNReactViewHolder.class);
    }

    @Override
    public void onAttachedToAdapter() {
        super.onAttachedToAdapter();
    }

    @Override
    public int getHeight() {
        return Words2UXMetrics.achievementProfileCellHeight;
    }

    @Override
    public String getComponentName() {
        return "AchievementProfileCell";
    }

    @Override
    public Bundle getLaunchOptions() {
        return null;
    }
}
