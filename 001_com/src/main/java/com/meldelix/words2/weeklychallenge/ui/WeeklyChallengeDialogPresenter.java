/*
 * Drives the weekly challenge dialog. It builds either the plain or the completion view, fills
 * that view from a WeeklyChallengeDialogData model built from the weekly challenge manager, and
 * reacts to the dialog's buttons. prepareForShow needs the view that buildDialogView stores in the
 * view field; onShow then animates the goal widgets and bounces in the badge. A static flag
 * records whether a dialog is showing: onShow sets it, and onClose clears it and tells the popup
 * manager the dialog is gone. Each button handler logs a click event with the dialog's taxonomy,
 * then navigates or reports to the callback, then closes.
 */
package com.meldelix.words2.weeklychallenge.ui;


import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorData;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;

@AutoFactory(implementing = IWeeklyChallengeDialogPresenterFactory.class)
public class WeeklyChallengeDialogPresenter
        extends DialogMvpPresenter<DialogMvpModel, WeeklyChallengeDialogView, WeeklyChallengeDialogData, Void>
        implements WeeklyChallengeConstants {

    /**
     * Shared by every instance, so it reflects the most recent onShow or onClose of any weekly
     * challenge dialog.
     */
    private static boolean showing;
    final Words2ZTrackHelper trackHelper;
    /**
     * Its ZTrack string tags every view and click event this presenter logs.
     */
    final WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy;
    W2BadgeCaseNavigatorFactory badgeCaseNavigatorFactory;
    SettingsNavigatorFactory settingsNavigatorFactory;

    protected final WeeklyChallengeManager challengeManager;
    private final WeeklyChallengeGoalPresenterFactory goalPresenterFactory;
    Words2UserCenter userCenter;
    /**
     * Set only by buildDialogView, while prepareForShow, onShow and setupRewards dereference it,
     * so they must run after the view is built.
     */
    protected WeeklyChallengeDialogView view;
    /**
     * Chooses the WeeklyChallengeCompletionDialogView subclass in buildDialogView.
     */
    protected boolean completionDialog;
    /**
     * Read once from the badge config in the constructor, so later config changes don't reach this
     * presenter. It decides banner handling, the one- or two-button layout and the badge bounce in
     * onShow.
     */
    boolean badgeFeatureEnabled;
    /**
     * When false, the see-badges button is hidden even when the two-button layout was chosen.
     */
    private boolean seeBadgesEnabled;
    protected EconomyEOSConfig economyConfig;
    private final EconomyManager economyManager;
    private PopupManager popupManager;

    public WeeklyChallengeDialogPresenter(@NonNull WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy,
                                          boolean completionDialog,
                                          boolean seeBadgesEnabled,
                                          @Provided Words2ZTrackHelper trackHelper,
                                          @Provided W2BadgeCaseNavigatorFactory badgeCaseNavigatorFactory,
                                          @Provided SettingsNavigatorFactory settingsNavigatorFactory,
                                          @Provided WeeklyChallengeManager challengeManager,
                                          @Provided WeeklyChallengeGoalPresenterFactory goalPresenterFactory,
                                          @Provided Words2UserCenter userCenter,
                                          @Provided W2BadgeEOSConfig badgeEOSConfig,
                                          @Provided EconomyManager economyManager,
                                          @Provided EconomyEOSConfig economyConfig,
                                          @Provided PopupManager popupManager) {
        this.taxonomy = taxonomy;
        this.challengeManager = challengeManager;
        this.goalPresenterFactory = goalPresenterFactory;
        this.badgeCaseNavigatorFactory = badgeCaseNavigatorFactory;
        this.settingsNavigatorFactory = settingsNavigatorFactory;
        this.userCenter = userCenter;
        this.trackHelper = trackHelper;
        this.economyManager = economyManager;

        this.badgeFeatureEnabled = badgeEOSConfig.isFeatureEnabled();

        this.completionDialog = completionDialog;

        this.seeBadgesEnabled = seeBadgesEnabled;

        this.economyConfig = economyConfig;

        this.popupManager = popupManager;
    }

    @Override
    @NonNull
    protected WeeklyChallengeDialogView buildDialogView() {
        // With no current activity the view can't be built, so this throws rather than return
        // null, keeping the @NonNull contract.
        if (mActivity.get() != null) {
            if (completionDialog) {
                view = new WeeklyChallengeCompletionDialogView(this, mActivity.get());
            } else {
                view = new WeeklyChallengeDialogView(this, mActivity.get());
            }
            // init runs before the view is returned, so prepareForShow always receives an
            // initialised view.
            view.init();
        } else {
            throw new NullPointerException("Current Activity is null");
        }
        return view;
    }

    /**
     * Set up the view and buttons
     */
    @Override
    public void prepareForShow() {
        super.prepareForShow();

        final ChallengeController challenge = challengeManager.getWeeklyChallenge();
        final WeeklyChallengeDialogData model = new WeeklyChallengeDialogData();
        // The model is told about a badge only when the feature is on and the challenge has one.
        // The banner branches below still test the feature flag and the badge object themselves.
        model.initWithModel(challenge,
                            challengeManager.getGoal(),
                            badgeFeatureEnabled && challenge.hasBadge());

        // Banner Image may be replaced later if the challenge has a badge
        view.setBannerImage(model.getBannerImage());
        // The banner text view can be null, so its visibility is only set when it exists.
        if (view.mBannerTextView != null) {
            view.mBannerTextView.setVisibility(View.VISIBLE);
        }

        String bannerImageURL = null;

        // With badges on, only a badge with a non-empty image URL replaces the banner. With badges
        // off, the banner text is set and the model's own URL is loaded. Example: badges on but no
        // badge on the challenge leaves bannerImageURL null, so the fallback below loads the
        // model's URL instead.
        if (badgeFeatureEnabled) {
            // see whether we have a badge
            BadgeController badge = challenge.getBadge();
            if (badge != null) {
                // The badge image URL chosen depends on whether the app currently shows ads.
                bannerImageURL = W2BadgeUtils.getImageUrl(badge, WFApplication.getInstance().shouldShowAds());

                if (!TextUtils.isEmpty(bannerImageURL)) {
                    // show the badge
                    view.loadBannerImage(bannerImageURL);

                    view.setBannerBadgeParams();
                }
            }
        } else {
            view.setupBannerText(model.getBannerText(), model.getBannerTextColor());

            bannerImageURL = model.getBannerImageURL();
            if (!TextUtils.isEmpty(bannerImageURL)) {
                view.loadBannerImage(bannerImageURL);
            }
        }

        // If no banner image yet, then use the default
        if (TextUtils.isEmpty(bannerImageURL)) {
            bannerImageURL = model.getBannerImageURL();
            view.loadBannerImage(bannerImageURL);
        }

        // Setup the challenge goal info
        List<WeeklyChallengeGoalPresenter> goalPresenters = new ArrayList<>();
        // One goal presenter per goal index, from 0 to size minus 1. A challenge with no goals
        // passes an empty list to the view.
        for (int i = 0, goalCount = challenge.getGoals().size(); i < goalCount; i++) {
            goalPresenters.add(goalPresenterFactory.create(challenge, challengeManager, i));
        }
        view.populateGoals(goalPresenters);

        // Determine the state. What message to display?
        switch (model.getChallengeState()) {
          // Only NEW and IN_PROGRESS show the time remaining, while both completed states show
          // secondary text instead. Any other state leaves the message area as it was.
          case NEW:
            // Has rollover points and goals
            if (model.hasLastWeekProgress()) {
                view.setLastWeekAndDescription(model.getSecondaryText(),
                                               model.getPrimaryText(),
                                               model.getPrimaryTextColor());
            } else {
                view.setNew(model.getPrimaryText(), model.getPrimaryTextColor());
            }
            view.setTimeRemaining(model.getTimeLeftViewModel().getTimeLeftText(),
                                  model.getTimeLeftViewModel().getTimeLeftColor(),
                                  model.getTimeLeftViewModel().isTimeRemainingLow());
            break;
          case IN_PROGRESS:
            view.setInProgress(model.getPrimaryText(), model.getPrimaryTextColor());
            view.setTimeRemaining(model.getTimeLeftViewModel().getTimeLeftText(),
                                  model.getTimeLeftViewModel().getTimeLeftColor(),
                                  model.getTimeLeftViewModel().isTimeRemainingLow());
            break;
          case NEWLY_COMPLETED:
          case COMPLETED:
            view.setCompleted(model.getPrimaryText(), model.getPrimaryTextColor(), model.getSecondaryText());
            break;
          default:
            break;
        }

        setupRewards();

        if (badgeFeatureEnabled) {
            view.showTwoButtons();
        } else {
            view.showSingleButton();
        }
        // Runs after the button layout is chosen, so it can remove the see-badges button from the
        // two-button layout.
        if (!seeBadgesEnabled) {
            view.hideSeeBadgesButton();
        }
    }

    @Override
    public void onShow() {
        // Counts a view event each time the dialog is shown, tagged with the taxonomy.
        trackHelper.countFlowsWeeklyChallenge("view_dialog", this.taxonomy.getZTrackString());

        // Each goal widget held by the view animates its score on every show.
        for (WeeklyChallengeGoalWidget goalWidget : view.goalWidgets) {
            goalWidget.animateScore();
        }

        // bounce in the badge
        if (badgeFeatureEnabled) {
            view.bounceBadgeIn(null);
        }

        showing = true;
    }

    @Override
    public void onClose() {
        showing = false;
        popupManager.popupDismissed("WeeklyChallenge");
    }

    /**
     * With the economy on this is always true, leaving reward visibility to the economy. Otherwise
     * rewards show until every goal is done. Example: 3 goals with 2 completed gives true; 3 of 3
     * completed gives false.
     */
    final boolean shouldShowRewards() {
        ChallengeController challenge = challengeManager.getWeeklyChallenge();
        if (economyConfig.isEconomyEnabled()) {
            return true; // economy controls show and hide of reward
        } else {
            return challenge.getNumGoalsCompleted() != challenge.getGoals().size();
        }
    }

    final void onOkayClicked() {
        // report closing the dialog
        trackHelper.countFlowsWeeklyChallenge("click_dialog",
                this.taxonomy.getZTrackString(),
                "okay",
                null);
        // When a callback is set, it receives null as the result before the dialog closes.
        if (mCallback != null)
            mCallback.onComplete(null);
        close();
    }

    final void onSeeBadgesClicked() {
        trackHelper.countFlowsWeeklyChallenge("click_dialog",
                this.taxonomy.getZTrackString(),
                "see_badges",
                null);
        // With no current user the badge case opens for user id 0.
        long userId = 0;
        try {
            userId = userCenter.getUserId();
        } catch (UserNotFoundException ignored) {
        }
        // getActivity must return a Words2UXBaseActivity, or the cast throws ClassCastException
        // before navigation or close happen.
        badgeCaseNavigatorFactory.create((Words2UXBaseActivity) getActivity()).execute(W2BadgeCaseNavigatorData.create(userId));
        close();
    }

    final void onOptOutClicked() {
        trackHelper.countFlowsWeeklyChallenge("click_dialog",
                this.taxonomy.getZTrackString(),
                "opt_out",
                null);
        // The settings screen is opened scrolled to item 2.
        settingsNavigatorFactory.create((Words2UXBaseActivity) getActivity()).execute(2);
        // Closes only after the settings screen has been requested. As in onSeeBadgesClicked, the
        // cast throws if the activity isn't a Words2UXBaseActivity.
        close();
    }

    protected void setupRewards() {
        // Rewards are hidden when the economy is off or the device is medium-sized or smaller.
        // Otherwise the view shows the coins granted for completing the weekly challenge, as
        // reported by the economy manager.
        if (!economyConfig.isEconomyEnabled() || UIUtils.isDeviceMediumOrLess()) {
            view.hideRewards();
        } else {
            view.setupRewards(economyManager.getNumberOfCoinsToGrantForSource(CurrencySource.WEEKLY_CHALLENGE_COMPLETED));
        }
    }

    @SuppressWarnings("unused")
    public static boolean isShowingDialog() {
        // Reads the static flag set in onShow and cleared in onClose.
        return showing;
    }

}
