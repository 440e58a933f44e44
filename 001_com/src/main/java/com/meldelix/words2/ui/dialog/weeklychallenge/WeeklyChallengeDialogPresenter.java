/*
 * Builds and drives the weekly challenge dialog. buildDialogView picks the completion view or the
 * normal view, and prepareForShow then fills that view from a WeeklyChallengeDialogData built from
 * the manager's current challenge and goal. prepareForShow, onShow and onClose all dereference
 * dialogView without a check, so buildDialogView must have run first. The view's okay and dismiss
 * taps come back through initialize, which reports to the result callback and closes. A static
 * flag, set in onShow and cleared in onClose, lets other code ask whether such a dialog is on
 * screen.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.economy.CurrencySource;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.words2.ui.badge.W2BadgeUtils;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigator;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.weeklychallengecompleted.WeeklyChallengeCompletionDialogView;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("LineLength")
public class WeeklyChallengeDialogPresenter extends DialogMvpPresenter<DialogMvpModel, WeeklyChallengeDialogView, WeeklyChallengeDialogData, Void> implements WeeklyChallengeConstants {
    /**
     * Its ZTrack string goes with every tracking call, both here and in the view's click handlers.
     */
    final DIALOG_TAXONOMY taxonomy;
    /**
     * Read here in prepareForShow and again by the view's addGoalWidgets when it decides on the
     * last divider.
     */
    final WeeklyChallengeManager weeklyChallengeManager;
    /**
     * Assigned only in buildDialogView; it holds either the plain view or the completion subclass.
     */
    private WeeklyChallengeDialogView dialogView;
    private final WeeklyChallengeGoalPresenterFactory goalPresenterFactory;
    /**
     * These are package-visible so that the view's click handlers can navigate and read the user
     * id.
     */
    W2BadgeCaseNavigator badgeCaseNavigator;
    SettingsNavigator settingsNavigator;
    Words2UserCenter userCenter;
    final Words2ZTrackHelper trackHelper;
    private EventBus eventBus4;
    final EconomyManager economyManager;

    /**
     * Fixed at construction; it chooses the badge banner path, the two-button layout and the
     * bounce animation in onShow.
     */
    boolean hasBadgeFeature;
    /**
     * When true, buildDialogView creates WeeklyChallengeCompletionDialogView instead of the plain
     * view.
     */
    private boolean showCompletionView;

    /**
     * Static, so it is shared by every presenter instance; it stays true from onShow until the
     * next onClose.
     */
    private static boolean showingDialog = false;

    /**
     * When false, the see-badges layout is hidden even if the badge feature selected the
     * two-button layout.
     */
    private boolean showSeeBadgesButton;

    public WeeklyChallengeDialogPresenter(@NonNull DIALOG_TAXONOMY taxonomy,
                                          @NonNull Words2ZTrackHelper trackHelper,
                                          @NonNull WeeklyChallengeManager weeklyChallengeManager,
                                          WeeklyChallengeGoalPresenterFactory goalPresenterFactory,
                                          W2BadgeCaseNavigator badgeCaseNavigator,
                                          SettingsNavigator settingsNavigator,
                                          Words2UserCenter userCenter,
                                          EventBus eventBus4,
                                          W2BadgeManager w2BadgeManager,
                                          EconomyManager economyManager,
                                          boolean showCompletionView,
                                          boolean showSeeBadgesButton) {
        this.taxonomy = taxonomy;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.goalPresenterFactory = goalPresenterFactory;
        this.badgeCaseNavigator = badgeCaseNavigator;
        this.settingsNavigator = settingsNavigator;
        this.userCenter = userCenter;
        this.trackHelper = trackHelper;
        this.eventBus4 = eventBus4;
        this.economyManager = economyManager;

        // A null badge manager is treated the same as a disabled feature.
        this.hasBadgeFeature = w2BadgeManager != null && w2BadgeManager.isFeatureEnabled();
        this.showCompletionView = showCompletionView;
        this.showSeeBadgesButton = showSeeBadgesButton;
    }

    @Override
    @NonNull
    protected WeeklyChallengeDialogView buildDialogView() {
        // Both view types need a live activity, so this fails fast when the reference yields null.
        if (activityRef.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }

        if(showCompletionView) {
            dialogView = new WeeklyChallengeCompletionDialogView(this, activityRef.get());
        }
        else {
            dialogView = new WeeklyChallengeDialogView(this, activityRef.get());
        }

        // init inflates and binds the optional views; prepareForShow reads those bound fields, so
        // this has to happen here.
        dialogView.init();
        return dialogView;
    }

    @Override
    protected void prepareForShow() {
        super.prepareForShow();
        ChallengeController weeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
        WeeklyChallengeDialogData dialogData = new WeeklyChallengeDialogData();
        // The data object is told about a badge only when the feature is on and the challenge
        // actually carries one.
        dialogData.initWithModel(weeklyChallenge, weeklyChallengeManager.getGoal(), hasBadgeFeature && weeklyChallenge.hasBadge());

        int bannerImage = dialogData.getBannerImage();
        if (dialogView.mBannerImageView != null) {
            dialogView.mBannerImageView.setImageResource(bannerImage);
        }
        if (dialogView.mBannerTextView != null) {
            dialogView.mBannerTextView.setVisibility(View.VISIBLE);
        }

        String bannerURL = null;

        // Badge path: the banner URL comes from the badge, with the app's ad setting passed in.
        // The banner text is left as it is.
        if (hasBadgeFeature) {
            BadgeController badge = weeklyChallenge.getBadge();
            if (badge != null) {
                bannerURL = W2BadgeUtils.getImageUrl(badge, WFApplication.getInstance().shouldShowAds());
            }
            if (!TextUtils.isEmpty(bannerURL)) {

                dialogView.loadBannerImage(bannerURL);

                // let the badge image size itself around its content
                if (dialogView.mBannerImageView != null && dialogView.mBannerTextView != null) {
                    // Wrapping both widths, with a minimum size and FIT_CENTER, keeps a small
                    // badge image from collapsing or being cropped.
                    dialogView.mBannerImageView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    dialogView.mBannerTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    dialogView.mBannerImageView.setMinimumWidth(Words2UXMetrics.BADGE_BANNER_MIN_SIZE);
                    dialogView.mBannerImageView.setMinimumHeight(Words2UXMetrics.BADGE_BANNER_MIN_SIZE);
                    dialogView.mBannerImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        } else {
            String bannerText = dialogData.getBannerText();
            int bannerTextColor = dialogData.getBannerTextColor();
            if (dialogView.mBannerTextView != null) {
                dialogView.mBannerTextView.setText(bannerText);
                dialogView.mBannerTextView.setTextColor(bannerTextColor);
            }
            bannerURL = dialogData.getBannerImageURL();
            if (!TextUtils.isEmpty(bannerURL)) {
                dialogView.loadBannerImage(bannerURL);
            }
        }

        // Reached when neither branch produced a URL, for example a badge with no image URL; the
        // data's normal banner URL is loaded in its place.
        if (TextUtils.isEmpty(bannerURL)) {
            //Take fallback logic to display normal banner image
            bannerURL = dialogData.getBannerImageURL();
            dialogView.loadBannerImage(bannerURL);
        }

        // One goal presenter per goal index; for three goals the factory is called with 0, 1 and
        // 2.
        final List<WeeklyChallengeGoalPresenter> goalPresenters = new ArrayList<>();
        int numGoals = weeklyChallenge.getGoals().size();
        for (int i = 0; i < numGoals; i++) {
            goalPresenters.add(goalPresenterFactory.create(weeklyChallenge, i));
        }

        dialogView.addGoalWidgets(goalPresenters);

        // NEW and IN_PROGRESS both show the countdown, while the two completed states share
        // setCompleted, which hides it. For NEW with last-week progress, the header is hidden, the
        // primary text goes into the last-week view (hidden when empty) and the secondary recap
        // goes into the description.
        switch (dialogData.getChallengeState()) {
            case NEW:
                if(dialogData.hasLastWeekProgress()) {
                    String lastWeekRecapText = dialogData.getSecondaryText();
                    String motivationText = dialogData.getPrimaryText();
                    int motivationTextColor = dialogData.getPrimaryTextColor();

                    if (dialogView.mHeaderTextView != null) {
                        dialogView.mHeaderTextView.setVisibility(View.GONE);
                    }
                    if (dialogView.mLastWeekDescriptionTextView != null) {
                        if (!TextUtils.isEmpty(motivationText)) {
                            dialogView.mLastWeekDescriptionTextView.setVisibility(View.VISIBLE);
                            dialogView.mLastWeekDescriptionTextView.setText(Html.fromHtml(motivationText));
                            dialogView.mLastWeekDescriptionTextView.setTextColor(motivationTextColor);
                        } else {
                            dialogView.mLastWeekDescriptionTextView.setVisibility(View.GONE);
                        }
                    }
                    if (dialogView.mDescriptionTextView != null) {
                        dialogView.mDescriptionTextView.setText(Html.fromHtml(lastWeekRecapText));
                    }

                } else {
                    dialogView.setNew(dialogData.getPrimaryText(), dialogData.getPrimaryTextColor());
                }
                dialogView.setTimeRemaining(dialogData.getTimeLeftViewModel().getTimeLeftText(),
                        dialogData.getTimeLeftViewModel().getTimeLeftColor(),
                        dialogData.getTimeLeftViewModel().isTimeRemainingLow());
                break;
            case IN_PROGRESS:
                dialogView.setInProgress(dialogData.getPrimaryText(), dialogData.getPrimaryTextColor());
                dialogView.setTimeRemaining(dialogData.getTimeLeftViewModel().getTimeLeftText(),
                        dialogData.getTimeLeftViewModel().getTimeLeftColor(),
                        dialogData.getTimeLeftViewModel().isTimeRemainingLow());
                break;
            case NEWLY_COMPLETED:
            case COMPLETED:
                dialogView.setCompleted(dialogData.getPrimaryText(), dialogData.getPrimaryTextColor(),
                        dialogData.getSecondaryText());
                break;
        }

        // display coin rewards view if economy is enabled
        if (economyManager.isEnabled()) {
            // The reward shown is the coin grant for the WEEKLY_CHALLENGE_COMPLETED source, turned
            // into plain text; a grant of 50 shows "50".
            String coinRewardStr = String.valueOf(economyManager.getNumberOfCoinsToGrantForSource(CurrencySource.WEEKLY_CHALLENGE_COMPLETED));
            // The reward row is made visible only when both its layout and its text view exist in
            // the inflated layout.
            if (dialogView.mRewardLayout != null && dialogView.mCoinRewardTextView != null) {
                dialogView.mRewardLayout.setVisibility(View.VISIBLE);
                dialogView.mCoinRewardTextView.setText(coinRewardStr);
            }
        } else {
            if (dialogView.mRewardLayout != null) {
                dialogView.mRewardLayout.setVisibility(View.GONE);
            }
        }

        // With badges there are two buttons, one of them "see badges"; without badges only the
        // okay button is shown.
        if (hasBadgeFeature) {
            dialogView.showTwoButtons();
        } else {
            dialogView.showSingleButton();
        }

        if (!showSeeBadgesButton) {
            dialogView.hideSeeBadgesButton();
        }
    }

    @Override
    protected void onShow() {
        // Logs the view, starts each goal widget's score animation, bounces the badge in without a
        // listener, and then raises the shared flag.
        trackHelper.countFlowsWeeklyChallenge(
                "view_dialog",
                taxonomy.getZTrackString());
        for (WeeklyChallengeGoalWidget goalWidget : dialogView.goalWidgets) {
            goalWidget.animateScore();
        }
        if(hasBadgeFeature) {
            dialogView.bounceBadgeIn(null);
        }
        showingDialog = true;
    }

    @Override
    protected void onClose() {
        // Destroys the banner glimmer before the shared flag is cleared.
        dialogView.stopGlimmerAnimation();
        showingDialog = false;
    }

    /**
     * Called by the view for okay, dismiss and content taps. It logs an "okay" click, hands a null
     * result to the callback if one is set, and closes.
     */
    final void initialize() {
        trackHelper.countFlowsWeeklyChallenge("click_dialog", taxonomy.getZTrackString(), "okay", null);
        if (resultCallback != null) {
            resultCallback.onComplete(null);
        }
        close();
    }

    public static boolean isShowingDialog() {
        return showingDialog;
    }
}
