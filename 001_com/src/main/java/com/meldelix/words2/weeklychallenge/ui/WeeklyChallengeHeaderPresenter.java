/*
 * Header row for the weekly challenge list, titled with the weekly challenge string.
 * showCloseButton puts a close button in the first header slot. Clicking that button hides the
 * current challenge through the manager, then tells the interactor, passing this presenter and the
 * list adapter held by the base class.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.HeaderPresenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class WeeklyChallengeHeaderPresenter extends HeaderPresenter<WeeklyChallengeHeaderPresenter.Interactor> {

    public interface Interactor {
        void onWeeklyChallengeHeaderCloseClicked(WeeklyChallengeHeaderPresenter headerPresenter,
                                         RecyclerViewAdapter adapter);
    }

    private WeeklyChallengeManager challengeManager;

    @Inject
    public WeeklyChallengeHeaderPresenter(WeeklyChallengeManager weeklyChallengeManager) {
        super(R.string.gamelist_weekly_challenge);
        this.challengeManager = weeklyChallengeManager;
    }

    public void showCloseButton() {
        setHeaderButtonOne(HeaderPresenter.HeaderCellButton.CLOSE);
    }

    // ==============================================================================================
    // Interactions
    // ==============================================================================================

    /**
     * Close button was clicked.
     */
    @Override
    public void handleButtonOneClick() {
        Interactor interactor = getInteractor();
        // Without an interactor the click is ignored entirely, and the challenge is not marked
        // hidden.
        if (interactor != null) {
            // The manager marks the challenge hidden before the interactor is notified, so the
            // hiding always comes first.
            challengeManager.markCurrentChallengeHidden();
            interactor.onWeeklyChallengeHeaderCloseClicked(this, WeeklyChallengeHeaderPresenter.this.adapter);
        }
    }
}
