/*
 * Item-click listener for the locale list that forwards only the clicked row's position to the
 * fragment. The parent, row view and id are dropped, and the binding attaches it only when the
 * list exists.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.view.View;
import android.widget.AdapterView;

final class LeaderboardFragment_ViewBinding$4 implements android.widget.AdapterView.OnItemClickListener {
	final LeaderboardFragment_ViewBinding binding;

	final LeaderboardFragment fragment;

	LeaderboardFragment_ViewBinding$4(LeaderboardFragment_ViewBinding leaderboardFragment_ViewBinding, LeaderboardFragment leaderboardFragment) {
		binding = leaderboardFragment_ViewBinding;
		fragment = leaderboardFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.onLocaleListViewItemClick(position);
	}
}
