/*
 * Click listener for the footer's total button that hands the clicked view to the fragment's
 * footer handler. The debouncing base class decides which clicks reach doClick.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LeaderboardFragment_ViewBinding$1 extends DebouncingOnClickListener {
	final LeaderboardFragment_ViewBinding binding;

	final LeaderboardFragment fragment;

	LeaderboardFragment_ViewBinding$1(LeaderboardFragment_ViewBinding leaderboardFragment_ViewBinding, LeaderboardFragment leaderboardFragment) {
		binding = leaderboardFragment_ViewBinding;
		fragment = leaderboardFragment;
	}

	@Override
	public final void doClick(View view) {
		// Passing the view lets the one footer handler tell which of the two footer buttons was
		// pressed.
		fragment.onLeaderboardFooterButtonClicked(view);
	}
}
