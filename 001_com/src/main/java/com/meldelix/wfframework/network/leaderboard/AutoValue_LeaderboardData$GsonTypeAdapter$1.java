/*
 * Captures the generic type List of LeaderboardData.Leader as a Gson TypeToken, so the full
 * element type can be looked up.
 */
package com.meldelix.wfframework.network.leaderboard;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AutoValue_LeaderboardData$GsonTypeAdapter$1 extends TypeToken<List<LeaderboardData.Leader>> {
    final AutoValue_LeaderboardData.GsonTypeAdapter adapter;

    AutoValue_LeaderboardData$GsonTypeAdapter$1(AutoValue_LeaderboardData.GsonTypeAdapter adapter) {
        this.adapter = adapter;
    }
}
