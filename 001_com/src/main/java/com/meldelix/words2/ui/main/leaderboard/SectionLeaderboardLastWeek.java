/*
 * Leaderboard section for last week that stores a LeaderboardListener; setListener ignores null,
 * so a listener once set cannot be cleared.
 */
package com.meldelix.words2.ui.main.leaderboard;

import com.meldelix.words2.common.widget.MeasuredLinearLayout;
import com.meldelix.wwf2.free.LeaderboardListener;

public class SectionLeaderboardLastWeek extends MeasuredLinearLayout {
    private LeaderboardListener listener;

    protected SectionLeaderboardLastWeek() {
        super(null);
    }

    public void setListener(LeaderboardListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

}
