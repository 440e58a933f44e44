/*
 * Serves cross-promotion milestone data to callers. fetchXPromoGames requests sync data from the
 * provider, resolves up to ten profile users from the user center or a remote user fetch, converts
 * the result, drops milestones already claimed, reports it through XPromoDataSyncedCallback and
 * caches it in the background. getXPromoDataFromCache reads that cached copy back on an AsyncTask
 * thread. Both paths share the in-memory syncData, and fetches also use lastSyncResultHash, so an
 * unchanged network result can be answered from memory. A successful acknowledgement marks the
 * milestone claimed in storage, and later syncs check that mark to filter the milestone out.
 */
package com.meldelix.words2.xpromo.data;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.xpromo.domain.XPromoCompletedMilestone;
import com.meldelix.words2.xpromo.domain.XPromoMilestoneSyncData;
import com.meldelix.words2.xpromo.domain.XPromoSyncResultConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Repository to fetch, store and serve XPromo related data.
 */
@Singleton
public class XPromoRepository {

    /**
     * Receives sync results; dataChanged is false for cache reads and for results whose hash
     * matches the last published one, true otherwise.
     */
    public interface XPromoDataSyncedCallback {
        void onDataSynced(@NonNull XPromoMilestoneSyncData syncData, boolean dataChanged);
        void onError(String message);
    }

    @NonNull
    private XPromoProvider provider;

    /**
     * Backing store for the cached sync data and the per-milestone claimed flags; all persistence
     * in this class goes through it.
     */
    XPromoStorageService storageService;

    /**
     * Last converted sync data, set by cache reads and by publishResult and cleared by clearData;
     * while non-null, a fetch whose hash is unchanged returns it without converting again.
     */
    @Nullable
    private XPromoMilestoneSyncData syncData;

    @NonNull
    private IUserCenter userCenter;

    /**
     * Hash of the last published WFXPromoSyncResult; it starts at -1, so the first result counts
     * as changed unless its hashCode happens to be -1.
     */
    private int lastSyncResultHash = -1;

    private ExceptionLogger exceptionLogger;

