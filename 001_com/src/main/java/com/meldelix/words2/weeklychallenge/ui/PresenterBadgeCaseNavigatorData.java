/*
 * Supplies the badge-case navigator with the current user's id, read through the dialog
 * presenter's user center. If no user is found, the id falls back to 0.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorData;
import com.meldelix.wwf3.user.data.UserNotFoundException;

final class PresenterBadgeCaseNavigatorData extends W2BadgeCaseNavigatorData {
    final WeeklyChallengeDialogPresenter presenter;

    PresenterBadgeCaseNavigatorData(WeeklyChallengeDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final long userId() {
        try {
            return presenter.userCenter.getUserId();
        } catch (UserNotFoundException e) {
            return 0;
        }
    }
}
