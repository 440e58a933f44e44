/*
 * Section contract that also accepts refreshed user statistics pushed to it.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.user.data.UserStats;

public interface StatsSection extends Section {
    void updateBigDataUserStats(UserStats userStats);
}
