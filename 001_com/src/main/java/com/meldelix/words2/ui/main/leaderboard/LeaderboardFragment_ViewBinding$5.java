/*
 * Click listener on the share button that calls the fragment's social share handler. The
 * debouncing base class decides which taps reach doClick.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LeaderboardFragment_ViewBinding$5 extends DebouncingOnClickListener {
	final LeaderboardFragment_ViewBinding binding;

	final LeaderboardFragment fragment;

	LeaderboardFragment_ViewBinding$5(LeaderboardFragment_ViewBinding leaderboardFragment_ViewBinding, LeaderboardFragment leaderboardFragment) {
		binding = leaderboardFragment_ViewBinding;
		fragment = leaderboardFragment;
	}

	@Override
	public final void doClick(View view) {
		fragment.onSocialShareClicked();
	}
}
