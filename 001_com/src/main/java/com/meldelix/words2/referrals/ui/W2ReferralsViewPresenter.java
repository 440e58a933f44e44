package com.meldelix.words2.referrals.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentPresenter;

/**
 * Actions the referrals view forwards to its presenter, for both the sender flow and the recipient
 * flow.
 */
public interface W2ReferralsViewPresenter extends FragmentPresenter {
    void onCloseButtonClicked();

    /**
     * Respond to the SMS button being clicked
     *
     */
    void onSmsInviteButtonClicked();

    /**
     * Respond to the sender's Email button being clicked
     *
     */
    void onEmailInviteButtonClicked();


    /**
     * Respond to the 'Facebook Messenger Invite' button being clicked
     *
     */
    void onFBMessengerInviteButtonClicked();

    void onMoreButtonClicked();

    void onLearnMoreClicked();

    void onThanksButtonClicked();

    void onNoThanksButtonClicked();

    /**
     * Indicates whether the Referral flow should automatically create a game instead of waiting for the play button
     *
     * @return  'true' in case the game should be created automatically; 'false', otherwise.
     */
    boolean shouldAutoCreateGame();

    /**
     * Closes the dialog, then creates a game against the sender once an active activity is
     * available.
     */
    void onPlayButtonClicked();
}
