/*
 * Fetches cross-promotion milestone data from a remote provider, adds up to ten user profiles,
 * hands the converted result to a caller callback and stores it on a background thread. The
 * repository keeps the last converted data and the hash of the last converted result, so an
 * identical repeated fetch reuses the held data instead of converting again. Profiles come from
 * the local user center first, and only missing ids are requested remotely. Acknowledging a
 * milestone marks its reward claimed in storage, and later syncs drop completed milestones already
 * claimed.
 */
package com.meldelix.wfframework.xpromo;

import android.os.AsyncTask;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.network.xpromo.WFXPromoProvider;
import com.meldelix.wfframework.network.xpromo.WFXPromoSyncResult;
import com.meldelix.wfframework.network.xpromo.XPromoProvider;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.xpromo.datamodel.XPromoCompletedMilestone;
import com.meldelix.wfframework.xpromo.datamodel.XPromoMilestoneSyncData;
import com.meldelix.wfframework.xpromo.datamodel.XPromoStorageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class XPromoRepository {

    private XPromoProvider xPromoProvider;
    /**
     * Holds the sync data plus the claimed and network-cell flags; the flag accessors at the
     * bottom pass straight to it.
     */
    XPromoStorageService storageService;

    /**
     * Most recent data, loaded from cache or built by deliverSyncResult; it is written from both
     * AsyncTask threads and provider callbacks, and null forces the next fetch to convert again.
     */
    XPromoMilestoneSyncData milestoneSyncData;
    IUserCenter userCenter;

    ExceptionLogger exceptionLogger;

    /**
     * Hash of the last result that converted successfully; -1 until then, so a first fetch counts
     * as changed unless its hash equals -1.
     */
    int lastResultHash = -1;

    @Inject
    public XPromoRepository(WFXPromoProvider xPromoProvider, XPromoStorageService storageService, IUserCenter userCenter, ExceptionLogger logger) {
        this.xPromoProvider = xPromoProvider;
        this.storageService = storageService;
        this.userCenter = userCenter;
        this.exceptionLogger = logger;
    }

    /**
     * Reads the stored data and calls back on the background thread, with hasChanged false; if
     * nothing is stored the callback is never invoked.
     */
    public void getXPromoDataFromCache(final XPromoDataSyncedCallback callback) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                milestoneSyncData = storageService.getCachedXPromoSyncData();

                if(milestoneSyncData != null) {
                    callback.onDataSynced(milestoneSyncData, false);
                }

                return null;
            }
        }.execute();
    }


    /**
     * Success is ignored; a failure is only logged with the milestone id and the error message.
     */
    public void activateXPromoMilestone(Long gameId, Long userId, final String milestoneId, String tncVersion) {
        xPromoProvider.activateXPromoMilestone(gameId, userId, milestoneId, tncVersion, new RemoteServiceCallback<String>() {
            @Override
            public void onPostExecute(int taskId, int successTaskCount, int errorTaskCount, boolean isFirstTaskInGroup, boolean isLastTaskInGroup, String unused) {

            }

            @Override
            public void onComplete(int taskId, String unused) {

            }

            @Override
            public void onError(int taskId, RemoteServiceErrorCode errorCode, String errorMessage) {
                exceptionLogger.caughtException(new Exception(this.getClass() + " : Failed to activate XPromo milestone " + milestoneId + ". Error : " + errorMessage));
            }
        });
    }

    /**
     * The reward is marked claimed in storage only after the server confirms, so a failed call
     * leaves it unclaimed locally and is only logged.
     */
    public void acknowledgeXPromoMilestone(final Long gameId, Long userId, final Long milestoneId) {
        xPromoProvider.acknowledgeXPromoReward(gameId, userId, milestoneId, new RemoteServiceCallback<String>() {
            @Override
            public void onPostExecute(int taskId, int successTaskCount, int errorTaskCount, boolean isFirstTaskInGroup, boolean isLastTaskInGroup, String unused) {

            }

            @Override
            public void onComplete(int taskId, String response) {
                setRewardDialogAsClaimed(gameId, milestoneId);
            }

            @Override
            public void onError(int taskId, RemoteServiceErrorCode errorCode, String errorMessage) {
                exceptionLogger.caughtException(new Exception(this.getClass() + " : Failed to acknowledge XPromo milestone " + milestoneId + "." + "Error : " + errorMessage));
            }
        });
    }



    public void fetchXPromoGames(List<Long> gameIds, final XPromoDataSyncedCallback callback) {
        xPromoProvider.fetchXPromoSyncData(gameIds, new RemoteServiceCallback<WFXPromoSyncResult>() {
            @Override
            public void onPostExecute(int taskId, int successTaskCount, int errorTaskCount, boolean isFirstTaskInGroup, boolean isLastTaskInGroup, WFXPromoSyncResult result) {

            }

            @Override
            public void onComplete(int taskId, final WFXPromoSyncResult result) {

                boolean hasChanged = false;

                // Example: lastResultHash is -1 and a new result hashes to 12345, so hasChanged is
                // true; fetching the same data again compares 12345 with 12345 and, with data
                // held, reuses it.
                if(lastResultHash != result.hashCode()) {
                    hasChanged = true;
                }

                if (hasChanged || milestoneSyncData == null) {
                    HashSet<Long> gwfIds = new HashSet<>();

                    for (WFXPromoSyncResult.XPromoCellDetailSyncResult res : result.cellDetails()) {
                        gwfIds.addAll(res.fbProfilePics());
                    }

                    if (!gwfIds.isEmpty()) {
                        int maximumNumberOfUsersToCache = 10;
                        // At most ten ids are looked up, and which ten depends on HashSet
                        // iteration order. Example: 14 distinct ids give numUsers 10, while
                        // expectedUserCount passed on at completion is still 14.
                        int numUsers = Math.min(gwfIds.size(), maximumNumberOfUsersToCache);
                        List<Long> gwfIdList = new ArrayList<>(gwfIds).subList(0, numUsers);

                        final HashMap<Long, User> queryResult = new HashMap<>();

                        final boolean finalHasChanged = hasChanged;
                        final HashSet<Long> finalGwfIds = gwfIds;
                        final AppModelCallback<HashMap<Long,User>> queryCallback = new AppModelCallback<HashMap<Long, User>>() {
                            @Override
                            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                                callback.onError(errorMessage);
                            }

                            @Override
                            public void onComplete(HashMap<Long, User> response) {
                                deliverSyncResult(finalHasChanged, result, response, finalGwfIds.size());
                            }
                        };

                        // Ids found locally move into queryResult and are removed from the
                        // sublist, leaving only ids that need a remote fetch; removing through the
                        // sublist also edits its backing ArrayList, which is not used afterwards.
                        for (ListIterator<Long> iter= gwfIdList.listIterator(); iter.hasNext(); ) {
                            try {
                                Long gwfId = iter.next();
                                User cachedUser = userCenter.getUser(gwfId);
                                queryResult.put(cachedUser.getUserId(), cachedUser);
                                iter.remove();
                            } catch (UserNotFoundException e) {
                                // Not cached locally; the id stays in the list and is fetched below.
                            }
                        }

                        // When every id was found locally the result is delivered without a
                        // network call.
                        if(gwfIdList.isEmpty()) {
                            queryCallback.onComplete(queryResult);
                        } else {
                            userCenter.getGWFUsers(gwfIdList, new AppModelCallback<List<User>>() {
                                @Override
                                public void onError(AppModelErrorCode errorCode, String errorMessage) {
                                    // On remote failure the caller gets onError, and if some users
                                    // came from the local cache a result built from them is
                                    // delivered afterwards as well, so the caller may see both
                                    // calls.
                                    queryCallback.onError(errorCode, errorMessage);
                                    if (!queryResult.isEmpty()) {
                                        queryCallback.onComplete(queryResult);
                                    }
                                }

                                @Override
                                public void onComplete(List<User> users) {
                                    for (User user : users) {
                                        queryResult.put(user.getUserId(), user);
                                    }
                                    queryCallback.onComplete(queryResult);
                                }
                            });
                        }

                    } else {
                        // No profile ids at all, so the result is converted with no users and an
                        // expected count of zero.
                        deliverSyncResult(hasChanged, result, null, 0);
                    }
                } else {
                    // The result is unchanged and data is held, so the earlier converted data is
                    // returned with hasChanged false and nothing is stored again.
                    callback.onDataSynced(milestoneSyncData, false);
                }
            }

            @Override
            public void onError(int taskId, RemoteServiceErrorCode errorCode, String errorMessage) {
                callback.onError(errorMessage);
            }

            // On NoSuchFieldException from the converter none of the later steps run, so
            // lastResultHash keeps its old value and the next fetch converts again.
            final void deliverSyncResult(Boolean hasChanged, WFXPromoSyncResult result, HashMap<Long, User> users, int expectedUserCount) {
                try {
                    milestoneSyncData = XPromoSyncResultConverter.convertXPromoSyncResult(result, users, expectedUserCount);

                    List<XPromoCompletedMilestone> completedMilestones = milestoneSyncData.completedMilestones();
                    if (!ListUtils.isEmpty(completedMilestones)) {
                        for (ListIterator<XPromoCompletedMilestone> iterator = completedMilestones.listIterator(); iterator.hasNext();) {
                            XPromoCompletedMilestone milestone = iterator.next();

                            // Completed milestones whose reward was already acknowledged are
                            // logged as unexpected and removed through the iterator before the
                            // caller sees them.
                            if(isRewardDialogClaimed(milestone.gameId(), milestone.milestoneId())) {
                                exceptionLogger.caughtException(new Exception(XPromoRepository.this.getClass() + "Received a completed milestone which was previously acknowledged. MilestoneID :" + milestone.milestoneId()));
                                iterator.remove();
                            }
                        }
                    }
                    // The caller is notified before the hash is recorded and before the background
                    // write runs.
                    callback.onDataSynced(milestoneSyncData, hasChanged);
                    lastResultHash = result.hashCode();
                    // A final local keeps the data converted here, so the background write stores
                    // this result even if a later sync replaces milestoneSyncData first.
                    final XPromoMilestoneSyncData dataToStore = milestoneSyncData;
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            storageService.storeXPromoSyncData(dataToStore);
                            return null;
                        }
                    }.execute();
                } catch (NoSuchFieldException e) {
                    callback.onError(e.getMessage());
                }
            }
        });
    }

    public void setIsNetworkCellPreviouslyOnTop(boolean b) {
        storageService.setIsNetworkCellPreviouslyOnTop(b);
    }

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
     * Nulling the held data makes the next fetchXPromoGames convert again even when the result
     * hash is unchanged.
     */
    public void clearData() {
        storageService.clearSharedPrefs();
        milestoneSyncData = null;
    }

    /**
     * hasChanged is false for cache loads and reused data; otherwise it reports whether the result
     * hash differed from the last converted one.
     */
    public interface XPromoDataSyncedCallback {
        void onDataSynced(XPromoMilestoneSyncData milestoneSyncData, boolean hasChanged);
        void onError(String errorMessage);
    }
}
