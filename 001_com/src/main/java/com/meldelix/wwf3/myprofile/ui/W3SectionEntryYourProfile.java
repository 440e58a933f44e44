/*
 * Extends the shared your-profile section entry with an achievement progress bar. After the base
 * init, the bar is looked up in the inflated layout. When initWithUser is asked to show
 * achievement progress, the bar is made visible and the XP level goal is fetched from
 * achievementsManager off the main thread. That goal is then applied, together with the user's
 * level and current-level XP, on the main thread. buildObjectGraph injects the inherited members
 * through this view's own subcomponent.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.ui.W3AchievementProgressBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

public class W3SectionEntryYourProfile extends SectionEntryYourProfile {
    /**
     * Assigned in init and null until then, so initWithUser must run after init.
     */
    W3AchievementProgressBar achievementProgressBar;

    public W3SectionEntryYourProfile(Context context) {
        super(context);
    }

    public W3SectionEntryYourProfile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public W3SectionEntryYourProfile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        achievementProgressBar = (W3AchievementProgressBar) findViewById(R.id.profile_section_progressbar);
    }

    @Override
    public void buildObjectGraph() {
        W3ComponentProvider.get().newW3SectionEntryYourProfileDxComponent(new W3SectionEntryYourProfileDxModule(this)).inject(this);
    }

    @Override
    public void initWithUser(User user, boolean canViewStats, boolean showAchievementProgress) {
        super.initWithUser(user, canViewStats, showAchievementProgress);
        if (showAchievementProgress) {
            achievementProgressBar.setVisibility(VISIBLE);
            // The fetch runs on the executor scheduler and the result is delivered on the main
            // thread, where views may be touched; errors are ignored through Actions.empty().
            achievementsManager.getXpLevelGoal()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::updateProgress, Actions.empty());
        } else {
            achievementProgressBar.setVisibility(GONE);
        }
    }

    /**
     * Shows the user's XP within the current level against the goal just fetched; mUser is read at
     * callback time, not at subscribe time.
     */
    private void updateProgress(Long xpLevelGoal) {
        long levelXP = mUser.getXpForCurrentLevel();
        achievementProgressBar.setLevel(mUser.getLevel());
        achievementProgressBar.setProgress(levelXP, xpLevelGoal);
    }
}
