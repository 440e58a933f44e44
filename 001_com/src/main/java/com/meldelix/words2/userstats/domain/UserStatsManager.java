/*
 * Caches the signed-in user's big-data stats and fetches stats for a user or their rivals through
 * BuzzStatsRepository, turning its remote-service callbacks into AppModelCallback results. All
 * callers of the singleton share one cached UserStats. fetchBigDataStats serves the cache when the
 * requested id matches its serverId and forceFetch is false; otherwise it asks the repository and
 * replaces the cache with any non-null reply. onLogout swaps in an empty UserStats, so the next
 * user's request misses the cache. Rival stats pass straight through without touching the cache.
 */
package com.meldelix.words2.userstats.domain;

import android.content.Context;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class UserStatsManager {
    /**
     * Holds the last stats received, or a fresh UserStats after construction; it is replaced by
     * onLogout or by a non-null remote reply.
     */
    private UserStats userStats;

    private ExceptionLogger exceptionLogger;
    private BuzzStatsRepository buzzStatsRepository;
    private Words2UserCenter userCenter;

    @Inject
    public UserStatsManager(@Named("application_context") Context context, Words2UserCenter userCenter, ExceptionLogger exceptionLogger, BuzzStatsRepository buzzStatsRepository) {
        this.userStats = new UserStats();
        this.exceptionLogger = exceptionLogger;
        this.buzzStatsRepository = buzzStatsRepository;
        this.userCenter = userCenter;
    }

    public void onLogout() {
        this.userStats = new UserStats();
    }

    /**
     * Looks up the current user id and fetches without forcing; if the user center throws
     * UserNotFoundException, the exception is logged and the callback is not called at all.
     */
    public void fetchBigDataStatsForCurrentUser(final AppModelCallback<UserStats> callback) {
        try {
            this.fetchBigDataStats(this.userCenter.getUserId(), callback, false);
        } catch (UserNotFoundException e) {
            this.exceptionLogger.caughtException(e);
        }
    }

    public void fetchBigDataStats(final long userId, final AppModelCallback<UserStats> callback, boolean forceFetch) {
        // This is a cache hit, e.g. userId 42 with cached serverId 42 and forceFetch false;
        // forceFetch true, or userId 43, goes on to the remote request.
        if (!forceFetch && userId == this.userStats.serverId()) {
            // The cached result is delivered through UIUtils.runOnUIThreadImmediate rather than
            // directly, and no request is made.
            UIUtils.runOnUIThreadImmediate(() -> callback.onComplete(UserStatsManager.this.userStats));
            return;
        }

        IRemoteServiceCallback<UserStats> remoteServiceCallback = new IRemoteServiceCallback<UserStats>() {
            @Override
            public void onComplete(int requestId, UserStats msg) {
                if (msg != null) {
                    // Only a non-null reply replaces the cache and updates the repository's
                    // games-played count from numGames; a null reply still reaches the callback
                    // below.
                    UserStatsManager.this.userStats = msg;

                    int buzzStatsGamesPlayed = UserStatsManager.this.userStats.numGames;
                    UserStatsManager.this.buzzStatsRepository.setBuzzStatsGamesPlayed(buzzStatsGamesPlayed);
                }

                if (callback != null) {
                    callback.onComplete(msg);
                }
            }

            @Override
            public void onPostExecute(int requestId, int responseCode, int errorSubCode, boolean success, boolean responseProcessed, UserStats msg) { }
            // Every remote failure maps to RemoteContentFetchFailed with the service's message;
            // the RemoteServiceErrorCode is not passed on.
            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String errMessage) {
                if (callback != null) {
                    callback.onError(AppModelErrorCode.RemoteContentFetchFailed, errMessage);
                }
            }
            // Transfer metrics are not kept: the setters discard their values and the getters
            // report 0.
            @Override
            public void setBytesSent(long bytesSent) { }
            @Override
            public void setBytesReceived(long bytesReceived) { }
            @Override
            public void setRequestDuration(long requestDuration) { }
            @Override
            public long getBytesSent() { return 0; }
            @Override
            public long getBytesReceived() { return 0; }
            @Override
            public long getRequestDuration() { return 0; }
        };
        this.buzzStatsRepository.getBigDataUserStats(userId, remoteServiceCallback);
    }

    /**
     * Unlike fetchBigDataStats there is no cache here; each call issues a repository request and
     * passes the returned String-keyed map to the callback as is.
     */
    public void fetchBigDataRivalStats(Long userId, final AppModelCallback<HashMap<String, UserStats>> callback) {
        IRemoteServiceCallback<HashMap<String, UserStats>> remoteServiceCallback = new IRemoteServiceCallback<HashMap<String, UserStats>>() {
            @Override
            public void onComplete(int requestId, HashMap<String, UserStats> msg) {
                if (callback != null) {
                    callback.onComplete(msg);
                }
            }

            @Override
            public void onPostExecute(int requestId, int responseCode, int errorSubCode, boolean success, boolean responseProcessed, HashMap<String, UserStats> msg) {
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String errMessage) {
                if (callback != null) {
                    callback.onError(AppModelErrorCode.RemoteContentFetchFailed, errMessage);
                }
            }

            @Override
            public void setBytesSent(long bytesSent) { }
            @Override
            public void setBytesReceived(long bytesReceived) { }
            @Override
            public void setRequestDuration(long requestDuration) { }
            @Override
            public long getBytesSent() { return 0; }
            @Override
            public long getBytesReceived() { return 0; }
            @Override
            public long getRequestDuration() { return 0; }
        };
        this.buzzStatsRepository.getBigDataRivalStats(userId, remoteServiceCallback);
    }
}
