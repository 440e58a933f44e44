/*
 * Shows the current weekly challenge in the badge case. The constructor reads the challenge once
 * from the weekly challenge manager and caches its badge presenter, goal counts and remaining
 * time. The getters then hand those cached values and fixed resource ids to the view holder when
 * it binds. Nothing is recomputed after construction, so fresh progress needs a new instance. A
 * click reopens the challenge dialog through a weakly held activity.
 */
package com.meldelix.words2.ui.badge.badgecase.challenge;

import android.app.Activity;

import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.words2.ui.badge.W2BadgePresenter;
import com.meldelix.words2.ui.badge.W2BadgePresenterFactory;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class W2BadgeCaseChallengePresenter extends RecyclerViewPresenter<Void> implements W2BadgeCaseChallengeViewHolder.Presenter {
    private WeeklyChallengeManager weeklyChallengeManager;

    private long timeLeft;
    private int numGoals;
    private int numGoalsCompleted;

    private W2BadgePresenter badgePresenter;

    private ImageLoaderManager imageLoaderManager;
    /**
     * Held weakly so this presenter does not keep the activity alive; once the activity has been
     * collected, clicks do nothing.
     */
    private WeakReference<Activity> activityRef;

    @Inject
    public W2BadgeCaseChallengePresenter(WeeklyChallengeManager weeklyChallengeManager,
                                         ServerTimeProvider serverTimeProvider, W2BadgePresenterFactory badgePresenterFactory,
                                         ImageLoaderManager imageLoaderManager, Words2UXBaseActivity activity) {
        super(W2BadgeCaseChallengeViewHolder.class);
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.imageLoaderManager = imageLoaderManager;
        this.activityRef = new WeakReference<>((Activity) activity);

        ChallengeController controller = this.weeklyChallengeManager.getWeeklyChallenge();
        // With no current challenge the badge presenter stays null and the three numbers keep
        // their default of zero, so the row shows 0 of 0 goals and zero time left.
        if (controller != null) {
            this.badgePresenter = badgePresenterFactory.create(controller.getBadge(), false);

            long currentTime = serverTimeProvider.getClientServerAdjustedTime();
            numGoals = controller.getGoals().size();
            numGoalsCompleted = controller.getNumGoalsCompleted();
            // Milliseconds between the challenge end and the server-adjusted clock; for example an
            // end of 1,000,000 and a current time of 940,000 give 60,000. The value goes negative
            // if the challenge has already ended.
            timeLeft = controller.getEndTime().getTime() - currentTime;
        }

        // We allow this to show even if we're offline.
        setShowOverlayWhenOffline(false);
    }

    @Override
    public int getDefaultImageResId() {
        return R.drawable.badge_null;
    }

    @Override
    public String getImageUrl() {
        // An empty string makes the view holder skip the image load and keep the default drawable.
        return this.badgePresenter != null ? this.badgePresenter.getImageUrl() : "";
    }

    @Override
    public int getDefaultChallengeTitleResId() {
        return R.string.badge_case_current_challenge_default;
    }

    @Override
    public int getTimeLeftStringResId() {
        return R.string.badge_case_time_left;
    }

    @Override
    public long getTimeLeft() {
        return timeLeft;
    }

    @Override
    public int getGoalsCompletedStringResId() {
        return R.string.badge_case_goals_completed;
    }

    @Override
    public int getNumGoals() {
        return this.numGoals;
    }

    @Override
    public int getNumGoalsCompleted() {
        return this.numGoalsCompleted;
    }

    @Override
    public ImageLoaderManager getImageLoader() {
        return imageLoaderManager;
    }

    @Override
    public void onContainerClicked() {
        final Activity activity = activityRef.get();
        if (activity != null) {
            weeklyChallengeManager.showDialog(activity);
        }
    }
}
