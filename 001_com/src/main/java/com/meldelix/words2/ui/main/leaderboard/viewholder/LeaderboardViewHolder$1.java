/*
 * Image-load callback for a leaderboard row that hides the placeholder letter (visibility 8,
 * View.GONE) once the avatar image has loaded.
 */
package com.meldelix.words2.ui.main.leaderboard.viewholder;

import com.meldelix.wwf2.free.ImageLoadCallback;

final class LeaderboardViewHolder$1 implements ImageLoadCallback {
    final LeaderboardViewHolder holder;

    LeaderboardViewHolder$1(LeaderboardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoaded() {
        this.holder.mAvatarLetterTextView.setVisibility(8);
    }
}
