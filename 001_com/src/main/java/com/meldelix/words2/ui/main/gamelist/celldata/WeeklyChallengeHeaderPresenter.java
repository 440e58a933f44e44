/*
 * Header cell for the weekly-challenge section in the game list, titled from a fixed string
 * resource. Its first header button can be turned into a close button; clicking it hides the
 * current challenge and tells the interactor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class WeeklyChallengeHeaderPresenter extends HeaderPresenter<WeeklyChallengeHeaderPresenter.Interactor> {
    private WeeklyChallengeManager challengeManager;

    @Inject
    public WeeklyChallengeHeaderPresenter(WeeklyChallengeManager challengeManager) {
        super(R.string.gamelist_weekly_challenge);
        this.challengeManager = challengeManager;
    }

    /**
     * Close is not set by the constructor; callers must call this to show it.
     */
    public void showCloseButton() {
        setHeaderButtonOne(HeaderCellButton.CLOSE);
    }

    @Override
    public void handleButtonOneClick() {
        WeeklyChallengeHeaderPresenter.Interactor interactor = getInteractor();
        // With no interactor attached, the click does nothing, not even marking the challenge
        // hidden.
        if (interactor != null) {
            // The challenge is marked hidden before the interactor is notified, so the interactor
            // already sees it as hidden.
            this.challengeManager.markCurrentChallengeHidden();
            interactor.onWeeklyChallengeHeaderCloseClicked(this, adapter);
        }
    }

    public interface Interactor {
        void onWeeklyChallengeHeaderCloseClicked(WeeklyChallengeHeaderPresenter challengeHeaderPresenter, RecyclerViewAdapter recyclerViewAdapter);
    }
}
