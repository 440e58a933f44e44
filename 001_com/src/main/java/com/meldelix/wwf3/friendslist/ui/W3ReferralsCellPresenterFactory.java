/*
 * Creates referral cell presenters from a caller-supplied user and searching flag. It takes the
 * W2ReferralsManager from its provider on each create call rather than once, so each cell gets
 * whatever instance the provider returns at that moment.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3ReferralsCellPresenterFactory {
    private final Provider<W2ReferralsManager> referralsManagerProvider;

    @Inject
    public W3ReferralsCellPresenterFactory(Provider<W2ReferralsManager> referralsManagerProvider) {
        this.referralsManagerProvider = referralsManagerProvider;
    }

    public final W3ReferralsCellPresenter create(User user, boolean searching) {
        return new W3ReferralsCellPresenter(user, this.referralsManagerProvider.get(), searching);
    }
}
