/*
 * Callback for the user's leaderboard rank. A non-zero rank becomes the header widget's rank
 * subtitle, zero shows the problem text instead, and errors are ignored.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf2.free.R;

final class GamelistFragment$3 implements AppModelCallback {
    final GamelistFragment fragment;

    GamelistFragment$3(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    }

    public final void onComplete(Object obj) {
        Integer num = (Integer) obj;
        // The result is dropped once the fragment is detached, because its context is needed for
        // the string.
        if (this.fragment.isAdded()) {
            GamelistFragment gamelistFragment = this.fragment;
            int intValue = num.intValue();
            // For example, rank 12 is formatted into the your-rank string, while 0 is treated as
            // no rank.
            if (intValue != 0) {
                gamelistFragment.leaderboardHeaderWidget.setSubTitle(gamelistFragment.getContext().getString(R.string.leaderboard_tablet_widget_your_rank_is, new Object[]{Integer.valueOf(intValue)}));
            } else {
                gamelistFragment.leaderboardHeaderWidget.setSubTitle(R.string.leaderboard_tablet_problem);
            }
        }
    }
}
