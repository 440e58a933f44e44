/*
 * Extends the base weekly challenge manager with claimable tracking, config gates and a choice of
 * completion dialog. At construction it subscribes to three streams on the executor scheduler. A
 * weekly challenge claimable records its id. A claim matching that id resets it to 0. Completion
 * of the current weekly challenge triggers an inventory refresh. The stored claimable id is shared
 * state that later decides whether createDialogPresenter returns the completion dialog. A reward
 * dialog flag is kept for callers to set and read.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.inventory.domain.RefreshInventoryItemsUseCase;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsEOSConfig;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeCompletionDialogPresenterFactory;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeDialogPresenterFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.subscriptions.CompositeSubscription;

/**
 * Singleton scope means the claimable id and the reward flag are shared by everything that injects
 * this manager.
 */
@Singleton
public class W3WeeklyChallengeManager extends WeeklyChallengeManager {
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Id of the pending weekly challenge claimable, 0 when none is pending. It is written from the
     * claimable streams and read by createDialogPresenter and getMysteryBoxClaimableId.
     */
    private long claimableId;
    private boolean rewardDialogShowing = false;

    private DailyGoalsEOSConfig dailyGoalsConfig;
    private ClaimableManager claimableManager;
    private W3WeeklyChallengeCompletionDialogPresenterFactory completionDialogPresenterFactory;
    private RefreshInventoryItemsUseCase refreshInventoryItemsUseCase;
    private ChallengeRepository challengeRepository;

    @Inject
    public W3WeeklyChallengeManager(ChallengeManager challengeManager, EventBus eventBus, EconomyEOSConfig economyConfig,
                                    W2BadgeEOSConfig badgeConfig, W3WeeklyChallengeDialogPresenterFactory dialogPresenterFactory,
                                    WeeklyChallengeEOSConfig config, @Named("should_show_ads") boolean shouldShowAds,
                                    WeeklyChallengeGoalPresenterFactory goalPresenterFactory, DailyGoalsEOSConfig dailyGoalsConfig,
                                    ClaimableManager claimableManager, RefreshInventoryItemsUseCase refreshInventoryItemsUseCase,
                                    W3WeeklyChallengeCompletionDialogPresenterFactory completionDialogPresenterFactory,
                                    ChallengeRepository challengeRepository, PopupManager popupManager) {
        super(challengeManager, eventBus, economyConfig, badgeConfig, dialogPresenterFactory, config,
              shouldShowAds, goalPresenterFactory, popupManager);
        this.dailyGoalsConfig = dailyGoalsConfig;
        this.claimableManager = claimableManager;
        this.completionDialogPresenterFactory = completionDialogPresenterFactory;
        this.refreshInventoryItemsUseCase = refreshInventoryItemsUseCase;
        this.challengeRepository = challengeRepository;

        final W3WeeklyChallengeManager selfReference = this;
        // Only items whose claim type is WEEKLY_CHALLENGE reach recordClaimableId, so a later
        // weekly claimable overwrites an earlier pending id.
        subscriptions.add(
            this.claimableManager.getClaimableItemReceivedObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .filter(claimableItem -> isWeeklyChallengeItem(claimableItem))
                .subscribe(claimableItem -> selfReference.recordClaimableId(claimableItem))
        );

        // Claim results carry the id as a String, so the filter compares it with String.valueOf of
        // the stored long. For example, a stored 42 matches a result id of "42", and the id then
        // resets to 0.
        subscriptions.add(
            this.claimableManager.getClaimedItemObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .filter(claimResult -> selfReference.isClaimForCurrentItem(claimResult))
                .subscribe(claimResult -> selfReference.clearClaimableId(claimResult))
        );

        // Each completion event carries a challenge id. Only the id matching the currently loaded
        // weeklyChallenge leads to an inventory refresh.
        subscriptions.add(
            this.challengeRepository.getChallengeCompletedObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .filter(aLong -> selfReference.isCurrentChallenge(aLong))
                .subscribe(aLong -> selfReference.onChallengeCompleted(aLong))
        );
    }

    // region Filter Functions

    private static Boolean isWeeklyChallengeItem(ClaimableItem claimableItem) {
        return claimableItem.claimType() == ClaimableItem.ClaimType.WEEKLY_CHALLENGE;
    }

    private Boolean isClaimForCurrentItem(ClaimableClaimResult claimResult) {
        return String.valueOf(claimableId).equals(claimResult.claimableId());
    }

    private Boolean isCurrentChallenge(Long challengeId) {
        // weeklyChallenge comes from the base class; while it is null, every completion event is
        // dropped.
        return weeklyChallenge != null && weeklyChallenge.getChallengeId() == challengeId;
    }

    // endregion

    // region Rx Subscribe Functions

    private void recordClaimableId(ClaimableItem claimableItem) {
        claimableId = claimableItem.id();
    }

    private void clearClaimableId(ClaimableClaimResult claimResult) {
        claimableId = 0;
    }

    private void onChallengeCompleted(Long challengeId) {
        // Runs the refresh with a null parameter; the completed challenge id itself is not used.
        refreshInventoryItemsUseCase.execute(null);
    }

    // endregion

    public boolean shouldShowDrawerCells() {
        // The config flag is checked first, so genericUISurfacingChecks runs only when the drawer
        // section is enabled in daily goals config.
        if (!dailyGoalsConfig.isDailyGoalsDrawerWCVisible()) {
            return false;
        }
        if(!genericUISurfacingChecks("WC Drawer", "Not showing WC Drawer Section.")) {
            return false;
        }
        return true;
    }

    @Override
    public boolean shouldShowGamelistCell() {
        // The config flag can only hide the game list cell; when it is on, the base class decision
        // applies unchanged.
        if(!dailyGoalsConfig.isDailyGoalsWCGLWidgetVisible()) {
           return false;
        }
        return super.shouldShowGamelistCell();
    }

    /**
     * Generates the dialog presenter for the base manager.
     * Uses the completion dialog when a claim is complete and a mystery box claimable id is pending.
     * @return the presenter for the weekly challenge dialog.
     */
    @Override
    public DialogMvpPresenter createDialogPresenter(WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy, boolean continueToPopups,
                                                    boolean claimComplete) {
        // Both conditions must hold, and claimComplete is not consulted here. For example,
        // continueToPopups true with claimableId 42 gives the completion presenter, while
        // claimableId 0 falls through to the base presenter.
        if (continueToPopups && claimableId != 0) {
            return this.completionDialogPresenterFactory.create(taxonomy);
        }
        return super.createDialogPresenter(taxonomy, continueToPopups, claimComplete);
    }

    public long getMysteryBoxClaimableId() {
        return claimableId;
    }

    public boolean isRewardDialogShowing() {
        // Plain flag with no other effect in this class; it starts false.
        return rewardDialogShowing;
    }

    public void setIsRewardDialogShowing(boolean isShowing) {
        this.rewardDialogShowing = isShowing;
    }
}
