/*
 * Fetches a user's stats from the remote service and keeps the last non-null result in stats, so
 * repeat requests for the same user id can be answered from memory; rival stats are fetched
 * without being stored. fetchBigDataStatsForCurrentUser looks up the current user id through the
 * user center and hands off to fetchBigDataStats. That method either sends getBigDataUserStats
 * with a callback adapter or replays the stored stats on the UI thread. The adapter stores the
 * result before forwarding it, and onLogout replaces the stored object with a fresh one.
 */
package com.meldelix.words2.managers;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.remoteservice.IWords2RemoteService;
import com.meldelix.words2.common.utils.UIUtils;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Because of the singleton scope, every caller shares the one stats field, so a fetch made by one
 * screen fills the cache for the others.
 */
@Singleton
public class UserStatsManager {
    private Context context;
    private Words2UserCenter userCenter;
    private ExceptionLogger exceptionLogger;
    private IWords2RemoteService remoteService;

    // Keep a local reference to the users big data stats
    UserStats stats;

    @Inject
    public UserStatsManager(@Named("application_context") Context context,
                            Words2UserCenter userCenter,
                            ExceptionLogger exceptionLogger,
                            IWords2RemoteService remoteService) {
        // Starting with an empty UserStats means stats.serverId() in fetchBigDataStats always has
        // an object to read, even before the first fetch.
        stats = new UserStats();
        this.context = context;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.remoteService = remoteService;
    }

    public void onLogout() {
        // After this, the next fetch compares the requested id against the fresh object's
        // serverId, not the previous user's.
        stats = new UserStats();
    }

    /**
     * @brief Will check if the Big Data user stats are already stored in memory and if the userId matches the servers id. if not, it will fetch the stats from
     * the server.
     */
    public void fetchBigDataStatsForCurrentUser(final AppModelCallback<UserStats> callback) {
        try {
            // forceFetch is false here, so this call reuses the stored stats whenever their
            // serverId matches the current user id.
            fetchBigDataStats(this.userCenter.getUserId(), callback, false);
        } catch (UserNotFoundException unfe) {
            // If no current user is found, the exception is only logged and callback is never
            // called.
            this.exceptionLogger.caughtException(unfe);
        }
    }

    public void fetchBigDataStats(long userId, final AppModelCallback<UserStats> callback, boolean forceFetch) {
        // The cache is bypassed either on request or when the stored stats belong to another id.
        // For example, stored serverId 42 with a request for 42 and forceFetch false takes the
        // else branch, while a request for 43 goes to the server.
        if(forceFetch || userId != stats.serverId()) {
            IRemoteServiceCallback<UserStats> remoteCallback = new IRemoteServiceCallback<UserStats>() {
                @Override
                public void onComplete(int taskId, UserStats data) {
                    // A null result leaves the previous stats in place, but the caller still
                    // receives the null through callback.
                    if(data != null) {
                        stats = data;
                    }

                    if(callback != null) {
                        callback.onComplete(data);
                    }
                }

                @Override
                public void onPostExecute(int taskId, int bytesSent, int bytesReceived, boolean isDelta, boolean keepAlive, UserStats data) {

                }

                @Override
                public void onError(int taskId, RemoteServiceErrorCode errorCode, String message) {
                    if(callback != null) {
                        // The remote errorCode is dropped; the caller always sees
                        // RemoteContentFetchFailed, with the service's message passed on. The
                        // stored stats are not touched.
                        callback.onError(AppModelErrorCode.RemoteContentFetchFailed, message);
                    }
                }

                @Override
                public void setRequestDuration(long duration) {

                }

                @Override
                public long getRequestDuration() {
                    return 0;
                }

                @Override
                public void setBytesReceived(long bytesReceived) {

                }

                @Override
                public long getBytesReceived() {
                    return 0;
                }

                @Override
                public void setBytesSent(long bytesSent) {

                }

                @Override
                public long getBytesSent() {
                    return 0;
                }
            };

            // The stored stats change only inside the callback, so until the response arrives,
            // another call for the same new id also misses the cache.
            remoteService.getBigDataUserStats(context, userId, remoteCallback, ThreadMode.BackgroundThreadCallbackToUI);
        } else {
            // We have a stored copy of the user stats so just return it.
            UIUtils.runOnUIThreadImmediate(new Runnable() {
                @Override
                public void run() {
                    // The stored object is handed over as is, and this runs through
                    // UIUtils.runOnUIThreadImmediate rather than on the caller's own path.
                    callback.onComplete(stats);
                }
            });
        }
    }

    /**
     * Nothing from this fetch is stored. The map from the service goes straight to callback, and
     * errors are mapped the same way as in fetchBigDataStats.
     */
    public void fetchBigDataRivalStats(Long rivalUserId, final AppModelCallback<HashMap<String, UserStats>> callback) {
       IRemoteServiceCallback<HashMap<String, UserStats>> remoteCallback = new IRemoteServiceCallback<HashMap<String, UserStats>>() {
           @Override
           public void onComplete(int taskId, HashMap<String, UserStats> data) {
               if(callback != null) {
                   callback.onComplete(data);
               }
           }

           @Override
           public void onPostExecute(int taskId, int bytesSent, int bytesReceived, boolean isDelta, boolean keepAlive, HashMap<String, UserStats> data) {

           }

           @Override
           public void onError(int taskId, RemoteServiceErrorCode errorCode, String message) {
               if(callback != null) {
                   callback.onError(AppModelErrorCode.RemoteContentFetchFailed, message);
               }
           }

           @Override
           public void setRequestDuration(long duration) {

           }

           @Override
           public long getRequestDuration() {
               return 0;
           }

           @Override
           public void setBytesReceived(long bytesReceived) {

           }

           @Override
           public long getBytesReceived() {
               return 0;
           }

           @Override
           public void setBytesSent(long bytesSent) {

           }

           @Override
           public long getBytesSent() {
               return 0;
           }
       };

        // Unlike the own-stats fetch, this request uses ThreadMode.BackgroundThread.
        remoteService.getBigDataRivalStats(context, rivalUserId, remoteCallback, ThreadMode.BackgroundThread);
    }
}
