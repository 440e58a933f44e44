/*
 * Defines the single operation of opting out of the leaderboard, with the outcome passed to an
 * IRemoteServiceCallback.
 */
package com.meldelix.words2.leaderboard.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;

public interface LeaderboardProvider {
    void optOutFromLeaderboard(final IRemoteServiceCallback<Void> callback);
}
