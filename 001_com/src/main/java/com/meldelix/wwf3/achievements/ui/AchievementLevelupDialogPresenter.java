/*
 * Drives the level-up dialog. On construction it listens for connectivity changes and starts an
 * asynchronous lookup of the XP goal for the level below the new one, then stores the answer and
 * refreshes the view. onShow records a view event, fills the content and plays the book animation.
 * The achievement-list button either opens the list, or closes the dialog when an achievement
 * activity is already current. Losing connectivity closes the dialog and opens the offline dialog,
 * and onClose stops listening. The pill colours come from the genre derived from the new level.
 */
package com.meldelix.wwf3.achievements.ui;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.AchievementGenre;
import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.achievementslist.BaseAchievementActivity;

import javax.inject.Inject;
import javax.inject.Named;

public class AchievementLevelupDialogPresenter extends BaseDialogPresenter<AchievementLevelupDialogView, Void>
        implements Words2ConnectivityManager.ConnectionChangedListener {
    private Words2Application application;
    private Words2ConnectivityManager connectivityManager;
    private AchievementsListNavigatorFactory achievementsListNavigatorFactory;
    private OfflineDialogNavigatorFactory offlineDialogNavigatorFactory;
    private PopupManager popupManager;
    private AchievementTaxonomyHelper achievementTaxonomyHelper;
    private final GetLevelXpGoalUseCase getLevelXpGoalUseCase;

    /**
     * The level just reached, injected under the name "new_level", and used for tracking, the XP
     * lookup and the pill colours.
     */
    long newLevel;
    /**
     * Stays 0, Java's default for long, until the XP-goal callback stores a value.
     */
    long levelXpGoal;

    @Inject
    public AchievementLevelupDialogPresenter(@NonNull AchievementLevelupDialogView view,
                                             @NonNull DialogMvpManager dialogMvpManager,
                                             @NonNull Words2Application application,
                                             @NonNull OfflineDialogNavigatorFactory offlineDialogNavigatorFactory,
                                             @NonNull AchievementsListNavigatorFactory achievementsListNavigatorFactory,
                                             @NonNull AchievementTaxonomyHelper achievementTaxonomyHelper,
                                             @NonNull Words2ConnectivityManager connectivityManager,
                                             @NonNull PopupManager popupManager,
                                             @NonNull EventBus eventManager,
                                             @NonNull MemoryLeakMonitor memoryLeakMonitor,
                                             @Named("new_level") long newLevel,
                                             @NonNull GetLevelXpGoalUseCase getLevelXpGoalUseCase) {
        super(view, dialogMvpManager, eventManager, memoryLeakMonitor, null);
        this.getLevelXpGoalUseCase = getLevelXpGoalUseCase;
        this.achievementTaxonomyHelper = achievementTaxonomyHelper;

        this.view = view;
        this.connectivityManager = connectivityManager;
        this.application = application;
        this.achievementsListNavigatorFactory = achievementsListNavigatorFactory;
        this.newLevel = newLevel;
        this.popupManager = popupManager;
        this.offlineDialogNavigatorFactory = offlineDialogNavigatorFactory;
        // Registers for connectivity changes until onClose; going offline dismisses the dialog.
        this.connectivityManager.addConnectivityListener(this);
        // Asks for the goal of the previous level: newLevel 5 looks up level 4. The returned
        // subscription is handed to registerSubscription, so the base presenter holds it.
        registerSubscription(this.getLevelXpGoalUseCase.execute(newLevel - 1, this::setLevelXpGoal));
    }

    /**
     * The callback may arrive before or after onShow, so it repopulates the view whenever one is
     * set. The boxed Long is unboxed here.
     */
    private void setLevelXpGoal(Long levelXpGoal) {
        this.levelXpGoal = levelXpGoal;
        if (view != null) {
            view.populateContent();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Tracking happens before the content is filled and the animation starts.
        achievementTaxonomyHelper.trackLevelUpDialogView(newLevel);
        view.populateContent();
        view.playBookLevelupAnimation();
    }

    /**
     * Only reports the dismissal under the "LevelUpDialog" key; this method does not dismiss the
     * view itself.
     */
    public void onBackButtonPressed() {
        popupManager.popupDismissed("LevelUpDialog");
    }

    @Override
    protected void onClose() {
        super.onClose();
        // Unregisters after the base close runs, so a closed dialog no longer gets onDisconnected
        // calls.
        connectivityManager.removeConnectivityListener(this);
    }

    public void onClickAchievementListButton() {
        achievementTaxonomyHelper.trackLevelUpDialogAchievementListButtonClick(newLevel);
        Words2UXBaseActivity activity = application.getCurrentActivity();
        // Any activity that is not a BaseAchievementActivity, including null, takes the navigate
        // branch, and the dialog stays open there. Otherwise the list is already showing, so the
        // dialog just closes.
        if (!(activity instanceof BaseAchievementActivity)) {
            achievementsListNavigatorFactory.create(activity).execute(null);
        } else {
            if (view != null) {
                view.dismiss();
                // Uses the same "LevelUpDialog" key as the back button, and reports only when a
                // view existed to dismiss.
                popupManager.popupDismissed("LevelUpDialog");
            }
        }
    }

    /**
     * Reconnecting does nothing, since the dialog was already dismissed when the connection
     * dropped.
     */
    @Override
    public void onConnected() {}

    @Override
    public void onDisconnected() {
        if (view != null) {
            view.dismiss();
        }
        // The offline dialog opens even when the view is already null. getActivity() is cast to
        // Words2UXBaseActivity for the navigator factory.
        offlineDialogNavigatorFactory.create((Words2UXBaseActivity) getActivity()).execute(null);
    }

    @ColorRes
    public int getPillColor() {
        // Both colour getters work out the genre from newLevel again on each call instead of
        // storing it.
        return AchievementGenre.fromLevel(newLevel).getPillColorResId();
    }

    @ColorRes
    public int getPillFontColor() {
        return AchievementGenre.fromLevel(newLevel).getPillFontColorResId();
    }

}
