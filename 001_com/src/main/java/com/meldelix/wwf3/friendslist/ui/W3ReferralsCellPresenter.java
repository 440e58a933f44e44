/*
 * Backs one referral cell in a recycler list. It holds the app user and a searching flag for
 * W3ReferralsCellViewHolder to render. On a click it records a tracking event and hands the action
 * to W2ReferralsManager. The screen name used for tracking is set separately through
 * setFromScreen.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.data.User;

public class W3ReferralsCellPresenter extends RecyclerViewPresenter<Void> implements W3ReferralsCellViewHolder.Presenter {
    private User appUser;
    private W2ReferralsManager referralsManager;
    private boolean isSearching;
    /**
     * Stays null until setFromScreen is called and is passed to tracking as it stands, so a click
     * before that reports a null screen.
     */
    private String fromScreen;

    @AutoFactory
    public W3ReferralsCellPresenter(User user, @Provided W2ReferralsManager referralsManager, boolean searching) {
        super(W3ReferralsCellViewHolder.class);
        this.appUser = user;
        this.referralsManager = referralsManager;
        isSearching = searching;
    }

    @Override
    public User getAppUser() {
        return appUser;
    }

    @Override
    public boolean isSearching() {
        return isSearching;
    }

    @Override
    public void onCellClicked() {
        // Tracking runs first, so the click is recorded even if the referral action that follows
        // throws. The value sent is the first entry of REFERRALS_CELL_TRACKING_VALUES.
        Words2ZTrackHelper.getInstance().countFlowsCreateGame(fromScreen, "clicked", Words2AnalyticsConstants.REFERRALS_CELL_TRACKING_VALUES[0], null, null, null);
        referralsManager.handleWidgetCTAButtonClicked();
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }
}
