package com.meldelix.words2.ui.main.leaderboard;

/**
 * What the null-state cell needs: subtitle text to display and a smart match tap callback.
 */
public interface LeaderboardNullStateViewHolder$Presenter {
	void onSmartMatchClicked();
	String getCellSubtitle();
}
