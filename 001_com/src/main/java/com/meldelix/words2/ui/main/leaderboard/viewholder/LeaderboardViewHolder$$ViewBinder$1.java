/*
 * Click listener that the generated binder attaches to a leaderboard row's avatar view; each
 * debounced click is forwarded to the captured holder's onAvatarClicked.
 */
package com.meldelix.words2.ui.main.leaderboard.viewholder;

import android.view.View;

import butterfork.internal.DebouncingOnClickListener;

final class LeaderboardViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
    final LeaderboardViewHolder$$ViewBinder binder;
    final LeaderboardViewHolder holder;

    LeaderboardViewHolder$$ViewBinder$1(LeaderboardViewHolder$$ViewBinder binder, LeaderboardViewHolder viewHolder) {
        this.binder = binder;
        this.holder = viewHolder;
    }

    /**
     * The clicked view is ignored, because the holder passed in at construction decides which item
     * gets the tap.
     */
    @Override
    public final void doClick(View view) {
        this.holder.onAvatarClicked();
    }
}
