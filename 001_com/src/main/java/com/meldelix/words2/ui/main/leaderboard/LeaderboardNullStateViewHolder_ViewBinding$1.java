/*
 * Click listener on the empty-state cell's smart match area that calls the view holder's tap
 * handler. That handler forwards to the presenter only if one is bound.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LeaderboardNullStateViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
	final LeaderboardNullStateViewHolder_ViewBinding binding;

	final LeaderboardNullStateViewHolder holder;

	LeaderboardNullStateViewHolder_ViewBinding$1(LeaderboardNullStateViewHolder_ViewBinding leaderboardNullStateViewHolder_ViewBinding, LeaderboardNullStateViewHolder leaderboardNullStateViewHolder) {
		binding = leaderboardNullStateViewHolder_ViewBinding;
		holder = leaderboardNullStateViewHolder;
	}

	@Override
	public final void doClick(View view) {
		holder.onLeaderboardSmartMatchClicked();
	}
}
