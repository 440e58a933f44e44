/*
 * Drives the referral call-to-action cell in the game list. Display queries from the view holder
 * are answered directly by the referrals manager. Attaching to the adapter subscribes to the
 * manager's referral-state stream, so a visible cell refreshes on the main thread when the state
 * becomes sender or recipient. Taps on the button or anywhere in the cell go through one handler.
 * The manager acts first, and if it does not, the handler opens the first your-turn game or asks
 * the interactor to create a game.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class ReferralsWidgetPresenter extends RecyclerViewPresenter<ReferralsWidgetPresenter.Interactor> implements ReferralsWidgetViewHolder.Presenter {

    public interface Interactor {
        void onCreateClicked();
    }

    private W2ReferralsManager referralsManager;
    private GameNavigator gameNavigator;
    private GameCenter gameCenter;

    @Inject
    public ReferralsWidgetPresenter(W2ReferralsManager referralsManager, GameNavigator gameNavigator, GameCenter gameCenter, Interactor interactor) {
        super(ReferralsWidgetViewHolder.class);
        setInteractor(interactor);
        this.referralsManager = referralsManager;
        this.gameNavigator = gameNavigator;
        this.gameCenter = gameCenter;
    }

    @Override
    public void onAttachedToAdapter() {
        // The subscription is handed to registerSubscription rather than kept here. Events for
        // other states, and events that arrive while the cell is hidden, are dropped before they
        // reach the main thread.
        registerSubscription(referralsManager.getReferralStateChangedObservable()
                .filter(w2ReferralState -> shouldShowForState(w2ReferralState))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(w2ReferralState -> onReferralStateChanged(w2ReferralState)));
    }

    private Boolean shouldShowForState(W2ReferralsManager.W2ReferralState state) {
        // Visibility is checked for each event, so a change that arrives while the cell is hidden
        // triggers no update, even after the cell becomes visible.
        return isVisible() && (state.equals(W2ReferralsManager.W2ReferralState.REFERRAL_STATE_SENDER) ||
                               state.equals(W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT));
    }

    private void onReferralStateChanged(W2ReferralsManager.W2ReferralState state) {
        // The state value itself is not used, and only a cell update is requested.
        updateCellSafe();
    }

    /**
     * Whether the title should be shown
     * @return true if the title is visible
     */
    @Override
    public boolean shouldShowTitle() {
        return referralsManager.shouldShowWidgetTitle();
    }

    @Override
    public boolean shouldShowEventImage() {
        return referralsManager.shouldShowEventWidgetImage();
    }

    @Override
    public boolean shouldChangeBackground() {
        return referralsManager.shouldChangeWidgetBackground();
    }

    /**
     * Gets the title text
     * @return Title text
     */
    @Override
    public String getTitle() {
        return referralsManager.getWidgetTitle();
    }

    /**
     * Gets the subtitle text
     * @return Subtitle text
     */
    @Override
    public String getSubtitle() {
        return referralsManager.getWidgetText();
    }

    @Override
    public String getCTAText() {
        return referralsManager.getWidgetCTAText();
    }

    @Override
    public int getEventImageId() {
        return referralsManager.getEventWidgetImageId();
    }

    @Override
    public int getBackgroundColor() {
        return referralsManager.getWidgetBackgroundColor();
    }

    @Override
    public void handleCTAButtonClicked() {
        // If the manager returns true, it has handled the tap and nothing else runs. Otherwise,
        // when the player has moves, the first game from getNextYourTurnGames is opened by its id.
        // If that list is empty, nothing happens even though hasYourMoves returned true.
        if (!referralsManager.handleWidgetCTAButtonClicked()) {
            if (referralsManager.hasYourMoves()) {
                List<Game> yourMoveGames = gameCenter.getNextYourTurnGames();
                if (yourMoveGames.size() > 0) {
                    gameNavigator.execute(Long.valueOf(yourMoveGames.get(0).getGameId()));
                }
            } else {
                // When there are no moves, the create path runs, and a null interactor turns the
                // tap into a no-op.
                Interactor interactor = getInteractor();
                if (interactor != null) {
                    interactor.onCreateClicked();
                }
           }
        }
    }

    @Override
    public void handleCellClicked() {
        /// NOTE: we want to treat cell taps the same as button taps, the whole cell is the CTA
        handleCTAButtonClicked();
    }
}
