/*
 * Presenter for the achievement tiers carousel dialog. When the dialog is shown, it asks the use
 * case for the achievement and its tiers by id. It then turns each completed tier into a card
 * presenter, in the reverse of the order the use case returns them, and hands the list to the
 * view's adapter. Load errors go only to the exception logger, so the carousel simply stays as it
 * was. The carousel subscription set is created at construction and torn down on close.
 */
package com.meldelix.wwf3.achievements.ui;

import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.AchievementWithTiers;
import com.meldelix.words2.achievements.domain.GetAchievementWithTiersUseCase;
import com.meldelix.words2.achievements.domain.Tier;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementTierCardPresenterFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.subscriptions.CompositeSubscription;

public class AchievementTiersCarouselDialogPresenter extends BaseDialogPresenter<AchievementTiersCarouselDialogView, Void> {
    private final GetAchievementWithTiersUseCase achievementWithTiersUseCase;
    private final AchievementTierCardPresenterFactory cardPresenterFactory;
    private final ExceptionLogger exceptionLogger;
    /**
     * Comes from the id the view's module copied out of the dialog params.
     */
    private long achievementId;

    private CompositeSubscription carouselSubscriptions;

    @Inject
    public AchievementTiersCarouselDialogPresenter(AchievementTiersCarouselDialogView view,
                                                   DialogMvpManager dialogMvpManager,
                                                   EventBus eventBus,
                                                   MemoryLeakMonitor memoryLeakMonitor,
                                                   @Named("achievement_id") long achievementId,
                                                   GetAchievementWithTiersUseCase achievementWithTiersUseCase,
                                                   AchievementTierCardPresenterFactory cardPresenterFactory,
                                                   ExceptionLogger exceptionLogger) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);

        this.achievementWithTiersUseCase = achievementWithTiersUseCase;
        this.cardPresenterFactory = cardPresenterFactory;
        this.achievementId = achievementId;
        this.exceptionLogger = exceptionLogger;

        // Created eagerly so onClose always has something to unsubscribe; nothing in this class
        // recreates it after onClose clears it.
        this.carouselSubscriptions = new CompositeSubscription();
    }

    @Override
    public void onShow() {
        super.onShow();

        // The load starts on every show. Its subscription goes to the base class through
        // registerSubscription, not into carouselSubscriptions. On success populateCarousel runs;
        // on error the throwable is only logged.
        this.registerSubscription(this.achievementWithTiersUseCase.execute(this.achievementId,
                                                                           this::populateCarousel,
                                                                           this.exceptionLogger::caughtException));
    }

    @Override
    public void onClose() {
        super.onClose();

        // The null check makes a repeated close harmless, because the field is set to null after
        // the first one.
        if (this.carouselSubscriptions != null) {
            this.carouselSubscriptions.unsubscribe();
        }
        this.carouselSubscriptions = null;
    }

    protected void onCloseClicked() {
        close();
    }

    private void populateCarousel(AchievementWithTiers achievementWithTiers) {
        List sortedCompleteTierCardPresenters = new ArrayList<>();
        Achievement achievement = achievementWithTiers.achievement();
        List<Tier> tierList = achievementWithTiers.tiers();
        // Lists.reverse gives a reversed view rather than a copy, so tiers are visited last to
        // first. For tiers [A, B, C] with B incomplete, the cards come out as C then A.
        List<Tier> reversedTierList = Lists.reverse(tierList);

        for (Tier tier : reversedTierList) {
            // A tier counts as complete only when completedAt is non-null and non-empty. An
            // achievement with no completed tiers therefore yields an empty list, which clears the
            // carousel.
            if (!TextUtils.isEmpty(tier.completedAt())) {
                sortedCompleteTierCardPresenters.add(this.cardPresenterFactory.create(achievement, tier));
            }
        }

        AchievementTiersCarouselDialogView dialogView = this.view;
        // Replaces the adapter's presenters with the new list. The adapter is the one the view
        // assigns in its onCreate.
        dialogView.adapter.setPresenters(sortedCompleteTierCardPresenters);

    }
}
