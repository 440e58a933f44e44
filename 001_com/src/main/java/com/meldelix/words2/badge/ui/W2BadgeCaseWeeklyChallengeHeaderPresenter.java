/*
 * Supplies the weekly challenge header row of the badge case list. The constructor reads the
 * current weekly challenge once and keeps the badge image URL, the goal counts, the remaining time
 * and a localized badge title. The getters then serve these saved values and fixed resource ids to
 * W2BadgeCaseWeeklyChallengeHeaderViewHolder. A tap on the row opens the weekly challenge dialog.
 * Because the values are a snapshot, a later change to the challenge is not reflected until a new
 * presenter is built.
 */
package com.meldelix.words2.badge.ui;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigator;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class W2BadgeCaseWeeklyChallengeHeaderPresenter extends RecyclerViewPresenter<Void> implements
        W2BadgeCaseWeeklyChallengeHeaderViewHolder.Presenter {
    private WeeklyChallengeManager challengeManager;
    private String imageUrl;
    private ImageLoaderManager imageLoader;
    private String badgeTitle;
    private long timeLeft;
    private int numGoals;
    private int numGoalsCompleted;
    private WeakReference<Activity> activityRef;
    private WeeklyChallengeDialogNavigator dialogNavigator;
    private boolean showAds;

    @Inject
    public W2BadgeCaseWeeklyChallengeHeaderPresenter(WeeklyChallengeManager challengeManager,
                                                     ServerTimeProvider serverTimeProvider,
                                                     WeeklyChallengeDialogNavigator dialogNavigator,
                                                     ImageLoaderManager imageLoaderManager,
                                                     Words2UXBaseActivity activity,
                                                     @Named("should_show_ads") boolean showAds) {
        super(W2BadgeCaseWeeklyChallengeHeaderViewHolder.class);

        this.challengeManager = challengeManager;
        this.dialogNavigator = dialogNavigator;
        this.imageLoader = imageLoaderManager;
        this.activityRef = new WeakReference<Activity>(activity);
        this.showOverlayWhenOffline = false;
        this.showAds = showAds;

        // If there is no challenge, or it has no badge, every field stays at its default: null URL
        // and title, zero goals and zero time left.
        ChallengeController controller = this.challengeManager.getWeeklyChallenge();
        if (controller != null && controller.getBadge() != null) {
            this.imageUrl = W2BadgeUtils.getImageUrl(controller.getBadge(), this.showAds);
            this.numGoals = controller.getGoals().size();
            this.numGoalsCompleted = controller.getNumGoalsCompleted();
            // Milliseconds until the challenge ends by server-adjusted time; an end of 1,000,000
            // with an adjusted now of 400,000 gives 600,000. A challenge that has already ended
            // gives a negative value.
            this.timeLeft = controller.getEndTime().getTime() -
                    serverTimeProvider.getClientServerAdjustedTime();

            // Badge text is read for the device UI game language, and the dialog data is chosen
            // according to the ads setting. The title stays null when either map is missing or
            // empty.
            Map<String, Object> customDataMap = controller.getBadge().getLocalizedCustomData(
                    LocalizationManager.getDeviceUIGameLanguageCode());
            if (customDataMap!= null) {
                Map<String, Object> badgeDialogDataMap = W2BadgeUtils.getDialogDataForShowAdsStatus(customDataMap, this.showAds);
                if (!MapUtils.isEmpty(badgeDialogDataMap)) {
                    this.badgeTitle = ChallengeManagerUtils.extractField(badgeDialogDataMap,
                            "badge_dialog_primary_text",
                            null,
                            String.class);
                }
            }
        }
    }

    @DrawableRes
    @Override
    public int getDefaultImageResId() {
        return R.drawable.badge_null;
    }

    @Override
    public String getImageUrl() {
        // An empty string tells the view holder to keep the default drawable and skip the image
        // load.
        if(TextUtils.isEmpty(this.imageUrl)) {
            return ""; // Do not pass null url
        }

        return this.imageUrl;
    }

    @StringRes
    @Override
    public int getDefaultChallengeTitleResId() {
        return R.string.badge_case_current_challenge_default;
    }

    @Override
    public String getBadgeTitle() {
        return this.badgeTitle;
    }

    @StringRes
    @Override
    public int getTimeLeftStringResId() {
        return R.string.badge_case_time_left;
    }

    @Override
    public long getTimeLeft() {
        return this.timeLeft;
    }

    @StringRes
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
        return this.imageLoader;
    }

    @Override
    public void onContainerClicked() {
        dialogNavigator.execute(false);
    }

    /**
     * Unlike the getters, this queries the manager at call time, so it can differ from the
     * snapshot taken in the constructor.
     */
    public boolean hasActiveChallenge() {
        return (this.challengeManager.getWeeklyChallenge() != null) ? true : false;
    }
}
