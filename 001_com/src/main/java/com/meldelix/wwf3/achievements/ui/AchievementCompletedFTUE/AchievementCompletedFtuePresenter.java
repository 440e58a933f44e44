/*
 * Drives the achievement-completed dialog. It loads the xp goals for the user's current and
 * previous level and turns the achievement's xp reward into start, end and goal values for the HUD
 * progress animation. It then steps the view through a chain of animations using one of two state
 * machines, chosen once by the ftue flag: the tutorial machine waits for continue taps between
 * tooltips, and the normal machine runs unattended to a fade-out. onAnimationEnd, onContinueClick
 * and onProgressBarUpdateFinish advance whichever machine is active. A connectivity listener added
 * in the constructor stays registered until onClose, and a disconnect dismisses the dialog and
 * opens the offline dialog.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import android.text.TextUtils;

import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;
import com.meldelix.wwf3.hud.AchievementHudPresenter;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;
import com.meldelix.wwf3.hud.ui.HeaderType;

import javax.inject.Inject;

public class AchievementCompletedFtuePresenter extends BaseDialogPresenter<AchievementCompletedFtueView, Void>
        implements Words2ConnectivityManager.ConnectionChangedListener, AchievementHudPresenter.Interactor {

    private final GetLevelXpGoalUseCase getLevelXpGoalUseCase;

    /**
     * Only the state field that matches ftue is ever assigned, in onShow; the other one stays null
     * for the life of the presenter.
     */
    private NormalViewState normalViewState;
    private FtueViewState ftueViewState;
    private Words2UserCenter userCenter;
    private PopupManager popupManager;
    private AchievementCompleteDialogPresenterData presenterData;
    private AchievementHudPresenterFactory hudPresenterFactory;
    private ExceptionLogger exceptionLogger;
    private OfflineDialogNavigatorFactory offlineDialogNavigatorFactory;
    private Words2ConnectivityManager connectivityManager;
    private AchievementTaxonomyHelper taxonomyHelper;

    /**
     * closeDialog computes these values and the getters read them; all of them stay 0 until a
     * current-level goal has loaded.
     */
    private long animationStartXp;
    private long animationGoalXp;
    private long animationEndXp;
    private long animationStartLevel;
    /**
     * Set from presenterData in the constructor and never changed, so every later callback follows
     * the same state machine.
     */
    private boolean ftue;
    /**
     * True only while the tutorial waits for a continue tap. Only tutorial branches set it, so in
     * normal mode onContinueClick always returns at once.
     */
    private boolean awaitingConfirm;
    /**
     * Stays null if the user lookup in the constructor throws.
     */
    private User user;

    /**
     * A value of 0 means the current level's goal has not loaded yet, and closeDialog returns
     * early until it has.
     */
    private long currentLevelGoalXp;

    /**
     * Stays 0 for a level-1 user, because no previous level is requested, and also while that load
     * is pending.
     */
    private long previousLevelGoalXp;

    @Inject
    public AchievementCompletedFtuePresenter(
            AchievementCompletedFtueView achievementCompletedFtueView,
            DialogMvpManager dialogMvpManager,
            PopupManager popupManager,
            EventBus eventBus,
            Words2UserCenter userCenter,
            MemoryLeakMonitor memoryLeakMonitor,
            ExceptionLogger exceptionLogger,
            AchievementCompleteDialogPresenterData presenterData,
            AchievementHudPresenterFactory hudPresenterFactory,
            OfflineDialogNavigatorFactory offlineDialogNavigatorFactory,
            Words2ConnectivityManager connectivityManager,
            AchievementTaxonomyHelper achievementTaxonomyHelper,
            GetLevelXpGoalUseCase getLevelXpGoalUseCase) {
        super(achievementCompletedFtueView, dialogMvpManager, eventBus, memoryLeakMonitor, presenterData.callback());
        this.getLevelXpGoalUseCase = getLevelXpGoalUseCase;
        this.view = achievementCompletedFtueView;
        this.userCenter = userCenter;
        this.popupManager = popupManager;
        this.taxonomyHelper = achievementTaxonomyHelper;
        this.presenterData = presenterData;
        this.hudPresenterFactory = hudPresenterFactory;
        this.exceptionLogger = exceptionLogger;
        this.connectivityManager = connectivityManager;
        this.offlineDialogNavigatorFactory = offlineDialogNavigatorFactory;
        // Registered until onClose so going offline closes the dialog.
        this.connectivityManager.addConnectivityListener(this);
        this.ftue = this.presenterData.isFtue();

        // If getUser throws, no goal request is registered, so closeDialog never runs and the
        // animation values remain 0. This also means closeDialog only ever sees a non-null user.
        try {
            this.user = this.userCenter.getUser();
            long userLevel = user.getLevel();

            registerSubscription(getLevelXpGoalUseCase.execute(userLevel, this::onCurrentLevelXpLoaded));
            // Level 1 has no previous level. For example, a level-5 user requests the goals for
            // levels 5 and 4.
            if (userLevel > 1) {
                registerSubscription(getLevelXpGoalUseCase.execute(userLevel - 1, this::onPreviousLevelXpLoaded));
            }
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
    }

    /**
     * Both load callbacks feed closeDialog because the two results can arrive in either order. If
     * the previous goal arrives first, closeDialog returns early. If the current goal arrives
     * first, the values are computed and then recomputed once the previous goal lands. Either way
     * the final values are the same.
     */
    private void onCurrentLevelXpLoaded(Long xpRequirementForCurrentLevel) {
        this.currentLevelGoalXp = xpRequirementForCurrentLevel;
        closeDialog();
    }

    private void onPreviousLevelXpLoaded(Long xpRequirementForPreviousLevel) {
        this.previousLevelGoalXp = xpRequirementForPreviousLevel;
        closeDialog();
    }

    /**
     * Derives the progress animation from the user's xp within the current level minus the reward,
     * then asks the view to show the initial HUD progress. For example, with no level-up, 80 xp in
     * the level, a reward of 50 and a goal of 200 give start 30, end 80 and goal 200.
     */
    private void closeDialog() {
        if (currentLevelGoalXp <= 0) {
            return;
        }

        long startXp = user.getXpForCurrentLevel() - presenterData.xpReward();
        long endXp = user.getXpForCurrentLevel();
        long goalXp = currentLevelGoalXp;
        animationStartLevel = user.getLevel();

        boolean previousLevelRequirementFound = previousLevelGoalXp > 0;
        // For example, 30 xp in the level, a reward of 50 and a previous goal of 150 give a start
        // of -20, which becomes 130. End and goal become 150, and the animation starts one level
        // lower. If the previous goal is unknown, start is clamped to 0, end stays 30 and goal
        // stays at the current goal.
        if (startXp < 0 && previousLevelRequirementFound) {
            // User leveled up. Replace end xp with the xp goal required for previous
            // level. The difference will be added to the progress bar animation as a smoke trick.
            long newEndXp = previousLevelGoalXp;
            startXp += newEndXp;
            endXp = newEndXp;
            goalXp = endXp;

            // Since we had to use the goal for the previous level, we have to set
            // the level from which to start the animation to the current user level - 1.
            animationStartLevel--;
        }

        // The start xp can still be negative (ex: if the xp required for the previous
        // level is missing). Make sure it can't go below 0.
        startXp = startXp >= 0 ? startXp : 0;

        animationStartXp = startXp;
        animationEndXp = endXp;
        animationGoalXp = goalXp;

        // Skipped when no view is attached; the computed values are still kept for the getters.
        if (view != null) {
            view.updateHudInitialProgress();
        }
    }

    /**
     * Fills the card from presenterData and attaches a HUD presenter that reports back through the
     * Interactor callbacks. It then enters the first state of the chosen machine and schedules
     * that state's animation end.
     */
    @Override
    public void onShow() {
        super.onShow();
        view.setupAndPlaySparkleAnimation();
        view.setAchievementTitle(presenterData.title());
        view.setDescription(presenterData.description());
        view.setAchievementCategoryStripe();

        String imageSrc = presenterData.imageSrc();
        // The image is set only for a non-empty source; for null or empty the call is skipped.
        if (!TextUtils.isEmpty(imageSrc)) {
            view.setAchievementImage(imageSrc);
        }

        applyTierFrame();
        view.setPageAmount(presenterData.xpReward());

        // Registering this presenter as interactor routes onProgressBarUpdateFinish and
        // onBackButtonClicked back here.
        AchievementHudPresenter hudPresenter = hudPresenterFactory.create(null, HeaderType.ACHIEVEMENT_COMPLETE_DROPDOWN);
        hudPresenter.setInteractor(this);
        view.setHudPresenter(hudPresenter);

        applyTierFrame();

        if (ftue) {
            ftueViewState = FtueViewState.WAITING_FOR_INITIAL_WAIT;
            view.scheduleFirstAnimationEnd();

            taxonomyHelper.trackAchievementFTUEView(
                    AchievementTaxonomyHelper.FTUEType.ACHIEVEMENT_COMPLETE,
                    user.getLevel());
        } else {
            normalViewState = NormalViewState.WAITING_FOR_INITIAL_WAIT;
            view.scheduleFirstAnimationEnd();
        }

        // currentLevelGoalXp is still 0 here if the goal has not loaded before the dialog is
        // shown.
        if (user != null) {
            taxonomyHelper.trackAchievementCompleted(
                    user.getLevel(),
                    user.getXpForCurrentLevel(),
                    currentLevelGoalXp,
                    presenterData.achievementId(),
                    presenterData.tierFrameIndex());
        }
    }

    /**
     * Advances the active state machine by one step on each call. The tutorial path runs: initial
     * wait, congratulations tooltip, confirm, pages tooltip, confirm, HUD slide-in and progress,
     * checkbox, card fade-out, HUD tooltip, then a final confirm, and only onContinueClick leaves
     * the confirm steps. The normal path runs: initial wait, HUD slide-in and progress, checkbox,
     * last wait, fade-out.
     */
    public void onAnimationEnd() {
        if (ftue) {
            switch (ftueViewState) {
                case WAITING_FOR_INITIAL_WAIT:
                    ftueViewState = FtueViewState.WAITING_FOR_CONGRATULATIONS_ANIMATION;
                    awaitingConfirm = false;
                    view.fadeInCongratulationsTooltip();
                    view.fadeInContinueButton(0);
                    break;
                // Continue taps are accepted only once the congratulations animation has ended.
                case WAITING_FOR_CONGRATULATIONS_ANIMATION:
                    ftueViewState = FtueViewState.WAITING_FOR_CONGRATULATIONS_CONFIRM;
                    awaitingConfirm = true;
                    break;
                // Reached only after onContinueClick leaves the congratulations confirm state.
                case WAITING_FOR_PAGES_ANIMATION:
                    ftueViewState = FtueViewState.WAITING_FOR_PAGES_CONFIRM;
                    awaitingConfirm = true;
                    view.slideInHud(0);
                    break;
                // Reached through onProgressBarUpdateFinish once the HUD progress bar has
                // finished.
                case WAITING_FOR_DOOBER_AND_PROGRESS_ANIMATION:
                    ftueViewState = FtueViewState.WAITING_FOR_CHECKBOX_ANIMATION;
                    view.animateCheckboxGrow();
                    break;
                case WAITING_FOR_CHECKBOX_ANIMATION:
                    ftueViewState = FtueViewState.WAITING_FOR_CARD_HIDE_ANIMATION;
                    view.fadeOutCardContainer();
                    W2AnimationUtils.fadeOutView(view.getContext(), view.mSparkleView, 150, 1000);
                    break;
                case WAITING_FOR_CARD_HIDE_ANIMATION:
                    ftueViewState = FtueViewState.WAITING_FOR_HUD_TOOLTIP_ANIMATION;

                    view.fadeInHudTooltip();

                    // Change the continue button text
                    view.mContinueButton.setText(R.string.achievement_complete_continue_button_close);
                    view.fadeInContinueButton(0);
                    break;
                case WAITING_FOR_HUD_TOOLTIP_ANIMATION:
                    // Wait for the user to tap on the continue button
                    ftueViewState = FtueViewState.WAITING_FOR_HUD_TOOLTIP_CONFIRM;
                    awaitingConfirm = true;
                    break;
            }
        } else { // else: NOT FTUE
            switch (normalViewState) {
                // Unlike the tutorial, the HUD slides in here without waiting for a tap.
                case WAITING_FOR_INITIAL_WAIT:
                    normalViewState = NormalViewState.WAITING_FOR_DOOBER_AND_PROGRESS_ANIMATION;
                    view.scheduleHudSlideIn();
                    break;
                // Reached through onProgressBarUpdateFinish rather than a view animation.
                case WAITING_FOR_DOOBER_AND_PROGRESS_ANIMATION:
                    normalViewState = NormalViewState.WAITING_FOR_CHECKBOX_ANIMATION;
                    view.animateCheckboxGrow();
                    break;
                // One more animation end after scheduleThirdAnimationEnd lands in LAST_WAIT and
                // fades the dialog out.
                case WAITING_FOR_CHECKBOX_ANIMATION:
                    normalViewState = NormalViewState.LAST_WAIT;
                    view.scheduleThirdAnimationEnd();
                    break;
                case LAST_WAIT:
                    // hide the dialog
                    view.fadeOutTheView();
                    break;
            }
        }
    }

    /**
     * Acts only while awaitingConfirm is set, which happens only in tutorial confirm states. The
     * first two confirm cases clear the flag, so further taps are ignored until the next confirm
     * state.
     */
    @SuppressWarnings("unused")
    public void onContinueClick() {
        if (!awaitingConfirm) {
            return;
        }

        switch (ftueViewState) {
            case WAITING_FOR_CONGRATULATIONS_CONFIRM:
                awaitingConfirm = false;
                ftueViewState = FtueViewState.WAITING_FOR_PAGES_ANIMATION;
                W2AnimationUtils.fadeOutView(view.getContext(), view.mCongratulationsTooltip, 150, 0);
                view.fadeOutContinueButton(0);
                view.fadeInPagesTooltip();
                view.fadeInContinueButton(0);
                break;
            case WAITING_FOR_PAGES_CONFIRM:
                awaitingConfirm = false;
                ftueViewState = FtueViewState.WAITING_FOR_DOOBER_AND_PROGRESS_ANIMATION;
                W2AnimationUtils.fadeOutView(view.getContext(), view.mPagesTooltip, 150, 0);
                view.fadeOutContinueButton(0);
                view.scheduleHudSlideIn();
                break;
            // The flag is not cleared in this case, so each further tap calls view.onBackPressed
            // again.
            case WAITING_FOR_HUD_TOOLTIP_CONFIRM:
                view.onBackPressed();
                break;
        }
    }

    private void applyTierFrame() {
        view.setAchievementTierFrame(presenterData.tierFrameIndex());
    }

    public long getAnimationStartXp() {
        return animationStartXp;
    }

    public long getAnimationGoalXp() {
        return animationGoalXp;
    }

    public long getAnimationEndXp() {
        return animationEndXp;
    }

    /**
     * Equals the user's level, or one less when the reward crossed a level boundary and the
     * previous goal was known.
     */
    public long getAnimationStartLevel() {
        return animationStartLevel;
    }

    /**
     * Read straight from presenterData, so it is available before any goal has loaded.
     */
    public AchievementCategory getAchievementCategory() {
        return presenterData.achievementCategory();
    }

    /**
     * Records the tutorial click with the user's level before reporting the popup as dismissed to
     * popupManager.
     */
    @Override
    public void onBackPressed() {
        taxonomyHelper.trackAchievementFTUEClick(
                AchievementTaxonomyHelper.FTUEType.ACHIEVEMENT_COMPLETE,
                user.getLevel()
        );
        popupManager.popupDismissed();
    }

    /**
     * Removes the listener added in the constructor, so a disconnect after close no longer
     * dismisses anything or opens the offline dialog.
     */
    @Override
    protected void onClose() {
        super.onClose();
        connectivityManager.removeConnectivityListener(this);
    }


    /**
     * Steps of the non-tutorial flow that onAnimationEnd walks through.
     */
    enum NormalViewState {
        WAITING_FOR_INITIAL_WAIT,
        WAITING_FOR_DOOBER_AND_PROGRESS_ANIMATION,
        WAITING_FOR_CHECKBOX_ANIMATION,
        WAITING_FOR_CARD_HIDE_ANIMATION,
        LAST_WAIT,
    }

    /**
     * Steps of the tutorial flow, listed in the order onAnimationEnd and onContinueClick move
     * through them.
     */
    enum FtueViewState {
        WAITING_FOR_INITIAL_WAIT,
        WAITING_FOR_CONGRATULATIONS_ANIMATION,
        WAITING_FOR_CONGRATULATIONS_CONFIRM,
        WAITING_FOR_PAGES_ANIMATION,
        WAITING_FOR_PAGES_CONFIRM,
        WAITING_FOR_DOOBER_AND_PROGRESS_ANIMATION,
        WAITING_FOR_CHECKBOX_ANIMATION,
        WAITING_FOR_CARD_HIDE_ANIMATION,
        WAITING_FOR_HUD_TOOLTIP_ANIMATION,
        WAITING_FOR_HUD_TOOLTIP_CONFIRM,
    }

    @Override
    public void onConnected() {
        // no-op
    }

    /**
     * Dismisses the dialog when a view is attached, then always opens the offline dialog with no
     * data. The activity is cast to Words2UXBaseActivity, so any other type throws
     * ClassCastException.
     */
    @Override
    public void onDisconnected() {
        if (view != null) {
            view.dismiss();
        }
        offlineDialogNavigatorFactory.create((Words2UXBaseActivity) getActivity()).execute(null);
    }

    @Override
    public void onBackButtonClicked() {
        // no-op
    }

    /**
     * Progress completion advances the machine only during the HUD-progress step and is ignored at
     * all other times. The inactive mode's state field is null, so only the active mode's check
     * can match.
     */
    @Override
    public void onProgressBarUpdateFinish() {
        if (ftueViewState == FtueViewState.WAITING_FOR_DOOBER_AND_PROGRESS_ANIMATION
                || normalViewState == NormalViewState.WAITING_FOR_DOOBER_AND_PROGRESS_ANIMATION) {
            onAnimationEnd();
        }
    }

}