    @Inject
    public XPromoRepository(@NonNull WFXPromoProvider provider, @NonNull XPromoStorageService
            storageService, @NonNull IUserCenter userCenter, @NonNull ExceptionLogger
            exceptionLogger) {
        this.provider = provider;
        this.storageService = storageService;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Loads the cache on a background thread and replaces syncData with it, null if nothing is
     * stored or parsing fails; onDataSynced fires with dataChanged false only when data was found,
     * runs on that background thread, and nothing at all is reported for an empty cache.
     */
    public void getXPromoDataFromCache(@NonNull final XPromoDataSyncedCallback callback) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                syncData = storageService.getCachedXPromoSyncData();
                if (syncData != null) {
                    callback.onDataSynced(syncData, false);
                }
                return null;
            }
        }.execute();
    }

    /**
     * Fire-and-forget: failures are only logged with the milestone name, and success changes no
     * local state.
     */
    public void activateXPromoMilestone(@NonNull Long gameId, @NonNull Long userId, @NonNull final
    String milestoneName, @NonNull final String gameName) {
        provider.activateXPromoMilestone(gameId, userId, milestoneName, gameName, new RemoteServiceCallback<String>() {
            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String message) {
                exceptionLogger.caughtException(new Exception(getClass() + " : Failed to activate XPromo milestone " + milestoneName + ". " +
                        "Error : " + message));
            }

            @Override
            public void onComplete(int requestId, String result) {
                // Do nothing.
            }

            @Override
            public void onPostExecute(int requestId, int taskId, int timeInSeconds, boolean wasPreloading, boolean wasManuallyCancelled, String payload) {

            }
        });
    }

    /**
     * On success records the milestone as claimed in storage, so later fetches drop it from the
     * completed milestones; a failure is only logged and leaves it unclaimed.
     */
    public void acknowledgeXPromoMilestone(@NonNull final Long gameId, @NonNull Long userId,
                                           @NonNull final Long milestoneId) {
        provider.acknowledgeXPromoReward(gameId, userId, milestoneId, new RemoteServiceCallback<String>() {
            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String message) {
                exceptionLogger.caughtException(new Exception(getClass() + " : Failed to " +
                        "acknowledge XPromo milestone " + milestoneId + "." + "Error : " +
                        message));
            }

            @Override
            public void onComplete(int requestId, String result) {
                setRewardDialogAsClaimed(gameId, milestoneId);
            }

            @Override
            public void onPostExecute(int requestId, int taskId, int timeInSeconds, boolean wasPreloading, boolean wasManuallyCancelled, String payload) {

            }
        });
    }

    public void fetchXPromoGames(@NonNull List<Long> installedAppIds, @NonNull final XPromoDataSyncedCallback syncCallback) {
        provider.fetchXPromoSyncData(installedAppIds, new RemoteServiceCallback<WFXPromoSyncResult>() {
            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String message) {
                syncCallback.onError(message);
            }

            @Override
            public void onComplete(int requestId, final WFXPromoSyncResult syncResult) {
                // Compares against the last published hash; for example, with lastSyncResultHash
                // 42 and a result hashing to 42, dataChanged is false.
                final boolean dataChanged = lastSyncResultHash != syncResult.hashCode();

                // If the same data was received before and cached data exists,
                // return the cached data.
                if (!dataChanged && syncData != null) {
                    syncCallback.onDataSynced(syncData, false);
                    return;
                }

                // A HashSet merges profile ids repeated across cells before they are counted.
                final HashSet<Long> userIds = new HashSet<>();
                for (WFXPromoSyncResult.XPromoCellDetailSyncResult cellSyncData : syncResult.cellDetails()) {
                    userIds.addAll(cellSyncData.fbProfilePics());
                }
                if (!userIds.isEmpty()) {
                    // Only the first ten ids in set iteration order are resolved: 25 distinct ids
                    // give a 10-id subset, but the full count of 25 is still passed on as
                    // userCount. subList is a view over a fresh ArrayList, so removing from it
                    // through the iterator below is allowed.
                    List<Long> profileSubset = new ArrayList<Long>(userIds).subList(0, Math.min(userIds.size(), 10));
                    // Both the local-only path and the remote-fetch path finish through this
                    // callback, which publishes with whatever users were gathered.
                    AppModelCallback<HashMap<Long, User>> cb = new AppModelCallback<HashMap<Long, User>>() {
                        @Override
                        public void onError(AppModelErrorCode errorCode, String message) {
                            syncCallback.onError(message);
                        }

                        @Override
                        public void onComplete(HashMap<Long, User> userMap) {
                            publishResult(dataChanged, syncResult, userMap, userIds.size());
                        }
                    };

                    HashMap<Long, User> users = new HashMap<>();
                    ListIterator<Long> userIdsIterator = profileSubset.listIterator();
                    // Make sure pictures are in the User Center. If not, add them to the list
                    // we will need to fetch from GWF.
                    while( userIdsIterator.hasNext() ) {
                        Long userId = userIdsIterator.next();
                        try {
                            User user = userCenter.getUser(userId);
                            users.put(user.getUserId(), user);
                            // Removing the found id leaves profileSubset holding only the ids that
                            // still need a remote fetch.
                            userIdsIterator.remove();
                        } catch(UserNotFoundException unfe) {
                            // User not found in user center; missing profile data is
                            // fetched from GWF below.
                        }
                    }

                    // Every id was resolved locally, so the result is published without a remote
                    // call.
                    if (profileSubset.isEmpty()) {
                        cb.onComplete(users);
                    } else {
                        userCenter.getGWFUsers(profileSubset, new AppModelCallback<List<User>>() {
                            @Override
                            public void onError(AppModelErrorCode errorCode, String message) {
                                // The caller gets the error, and if some users were found locally
                                // publishResult still runs with them, so onDataSynced can follow
                                // onError.
                                cb.onError(errorCode, message);
                                if (!users.isEmpty()) {
                                    cb.onComplete(users);
                                }
                            }

                            @Override
                            public void onComplete(List<User> newUsers) {
                                for (User user : newUsers) {
                                    users.put(user.getUserId(), user);
                                }
                                cb.onComplete(users);
                            }
                        });
                    }
                } else {
                    // No cell lists any profile ids, so the result is published with no user map
                    // and a count of 0.
                    publishResult(dataChanged, syncResult, null, 0);
                }
            };

            // Converts the result with the user map, strips claimed milestones, reports, records
            // the hash and then caches a copy. If conversion throws NoSuchFieldException, the
            // caller gets onError and both syncData and the hash stay unchanged.
            private void publishResult(Boolean dataChanged, WFXPromoSyncResult syncResult, HashMap<Long, User> userMap, int userCount) {
                try {
                    syncData = XPromoSyncResultConverter.convertXPromoSyncResult(syncResult, userMap, userCount);


                    List<XPromoCompletedMilestone> milestones = syncData.completedMilestones();
                    if (!ListUtils.isEmpty(milestones)) {
                        ListIterator<XPromoCompletedMilestone> completedMilestonesIterator = milestones.listIterator();
                        while (completedMilestonesIterator.hasNext()) {
                            XPromoCompletedMilestone completedMilestone = completedMilestonesIterator.next();
                            // acknowledgeXPromoMilestone writes the claimed flag when it succeeds.
                            // A milestone the server reports again after being claimed is logged
                            // and removed through the iterator of the list from
                            // completedMilestones().
                            if (isRewardDialogClaimed(completedMilestone.gameId(), completedMilestone.milestoneId())) {
                                exceptionLogger.caughtException(new Exception(XPromoRepository.this.getClass() +
                                        "Received a completed milestone which was previously " +
                                        "acknowledged. MilestoneID :" + completedMilestone.milestoneId()));
                                completedMilestonesIterator.remove();
                            }
                        }
                    }

                    syncCallback.onDataSynced(syncData, dataChanged);
                    // The hash is recorded only after a successful publish, so a result that
                    // failed conversion is processed in full the next time it arrives.
                    lastSyncResultHash = syncResult.hashCode();

                    // Store in background.
                    final XPromoMilestoneSyncData finalSyncData = syncData;
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            storageService.storeXPromoSyncData(finalSyncData);
                            return null;
                        }
                    }.execute();

                } catch (NoSuchFieldException nsfe) {
                    syncCallback.onError(nsfe.getMessage());
                }
            }

            @Override
            public void onPostExecute(int requestId, int taskId, int timeInSeconds, boolean wasPreloading, boolean wasManuallyCancelled, WFXPromoSyncResult payload) {

            }
        });
    }

    public void setIsNetworkCellPreviouslyOnTop(boolean isCellOnTop) {
        storageService.setIsNetworkCellPreviouslyOnTop(isCellOnTop);
    }

    /**
     * Sets the same flag that publishResult checks; it is keyed by both the game id and the
     * milestone id.
     */
    public void setRewardDialogAsClaimed(long gameId, long milestoneId) {
        storageService.setRewardDialogAsClaimed(gameId, milestoneId);
    }

    public boolean isRewardDialogClaimed(long gameId, long milestoneId) {
        return storageService.isRewardDialogClaimed(gameId, milestoneId);
    }

    public boolean isNetworkCellPreviouslyOnTop() {
        return storageService.isNetworkCellPreviouslyOnTop();
    }

    /**
     * Clears every key in the storage file (cached data, claimed flags, cell flag) and the
     * in-memory copy. lastSyncResultHash is kept, so an identical next result is rebuilt from
     * scratch but reported with dataChanged false.
     */
    public void clearData() {
        storageService.clearSharedPrefs();
        syncData = null;
    }
}
