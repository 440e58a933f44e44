/*
 * Drives the referrals cell in a recycler list by turning the referral manager's current flow and
 * an optional mystery-box reward into the header, title, subtitle and icon that
 * W3ReferralsWidgetViewHolder reads when it binds. The flow can be sender, recipient, or a
 * redemption variant of either. It also handles taps on the cell. Once attached to an adapter it
 * listens to two streams, the reward-type use case and referral state changes, and each of them
 * can ask for a redraw through updateCellSafe. The callbacks and the getters share
 * selectedMysteryBox, and a caller sets fromScreenName for click tracking.
 */
package com.meldelix.wwf3.referrals.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;
import com.meldelix.wwf3.referrals.domain.GetReferralsMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

@AutoFactory
public class W3ReferralsWidgetPresenter extends RecyclerViewPresenter<Void> implements W3ReferralsWidgetViewHolder.Presenter {
    private Words2Application app;
    private W3ReferralsManager referralsManager;
    private GameNavigator gameNavigator;
    private Words2ZTrackHelper trackHelper;
    private GameCenter gameCenter;
    private W3CreateGameNavigator createGameNavigator;
    /**
     * Stays null until setFromScreenName is called, and onCellClicked passes it to tracking as it
     * stands.
     */
    private String fromScreenName;
    private GetReferralsMysteryBoxRewardTypeUseCase rewardTypeUseCase;
    /**
     * Starts as NONE, so the getters use the rewards-based strings and the default icon until the
     * use case reports a real box type.
     */
    private MysteryBoxType selectedMysteryBox = MysteryBoxType.NONE;

    @Inject
    public W3ReferralsWidgetPresenter(Words2Application application,
                                      @Provided W3ReferralsManager referralsManager,
                                      @Provided Words2ZTrackHelper trackHelper,
                                      GameNavigator gameNavigator,
                                      @Provided GameCenter gameCenter,
                                      W3CreateGameNavigator createGameNavigator,
                                      @Provided GetReferralsMysteryBoxRewardTypeUseCase rewardTypeUseCase) {
        // Passes the view holder class to the base presenter.
        super(W3ReferralsWidgetViewHolder.class);
        this.app = application;
        this.referralsManager = referralsManager;
        this.gameNavigator = gameNavigator;
        this.trackHelper = trackHelper;
        this.gameCenter = gameCenter;
        this.createGameNavigator = createGameNavigator;
        this.rewardTypeUseCase = rewardTypeUseCase;
    }

    @Override
    public void onAttachedToAdapter() {
        // Both subscriptions go through registerSubscription. The use case runs with a null
        // argument, its values go to updateMysteryBox, and the empty action discards errors.
        registerSubscription(rewardTypeUseCase.execute(null, this::updateMysteryBox, Actions.empty()));
        // Only sender and recipient states seen while the cell is visible pass the filter.
        // Delivery then moves to the Android main thread, because the result leads to a view
        // update.
        registerSubscription(referralsManager.getReferralStateChangedObservable()
                .filter(this::isActiveReferralState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReferralStateChanged));
    }

    private void updateMysteryBox(MysteryBoxType mysteryBoxType) {
        // A NONE result is ignored, so a box chosen earlier is never cleared here.
        if (mysteryBoxType == MysteryBoxType.NONE) {
            return;
        }
        selectedMysteryBox = mysteryBoxType;
        // Redraws only when visible and in the plain sender or recipient flow. In a redemption
        // flow the new box is stored and appears at the next bind.
        if (isVisible() && (this.referralsManager.isInRecipientFlow() || this.referralsManager.isInSenderFlow())) {
            this.updateCellSafe();
        }
    }

    /**
     * Returns a boxed Boolean to fit the Rx filter. Redemption states do not count as active here.
     */
    private Boolean isActiveReferralState(W2ReferralsManager.W2ReferralState state) {
        return isVisible()
                && (state.equals(W2ReferralsManager.W2ReferralState.REFERRAL_STATE_SENDER)
                || state.equals(W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT));
    }

    private void onReferralStateChanged(W2ReferralsManager.W2ReferralState state) {
        // The state value itself is unused, because the getters read the flow again from
        // referralsManager when the cell redraws.
        updateCellSafe();
    }

