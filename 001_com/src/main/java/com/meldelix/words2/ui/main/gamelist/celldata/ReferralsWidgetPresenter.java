/*
 * Presents the referrals widget cell and routes its button and cell taps. Text, image, colours and
 * title visibility all come from W2ReferralsManager on each call. The constructor subscribes to
 * the manager's referral state changes. When the cell is visible and the state is sender or
 * recipient, it redraws the whole adapter on the main thread, and the subscription is registered
 * so onDestroy ends it. Taps go first to the manager; otherwise they open the user's next turn
 * game or fall back to the interactor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ReferralsWidgetViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ReferralsWidgetViewHolder$Presenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.referrals.W2ReferralsManager$W2ReferralState;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class ReferralsWidgetPresenter extends RecyclerViewPresenter<ReferralsWidgetPresenter$Interactor>
                                      implements ReferralsWidgetViewHolder$Presenter  {

    private W2ReferralsManager referralsManager;
    private GameNavigator gameNavigator;
    private Words2GameCenter gameCenter;

    @Inject
    public ReferralsWidgetPresenter(final W2ReferralsManager referralsManager,
                                    final GameNavigator gameNavigatorIn,
                                    final Words2GameCenter gameCenterIn,
                                    final ReferralsWidgetPresenter$Interactor interactor,
                                    final RecyclerViewAdapter adapter) {
        super(ReferralsWidgetViewHolder.class);

        setInteractor(interactor);
        this.referralsManager = referralsManager;
        this.gameNavigator = gameNavigatorIn;
        this.gameCenter = gameCenterIn;
        // The adapter is set directly rather than through setAdapter; refreshAdapter dereferences
        // it.
        this.adapter = adapter;

        // The filter runs on the emitting thread and reads visibility there; only the adapter
        // refresh is moved to the main thread.
        registerSubscription(this.referralsManager
                .getReferralStateChangedObservable()
                .filter(referralState -> isActiveReferralState(this, referralState))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(referralState -> refreshAdapter(this)));
    }

    /**
     * Returns a boxed Boolean, and both conditions must hold; for example, a sender state while no
     * holder is bound yields false.
     */
    public static Boolean isActiveReferralState(ReferralsWidgetPresenter presenter, W2ReferralsManager$W2ReferralState referralState) {
        if (presenter.isVisible()
            && (referralState.equals(W2ReferralsManager$W2ReferralState.REFERRAL_STATE_SENDER)
                || referralState.equals(W2ReferralsManager$W2ReferralState.REFERRAL_STATE_RECIPIENT))) {
            return true;
        }
        return false;
    }

    public static void refreshAdapter(ReferralsWidgetPresenter presenter) {
        // Notifies the whole adapter rather than only this cell.
        presenter.adapter.notifyDataSetChanged();
    }

    /**
     * ReferralWidgetViewHolder Status
     */
    @Override
    public boolean shouldShowTitle() { return referralsManager.shouldShowWidgetTitle(); }

    /**
     * ReferralWidgetViewHolder Resources
     */
    @Override
    public boolean shouldShowEventImage() {
        return referralsManager.shouldShowEventWidgetImage();
    }

    @Override
    public boolean shouldChangeBackground() {
        return referralsManager.shouldChangeWidgetBackground();
    }

    @Override
    public String getTitle() {
        return referralsManager.getWidgetTitle();
    }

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

    /**
     * ReferralsWidgetViewHolder Event Handlers
     */
    @Override
    public void handleCTAButtonClicked() {
        // The manager gets first say; the fallback below runs only when it reports the click
        // unhandled.
        boolean handledByCalledAction = referralsManager.handleWidgetCTAButtonClicked();
        if (!handledByCalledAction) {
            if (referralsManager.hasYourMoves()) {
                // Only the first returned game is opened; when the list is empty the tap does
                // nothing.
                List<Game> myMoves = gameCenter.getNextYourTurnGames(0L);
                if (myMoves.size() > 0) {
                    Game game = myMoves.get(0);
                    gameNavigator.execute(Long.valueOf(game.getGameId()));
                }
            } else {
                // The interactor is null when clicks are disabled or it has been collected, and in
                // that case nothing happens.
                ReferralsWidgetPresenter$Interactor currentInteractor = getInteractor();
                if (currentInteractor != null) {
                    currentInteractor.onCreateClicked();
                }
            }
        }
    }

    @Override
    public void handleCellClicked() {
        // A tap anywhere on the cell behaves the same as the CTA button.
        handleCTAButtonClicked();
    }
}
