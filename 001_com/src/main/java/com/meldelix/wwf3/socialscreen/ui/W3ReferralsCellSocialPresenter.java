package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.friendslist.ui.W3ReferralsCellPresenter;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import javax.inject.Inject;

/**
 * The referrals cell shown below empty search results of the social lists: the current user's
 * avatar with the friends-list referral text (the searching form of the cell).
 */
public class W3ReferralsCellSocialPresenter extends W3ReferralsCellPresenter {

    @Inject
    public W3ReferralsCellSocialPresenter(Words2UserCenter userCenter, W2ReferralsManager referralsManager) {
        // currentUser is static because it runs in the super argument, before the instance exists;
        // with no user it passes null.
        super(currentUser(userCenter), referralsManager, true);
        setFromScreen("social");
    }

    /**
     * Turns UserNotFoundException into null instead of failing construction.
     */
    private static User currentUser(Words2UserCenter userCenter) {
        try {
            return userCenter.getUser();
        } catch (UserNotFoundException e) {
            return null;
        }
    }
}
