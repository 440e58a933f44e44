/*
 * Drives the badge case screen. It first shows a full-screen loading cell and starts the
 * collection presenter for the chosen user. When the collection reports that loading has finished,
 * it swaps in the real cells, adding the challenge cell only for the signed-in user's own case and
 * only when the weekly challenge manager allows it. On activation it may start the first-time
 * tutorial and records in the background that it was seen.
 */
package com.meldelix.words2.ui.badge.badgecase;


import com.meldelix.words2.badge.ui.BadgeCaseView;
import android.os.AsyncTask;

import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.ui.badge.badgecase.challenge.W2BadgeCaseChallengePresenter;
import com.meldelix.words2.ui.badge.badgecase.collection.W2BadgeCaseCollectionPresenter;
import com.meldelix.words2.ui.badge.badgecase.collection.W2BadgeCaseCollectionPresenter.LoadingInteractor;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W2BadgeCasePresenter extends BaseFragmentPresenter<BadgeCaseView> implements LoadingInteractor {

    private final W2BadgeCaseChallengePresenter challengePresenter;
    private final W2BadgeCaseCollectionPresenter collectionPresenter;
    final W2BadgeManager badgeManager;
    /**
     * Set in initializeForUser and read in onLoadingFinished, so initializeForUser must run first;
     * until then it is false.
     */
    private boolean showChallengeCell;
    private final Words2UserCenter userCenter;
    private final WeeklyChallengeManager weeklyChallengeManager;
    List<RecyclerViewPresenter> presenters;

    @Inject
    public W2BadgeCasePresenter(BadgeCaseView badgeCaseView, WeeklyChallengeManager weeklyChallengeManager2, W2BadgeManager badgeManager2, W2BadgeCaseChallengePresenter challengePresenter2, W2BadgeCaseCollectionPresenter collectionPresenter2, Words2UserCenter userCenter2) {
        super(badgeCaseView);
        this.userCenter = userCenter2;
        this.weeklyChallengeManager = weeklyChallengeManager2;
        this.challengePresenter = challengePresenter2;
        this.collectionPresenter = collectionPresenter2;
        // Registers this presenter as the hook through which the collection presenter reports that
        // loading is finished.
        this.collectionPresenter.setLoadingInteractor(this);
        this.badgeManager = badgeManager2;
        this.presenters = new ArrayList();
        this.presenters.add(new FullScreenLoadingPresenter());
    }

    @Override
    public void onViewBecameActive() {
        super.onViewBecameActive();
        if (this.badgeManager.shouldShowBadgeCaseFtue()) {
            this.view.startBadgeCaseFtue();
            markBadgeCaseFtueSeen();
        }
    }

    public List<RecyclerViewPresenter> getPresenters() {
        return this.presenters;
    }

    public void initializeForUser(long userId) {
        try {
            // If the current user cannot be found, the flag keeps its previous value, which is
            // false on the first call.
            this.showChallengeCell = userId == this.userCenter.getUserId() && this.weeklyChallengeManager.shouldShowGamelistCell();
        } catch (UserNotFoundException e) {
        }
        this.collectionPresenter.initializeForUser(userId);
        ((BadgeCaseView) this.view).updateAdapterDataSafe(getPresenters());
    }

    @Override
    public void onLoadingFinished() {
        // Builds a fresh list with the challenge cell first when shown, then the collection; the
        // presenters field still holds only the loading cell.
        List<RecyclerViewPresenter> newPresenters = new ArrayList<>();
        if (this.showChallengeCell) {
            newPresenters.add(this.challengePresenter);
        }
        newPresenters.add(this.collectionPresenter);
        if (this.view != null) {
            ((BadgeCaseView) this.view).updateAdapterDataSafe(newPresenters);
        }
    }

    public void markBadgeCaseFtueSeen() {
        // AsyncTask.execute runs the write on AsyncTask's shared serial executor, so the seen flag
        // is stored after this method returns.
        AsyncTask.execute(new Runnable() {

            public final void run() {
                W2BadgeCasePresenter.this.badgeManager.markBadgeCaseFtueSeen();
            }
        });
    }
}
