/*
 * Button callbacks the referrals dialog sends to its presenter, on top of the base fragment
 * presenter contract.
 */
package com.meldelix.words2.ui.referrals;

import com.meldelix.words2.presenter.FragmentPresenter;

public interface W2ReferralsViewPresenter extends FragmentPresenter {

    void onCloseButtonClicked();

    void onLearnMoreClicked();

    void onSmsInviteButtonClicked();

    void onEmailInviteButtonClicked();

    void onMoreButtonClicked();

    void onThanksButtonClicked();
}
