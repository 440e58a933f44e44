/*
 * Builds and holds the display state of one weekly-challenge goal cell in a recycler list: the
 * description text or string resource, the image, the subtype label, the goal number out of the
 * total and the progress figures. initWithModel runs two steps in order: setDefaultValues fills
 * the resource fallbacks and the progress, then processCustomViewData lays localized server text
 * and an image URL over them, and reapplies the defaults on any exception. The constructor
 * registers on the event bus and builds the state once. Each WEEKLY_CHALLENGE_MODIFIED event then
 * rebuilds the state for the same goal index and redraws the cell, until onDetachedFromAdapter
 * deregisters it.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeGoalController;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.challenge.ChallengeManagerUtils;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.ui.badge.W2BadgeUtils;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalViewHolder;
import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeProgressBarViewModel;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

import java.util.Map;

public class WeeklyChallengeGoalPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, WeeklyChallengeGoalViewHolder.Presenter, WeeklyChallengeConstants, Comparable {
    private String imageUrl;
    private @DrawableRes int defaultImageResId;
    private String goalDescription;
    private @StringRes int goalDescriptionResId;
    private String goalSubtype;
    /**
     * Public, but setDefaultValues sets it to the same color resource on every build; the view
     * reads it through getTitleTextColor.
     */
    public @ColorRes int titleColor;

    /**
     * Zero-based index taken from goal.getIndex() in setDefaultValues, not the constructor
     * argument; modification events use it to find the same goal in the refreshed challenge.
     */
    private int goalPosition;
    private int numGoals;

    /**
     * Read from the application on every processCustomViewData run rather than passed in by the
     * factory.
     */
    private boolean showAds;
    /**
     * Set true in the constructor and returned by shouldAnimate.
     */
    private boolean animationEnabled;

    private WeeklyChallengeDialogNavigator navigator;
    private WeeklyChallengeManager challengeManager;
    private final W2BadgeManager badgeManager;
    private EventBus eventBus;
    /**
     * Built once and re-initialized on every setDefaultValues; all four progress getters delegate
     * to it.
     */
    private WeeklyChallengeProgressBarViewModel progressBarViewModel;

    public WeeklyChallengeGoalPresenter(WeeklyChallengeDialogNavigator weeklyChallengeDialogNavigator,
                                        WeeklyChallengeManager challengeManager,
                                        W2BadgeManager badgeManager,
                                        EventBus eventBus,
                                        ChallengeController weeklyChallenge,
                                        int goalPosition) {
        super(WeeklyChallengeGoalViewHolder.class);

        this.navigator = weeklyChallengeDialogNavigator;
        this.challengeManager = challengeManager;
        this.badgeManager = badgeManager;
        this.eventBus = eventBus;

        // Registration happens before the first initWithModel, so a modification dispatched later
        // refreshes this cell. onDetachedFromAdapter deregisters it.
        this.eventBus.registerEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
        // This must exist before initWithModel below, because setDefaultValues calls
        // progressBarViewModel.initWithModel; building it after that call would throw a
        // NullPointerException.
        this.progressBarViewModel = new WeeklyChallengeProgressBarViewModel();
        this.animationEnabled = true;

        // The constructor's goalPosition is used only here, to pick the goal, so it must be a
        // valid index into getGoals().
        initWithModel(weeklyChallenge, weeklyChallenge.getGoals().get(goalPosition));
    }

    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            case WEEKLY_CHALLENGE_MODIFIED:
                // When the manager says the game-list cell should not show, the event is ignored
                // and the cell keeps its current state.
                if (challengeManager.shouldShowGamelistCell()) {
                    ChallengeController weeklyChallenge = challengeManager.getWeeklyChallenge();
                    // Guards against a shrunken goal list: with goalPosition 2 and a refreshed
                    // challenge of two goals, updatedGoal is null and the method returns without
                    // touching the cell.
                    ChallengeGoalController updatedGoal = weeklyChallenge == null || goalPosition >= weeklyChallenge.getGoals().size() ? null : weeklyChallenge.getGoals().get(goalPosition);

                    if (weeklyChallenge == null || updatedGoal == null) {
                        return;
                    }

                    // The state is rebuilt before updateCellSafe so that the redraw reads the new
                    // values.
                    initWithModel(weeklyChallenge, updatedGoal);
                    updateCellSafe();
                }
                break;
                default:
                break;
        }
    }

    public void initWithModel(@NonNull ChallengeController weeklyChallenge, @NonNull ChallengeGoalController goal) {
        setDefaultValues(weeklyChallenge, goal);
        processCustomViewData(weeklyChallenge, goal);
    }

    public void setDefaultValues(@NonNull ChallengeController weeklyChallenge, @NonNull ChallengeGoalController goal) {
        // Total goal count, reported unchanged by getNumGoals.
        this.numGoals = weeklyChallenge.getGoals().size();
        this.goalPosition = goal.getIndex();
        this.progressBarViewModel.initWithModel(weeklyChallenge, goal);
        this.defaultImageResId = R.drawable.icon_weekly_challenge;
        this.titleColor = R.color.creategame_section_main_text;

        // The subtype is shown upper-cased; a null or empty subtype is kept as is, since
        // TextUtils.isEmpty treats both as empty.
        this.goalSubtype = goal.getSubtype();
        if(!TextUtils.isEmpty(this.goalSubtype)) {
            this.goalSubtype = goalSubtype.toUpperCase();
        }

        // The two flags give four combinations, and each one picks exactly one of four string
        // resources; processCustomViewData pairs the same combinations with four server keys.
        final boolean hasSubtype = goal.hasSubtype();
        final boolean usePluralCopy = goal.shouldUsePluralCopy();

        if (hasSubtype && usePluralCopy) {
            this.goalDescriptionResId = goal.getType().getGoalStringPluralSubtypeResId();
        }
        else if (hasSubtype && !usePluralCopy) {
            this.goalDescriptionResId = goal.getType().getGoalStringSubtypeResId();
        }
        else if (!hasSubtype && usePluralCopy) {
            this.goalDescriptionResId = goal.getType().getGoalStringPluralResId();
        }
        else if (!hasSubtype && !usePluralCopy) {
            this.goalDescriptionResId = goal.getType().getGoalStringResId();
        }
    }

    @SuppressWarnings("unchecked")
    public void processCustomViewData(@NonNull ChallengeController weeklyChallenge, @NonNull ChallengeGoalController goal) {
        try {
            // Process goal data
            Map<String, Object> goalDefaultLocaleStrings = goal.getLocalizedCustomData(LocalizationManager.getDeviceGameCreateLanguageCode());
            this.showAds = WFApplication.getInstance().shouldShowAds();
            Map<String, Object> goalData = null;

            // The PROMO variant is tried only when ads are shown and is replaced by the plain key
            // when absent: with showAds true and no "weekly_challenge_goal_PROMO" entry, goalData
            // comes from "weekly_challenge_goal".
            if (showAds) {
                goalData = (Map<String, Object>) goalDefaultLocaleStrings.get("weekly_challenge_goal_PROMO");
            }

            if (goalData == null) {
                goalData = (Map<String, Object>) goalDefaultLocaleStrings.get("weekly_challenge_goal");
            }

            // When neither key gives a map, goalDescription keeps the value it already had, which
            // is null on the first build.
            if (goalData != null) {
                final boolean hasSubtype = goal.hasSubtype();
                final boolean usePluralCopy = goal.shouldUsePluralCopy();

                if (hasSubtype && usePluralCopy) {
                    // null is passed as extractField's fallback for a missing description field.
                    this.goalDescription = ChallengeManagerUtils.extractField(goalData, "weekly_challenge_goal_description_subtype_plural", null, String.class);
                }
                else if (hasSubtype && !usePluralCopy) {
                    this.goalDescription = ChallengeManagerUtils.extractField(goalData, "weekly_challenge_goal_description_subtype", null, String.class);
                }
                else if (!hasSubtype && usePluralCopy) {
                    this.goalDescription = ChallengeManagerUtils.extractField(goalData, "weekly_challenge_goal_description_plural", null, String.class);
                }
                else if (!hasSubtype && !usePluralCopy) {
                    this.goalDescription = ChallengeManagerUtils.extractField(goalData, "weekly_challenge_goal_description", null, String.class);
                }
            }
            // process main weekly challenge data
            Map<String, Object> weeklyChallengeData = weeklyChallenge.getLocalizedCustomData(LocalizationManager.getDefaultLanguageStringForLocalUser());
            Map<String, Object> weeklyChallengeWidgetData = null;
            if (showAds) {
                // The same PROMO-first, plain-second lookup as for the goal data, done through the
                // override-key helper.
                weeklyChallengeWidgetData = ChallengeManagerUtils.tryGetDataWithOverrideKey(weeklyChallengeData, "weekly_challenge_widget_PROMO");
            }

            if (weeklyChallengeWidgetData == null) {
                weeklyChallengeWidgetData = ChallengeManagerUtils.tryGetDataWithOverrideKey(weeklyChallengeData, "weekly_challenge_widget");
            }

            // Badge processing. Handle the badge before image processing, since we always have a valid vector
            // asset "defaultImageResId" as a fallback. Let the back end coming down enabled featured badges override
            if (badgeManager != null && badgeManager.isFeatureEnabled() && weeklyChallenge.getBadge() != null) {
                // A badge image is chosen only when a badge manager exists, its feature is enabled
                // and the challenge has a badge; showAds is passed to choose the image variant.
                final String imageUrl = W2BadgeUtils.getImageUrl(weeklyChallenge.getBadge(), showAds);
                this.imageUrl = imageUrl;
            }
            else if (weeklyChallengeWidgetData != null) {
                // When there is no badge and no widget map either, imageUrl keeps its earlier
                // value.
                this.imageUrl = ChallengeManagerUtils.extractField(weeklyChallengeWidgetData, "weekly_challenge_widget_image_url", null, String.class);
            }
        }
        catch (Exception e) {
            // The exception is reported and the defaults are applied again, which resets the
            // resource ids and the progress but leaves goalDescription and imageUrl as they were.
            Words2Application.getInstance().caughtException(e);
            setDefaultValues(weeklyChallenge, goal);
        }
    }

    @Override
    public void handleCellClicked() {
        // The click is counted for analytics before the dialog navigator runs.
        Words2ZTrackHelper.getInstance().countFlowsWeeklyChallenge("click_widget", null);
        navigator.execute(true);
    }

    @Override
    public void onDetachedFromAdapter() {
        super.onDetachedFromAdapter();
        // Stops the event-driven refreshes registered in the constructor; without this the
        // presenter would keep receiving modification events after leaving the adapter.
        eventBus.deregisterEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
    }

    @Override
    public @ColorRes int getTitleTextColor() {
        return this.titleColor;
    }

    @Override
    public int getGoalIndex() {
        // Converts the zero-based position to a one-based goal number: index 0 reports 1 and index
        // 2 reports 3.
        return this.goalPosition + 1;
    }

    @Override
    public int getNumGoals() {
        return this.numGoals;
    }

    @Override
    public String getGoalDescription() {
        return goalDescription;
    }

    @Override
    public @StringRes int getDefaultGoalDescriptionResId() {
        return goalDescriptionResId;
    }

    @Override
    public @DrawableRes int getDefaultImageResId() {
        return defaultImageResId;
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public float getProgress() {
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
    public int compareTo(final Object another) {
        // Orders cells by ascending goal number; two presenters with the same number compare as 0.
        if (another instanceof WeeklyChallengeGoalPresenter) {
            final WeeklyChallengeGoalPresenter goal = (WeeklyChallengeGoalPresenter)another;

            if (this.getGoalIndex() < goal.getGoalIndex()) {
                return -1;
            }
            if (this.getGoalIndex() == goal.getGoalIndex()) {
                return 0;
            }
            if (this.getGoalIndex() > goal.getGoalIndex()) {
                return 1;
            }
        }

        // should never get here
        throw new ClassCastException("another is not an instance of WeeklyChallengeGoalPresenter: " +
                another.getClass().getSimpleName());
    }

    @Override
    public boolean shouldAnimate() {
        return animationEnabled;
    }

    @Override
    public String getGoalSubtype() {
        return this.goalSubtype;
    }
}
