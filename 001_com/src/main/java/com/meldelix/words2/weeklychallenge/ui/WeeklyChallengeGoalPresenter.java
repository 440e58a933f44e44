/*
 * Presents one weekly challenge goal to WeeklyChallengeGoalViewHolder through its Presenter
 * interface. From a challenge and one of its goals, it derives the title text or a fallback string
 * id, the icon URL, the upper-cased subtype and the progress values. Initialization runs in two
 * steps, setDefaultValues then processCustomViewData, so resource defaults are in place before
 * localized custom data overrides them. The constructor subscribes to WEEKLY_CHALLENGE_MODIFIED,
 * and each such event re-runs both steps for the goal at the stored zero-based index and refreshes
 * the cell, until onDetachedFromAdapter unsubscribes.
 */
package com.meldelix.words2.weeklychallenge.ui;
import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeProgressBarViewModel;

import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

import java.util.Map;

public class WeeklyChallengeGoalPresenter extends RecyclerViewPresenter<Void>
        implements EventBus.IEventHandler, WeeklyChallengeConstants, WeeklyChallengeGoalViewHolder.Presenter, Comparable {
    private W2BadgeEOSConfig badgeEOSConfig;
    private EventBus eventBus;
    /**
     * Zero-based goal position; onEventDispatched uses it to find the goal again, and getGoalIndex
     * adds one for display.
     */
    private int goalIndexZeroBased;
    private int numGoals;
    @StringRes
    private int defaultGoalDescriptionResId;
    @DrawableRes
    private int defaultImageResId;
    /**
     * Set to the same color for every goal by setDefaultValues and returned by getTitleTextColor.
     */
    @ColorRes
    public int titleTextColorRes;
    /**
     * Stays null when neither the badge nor the widget data supplies a URL, which leaves the
     * default drawable in the cell.
     */
    private String imageUrl;
    private WeeklyChallengeProgressBarViewModel progressBarViewModel;
    private String goalDescription;
    private boolean animate;
    /**
     * Read again on each processCustomViewData call; it selects the _PROMO variants of the custom
     * data keys.
     */
    private boolean promoAdsEnabled;
    private String goalSubtype;

    private WeeklyChallengeDialogNavigator dialogNavigator;
    private WeeklyChallengeManager weeklyChallengeManager;

    // == Constructors
    public WeeklyChallengeGoalPresenter(WeeklyChallengeDialogNavigator weeklyChallengeDialogNavigator,
                                        WeeklyChallengeManager weeklyChallengeManager, W2BadgeEOSConfig badgeEOSConfig,
                                        EventBus eventBus, ChallengeController challengeController, int index) {

        super(WeeklyChallengeGoalViewHolder.class);
        this.dialogNavigator = weeklyChallengeDialogNavigator;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.badgeEOSConfig = badgeEOSConfig;
        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);

        // Must exist before initWithModel below, because setDefaultValues initializes it from the
        // goal.
        this.progressBarViewModel = new WeeklyChallengeProgressBarViewModel();
        this.animate = true;
        // index must be a position within the challenge's goal list.
        this.initWithModel(challengeController, challengeController.getGoals().get(index));
    }

    // == IEventHandler Implementation
    @Override
    public void onEventDispatched(Event eventType) {
        switch (eventType.getEventType()) {
            case WEEKLY_CHALLENGE_MODIFIED:
                // Events are ignored while shouldShowGamelistCell is false or when there is no
                // current challenge.
                if (!weeklyChallengeManager.shouldShowGamelistCell()) return;
                ChallengeController challenge = weeklyChallengeManager.getWeeklyChallenge();
                if (challenge == null) return;
                // Looks up the goal by the stored index; if the new challenge has fewer goals,
                // the modification is ignored.
                if (goalIndexZeroBased >= challenge.getGoals().size()) return;
                ChallengeGoalController goal = challenge.getGoals().get(goalIndexZeroBased);
                if (goal == null) return;
                // Both init steps finish before updateCellSafe, so the refresh sees the new title,
                // icon and progress.
                initWithModel(challenge, goal);
                updateCellSafe();
                break;
        }
    }

    // == Initialization
    public void initWithModel(@NonNull ChallengeController challengeController, @NonNull ChallengeGoalController goal) {
        // Defaults go in first, so any field that processCustomViewData cannot fill keeps a usable
        // value.
        setDefaultValues(challengeController, goal);
        processCustomViewData(challengeController, goal);
    }

    public void setDefaultValues(@NonNull ChallengeController challengeController, @NonNull ChallengeGoalController goal) {
        numGoals = challengeController.getGoals().size();
        // Taken from the goal rather than the constructor index, and recomputed with numGoals on
        // every re-init.
        goalIndexZeroBased = goal.getIndex();

        progressBarViewModel.initWithModel(challengeController, goal);

        // Default image values for iconImageView
        defaultImageResId = R.drawable.icon_weekly_challenge;

        // Default values for titleTextView
        titleTextColorRes = R.color.creategame_section_main_text;

        goalSubtype = goal.getSubtype();
        // Only a non-empty subtype is upper-cased; a null subtype stays null.
        if (!TextUtils.isEmpty(goalSubtype)) {
            goalSubtype = goalSubtype.toUpperCase();
        }

        boolean hasSubtype = goal.hasSubtype();
        boolean usePlural = goal.shouldUsePluralCopy();

        // Exactly one of four string ids is chosen from the goal type; for example, a goal with a
        // subtype and singular copy gets getGoalStringSubtypeResId.
        if (hasSubtype && usePlural) {
            defaultGoalDescriptionResId = goal.getType().getGoalStringPluralSubtypeResId();
            return;
        }
        if (hasSubtype && !usePlural) {
            defaultGoalDescriptionResId = goal.getType().getGoalStringSubtypeResId();
            return;
        }
        if (!hasSubtype && usePlural) {
            defaultGoalDescriptionResId = goal.getType().getGoalStringPluralResId();
            return;
        }
        if (!hasSubtype && !usePlural) {
            defaultGoalDescriptionResId = goal.getType().getGoalStringResId();
        }
    }

    public void processCustomViewData(@NonNull ChallengeController challengeController, @NonNull ChallengeGoalController goal) {
        try {
            Map<String, Object> goalCustomData = goal.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());
            promoAdsEnabled = WFApplication.getInstance().shouldShowAds();

            // Goal description on the cell
            Map goalData = promoAdsEnabled ?
                    (Map) goalCustomData.get("weekly_challenge_goal_PROMO") : null;
            // The _PROMO entry is tried only when ads are shown; if ads are off or that entry is
            // missing, the plain entry is used.
            if (goalData == null) {
                goalData = (Map) goalCustomData.get("weekly_challenge_goal");
            }
            // With neither entry, goalDescription is not assigned here, and the view holder uses
            // the default string id when it is empty.
            if (goalData != null) {
                boolean hasSubtype = goal.hasSubtype();
                boolean usePlural = goal.shouldUsePluralCopy();

                // Same four-way subtype and plural choice as setDefaultValues, here selecting
                // which key supplies the text.
                if (hasSubtype && usePlural) {
                    goalDescription = ChallengeManagerUtils.extractField(goalData, "weekly_challenge_goal_description_subtype_plural",
                            null, String.class);
                } else if (hasSubtype && !usePlural) {
                    goalDescription = ChallengeManagerUtils.extractField(goalData, "weekly_challenge_goal_description_subtype",
                            null, String.class);
                } else if (!hasSubtype && usePlural) {
                    goalDescription = ChallengeManagerUtils.extractField(goalData, "weekly_challenge_goal_description_plural",
                            null, String.class);
                } else if (!hasSubtype && !usePlural) {
                    goalDescription = ChallengeManagerUtils.extractField(goalData, "weekly_challenge_goal_description",
                            null, String.class);
                }
            }

            // Image
            String deviceEnglishString = LocalizationManager.getDefaultLanguageStringForLocalUser();
            // Challenge data uses the local user's default-language string, while the goal text
            // above uses the device UI game language.
            Map<String, Object> challengeCustomData = challengeController.getLocalizedCustomData(deviceEnglishString);
            Map<String, Object> challengeCustomViewData = promoAdsEnabled ?
                    ChallengeManagerUtils.tryGetDataWithOverrideKey(challengeCustomData, "weekly_challenge_widget_PROMO") : null;
            if (challengeCustomViewData == null) {
                challengeCustomViewData = ChallengeManagerUtils.tryGetDataWithOverrideKey(challengeCustomData, "weekly_challenge_widget");
            }
            // A badge image wins when the badge feature is enabled and the challenge has a badge;
            // otherwise the widget image URL is used if widget data exists.
            if (!badgeEOSConfig.isFeatureEnabled() || challengeController.getBadge() == null) {
                if (challengeCustomViewData != null) {
                    imageUrl = ChallengeManagerUtils.extractField(challengeCustomViewData, "weekly_challenge_widget_image_url", null, String.class);
                }
            } else {
                imageUrl = W2BadgeUtils.getImageUrl(challengeController.getBadge(), promoAdsEnabled);
            }
        } catch (Exception ex) {
            // Any failure, such as a wrongly typed value behind a Map cast, is reported and the
            // defaults are recomputed; fields assigned earlier in this call keep their values.
            Words2Application.getInstance().caughtException(ex);
            setDefaultValues(challengeController, goal);
        }
    }

    // == Events
    @Override
    public void handleCellClicked() {
        Words2ZTrackHelper.getInstance().countFlowsWeeklyChallenge("click_widget", null);
        dialogNavigator.execute(true);
    }

    @Override
    public void onDetachedFromAdapter() {
        super.onDetachedFromAdapter();
        // Pairs with the registration in the constructor, so a detached presenter stops
        // re-initializing on modification events.
        eventBus.deregisterEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
    }

    @Override
    @ColorRes
    public int getTitleTextColor() {
        return titleTextColorRes;
    }

    // == Getters
    @Override
    public int getGoalIndex() {
        // One-based for display: a stored index of 0 is reported as 1.
        return goalIndexZeroBased + 1;
    }

    @Override
    public int getNumGoals() {
        return numGoals;
    }

    @Override
    public String getGoalDescription() {
        return goalDescription;
    }

    @Override
    @StringRes
    public int getDefaultGoalDescriptionResId() {
        return defaultGoalDescriptionResId;
    }

    @Override
    @DrawableRes
    public int getDefaultImageResId() {
        return defaultImageResId;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public float getProgress() {
        // Progress getters delegate to the view model that setDefaultValues initializes from the
        // challenge and goal.
        return progressBarViewModel.getPercentage();
    }

    @Override
    public long getCurrentProgress() {
        return progressBarViewModel.getCurrentProgress();
    }

    @Override
    public long getTargetProgress() {
        return progressBarViewModel.getTargetProgress();
    }

    @Override
    public String getProgressBarText() {
        return progressBarViewModel.getText();
    }

    @Override
    public int compareTo(Object another) {
        // Orders by goal index, e.g. goal 1 before goal 3; equal indexes compare as 0.
        if (another instanceof WeeklyChallengeGoalPresenter) {
            WeeklyChallengeGoalPresenter wcgp = (WeeklyChallengeGoalPresenter)another;
            if (getGoalIndex() < wcgp.getGoalIndex()) return -1;
            else if (getGoalIndex() == wcgp.getGoalIndex()) return 0;
            else if (getGoalIndex() > wcgp.getGoalIndex()) return 1;
        }
        // Any other type of object raises ClassCastException.
        throw new ClassCastException("another is not an instance of WeeklyChallengeGoalPresenter: " + another.getClass().getSimpleName());
    }

    @Override
    public boolean shouldAnimate() {
        return this.animate;
    }

    @Override
    public String getGoalSubtype() {
        return this.goalSubtype;
    }
}