    @Override
    public String getHeaderText() {
        // Sender and sender-redemption share one header. pickItemByRewards receives the no-ads id
        // first and the has-ads id second, and returns the one it picks.
        if (referralsManager.isInSenderFlow() || referralsManager.isInSenderRedemptionFlow()) {
            int stringRes = referralsManager.pickItemByRewards(
                    R.string.referrals_widget_header_sender_no_ads,
                    R.string.referrals_widget_header_sender_has_ads);
            return app.getString(stringRes);
        } else if (referralsManager.isInRecipientFlow() || referralsManager.isInRecipientRedemptionFlow()) {
            int stringRes =  referralsManager.pickItemByRewards(
                    R.string.referrals_widget_header_recipient_no_ads,
                    R.string.referrals_widget_header_recipient_has_ads);
            return app.getString(stringRes);
        }

        // Outside every referral flow, each text getter returns an empty string.
        return "";
    }

    @Override
    public String getTitle() {
        if (referralsManager.isInSenderFlow() || referralsManager.isInSenderRedemptionFlow()) {
            int stringRes = referralsManager.pickItemByRewards(
                    R.string.referrals_widget_title_sender_no_ads,
                    R.string.referrals_widget_title_sender_has_ads);
            return app.getString(stringRes);
        } else if (referralsManager.isInRecipientFlow() || referralsManager.isInRecipientRedemptionFlow()) {
            // getMovesLeft serves both as the plural selector and as the format argument. For
            // example, with 1 move an English locale picks the singular form and with 3 the plural
            // form, and each shows the number.
            return app.getResources().getQuantityString(R.plurals.referrals_widget_title_recipient,
                    referralsManager.getMovesLeft(),
                    referralsManager.getMovesLeft());
        }

        return "";
    }

    @Override
    public String getSubtitle() {
        // This check comes before the flow check. In either flow, a known box replaces the
        // rewards-based subtitle with a template that embeds the box's localized name.
        boolean hasMysteryBox = selectedMysteryBox != MysteryBoxType.NONE;

        if (referralsManager.isInSenderFlow() || referralsManager.isInSenderRedemptionFlow()) {
            if (hasMysteryBox) {
                return app.getString(
                        R.string.referrals_widget_subtitle_sender_mystery_box,
                        app.getString(selectedMysteryBox.getNameResId()));
            } else {
                return app.getString(
                        referralsManager.pickItemByRewards(
                                R.string.referrals_widget_subtitle_sender_no_ads,
                                R.string.referrals_widget_subtitle_sender_has_ads));
            }
        } else if (referralsManager.isInRecipientFlow() || referralsManager.isInRecipientRedemptionFlow()) {
            if (hasMysteryBox) {
                return app.getString(R.string.referrals_widget_subtitle_recipient_mystery_box,
                        app.getString(selectedMysteryBox.getNameResId())
                );
            } else {
                return app.getString(referralsManager.pickItemByRewards(
                        R.string.referrals_widget_subtitle_recipient_no_ads,
                        R.string.referrals_widget_subtitle_recipient_has_ads));
            }
        }

        return "";
    }

    @Override
    public int getReferralsIcon() {
        // Shows the box's large image once a type is known, and otherwise the fixed referral icon.
        if (selectedMysteryBox != MysteryBoxType.NONE) {
            return selectedMysteryBox.getLargeImageResId();
        }
        return R.drawable.icon_referal_widget;
    }

    @Override
    public void onCellClicked() {
        // The manager gets the first chance to handle the tap, and the presenter navigates only if
        // that call returns false.
        if (!referralsManager.handleWidgetCTAButtonClicked()) {
            if (referralsManager.hasYourMoves()) {
                List<Game> yourMoveGames = gameCenter.getNextYourTurnGames();
                // If hasYourMoves is true but this list is empty, no navigation happens.
                if (yourMoveGames.size() > 0) {
                    // Opens the first game in the order that getNextYourTurnGames returns them.
                    Long gameId = yourMoveGames.get(0).getGameId();
                    gameNavigator.execute(gameId);
                }
            } else {
                // With no moves waiting, opens game creation with a null argument.
                createGameNavigator.execute(null);
            }
        }
        // Tracking runs on every tap, whichever branch handled it or none, using the screen name
        // set through setFromScreenName.
        trackHelper.countFlowsCreateGame(this.fromScreenName, null, "clicked", Words2AnalyticsConstants.CREATE_GAME_FLOW_VALUES[0], null, null, null);
    }

    public void setFromScreenName(String screenName){
        fromScreenName = screenName;
    }
}
