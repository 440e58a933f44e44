/*
 * Captures the generic type List of Object as a Gson TypeToken, so the leaderboard adapter can
 * look up a list adapter.
 */
package com.meldelix.wfframework.network.leaderboard;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AutoValue_LeaderboardData$GsonTypeAdapter$2 extends TypeToken<List<Object>> {
    final AutoValue_LeaderboardData.GsonTypeAdapter adapter;

    AutoValue_LeaderboardData$GsonTypeAdapter$2(AutoValue_LeaderboardData.GsonTypeAdapter adapter) {
        this.adapter = adapter;
    }
}
