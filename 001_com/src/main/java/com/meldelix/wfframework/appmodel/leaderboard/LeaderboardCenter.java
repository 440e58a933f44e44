package com.meldelix.wfframework.appmodel.leaderboard;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.LeaderboardEntry;
import com.meldelix.wwf2.free.AppEnvironment;
import com.meldelix.wwf2.free.AppModelTask;
import com.meldelix.wwf2.free.CallbackThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an in-memory sorted copy of the stored leaderboard, kept in line with the database after
 * each fetch.
 */
public class LeaderboardCenter implements ILeaderboardCenter {
    List<LeaderboardEntry> mCachedList = null;

    /**
     * This is called to determine if the leaderboard is enabled.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public List<LeaderboardEntry> getLeaderboardEntries() {
        if (!isEnabled()) {
            return null;
        }

        // The database is read only once; after that the cached list is returned until a fetch
        // replaces it.
        if (mCachedList == null) {
            // load the leaderboard entries stored in the local db.
            mCachedList = sortLeaderboardList(
                    AppEnvironment.getInstance().getDataStore().getLeaderboardStore().getAllEntries());
        }
        return mCachedList;
    }

    @Override
    public void getLeaderboardEntriesForGWFUsers(Context context, 
            List<Long> gwfIds,
            final AppModelCallback<List<LeaderboardEntry>> callback) {
        if (!isEnabled()) {
            // When disabled, the callback is never invoked, so callers must not wait on it.
            return;
        }

        AppEnvironment.getInstance().getRequestManager().fetchLeaderboardEntries(context, gwfIds, null,
                new AppModelTask<List<LeaderboardEntry>, List<LeaderboardEntry>>(
                        context, callback) {
                    @Override
                    public void onPostExecute(int requestId, List<LeaderboardEntry> value) {
                        LeaderboardCenter.this.onPostExecute(value);
                    }

                    @Override
                    public void onComplete(int requestId, List<LeaderboardEntry> value) {
                        if (mAppModelCallback != null) {
                            // The caller gets the merged and sorted cache rather than the raw
                            // server list. This may be null if nothing has been loaded yet.
                            mAppModelCallback.onComplete(mCachedList);
                        }
                    }

                }, CallbackThread.BackgroundThread);
    }


    @Override
    public void getLeaderboardEntriesForFacebookUsers(Context context, List<Long> facebookIds,
            final AppModelCallback<List<LeaderboardEntry>> callback) {
        if (!isEnabled()) {
            return;
        }

        AppEnvironment.getInstance().getRequestManager().fetchLeaderboardEntries(context, null, facebookIds,
                new AppModelTask<List<LeaderboardEntry>, List<LeaderboardEntry>>(
                        context, callback) {
                    @Override
                    public void onPostExecute(int requestId, List<LeaderboardEntry> value) {
                        LeaderboardCenter.this.onPostExecute(value);
                    }

                    @Override
                    public void onComplete(int requestId, List<LeaderboardEntry> value) {
                        if (mAppModelCallback != null) {
                            mAppModelCallback.onComplete(mCachedList);
                        }
                    }

                }, CallbackThread.BackgroundThread);
    }

    @Override
    public LeaderboardEntry getLeaderboardEntry(long gwfId) {
        if (!isEnabled()) {
            return null;
        }
        // Entries are searched in memory first and read from the database only on a miss.
        if (mCachedList != null) {
            for (LeaderboardEntry entry : mCachedList) {
                if (entry.getGWFId() == gwfId) {
                    return entry;
                }
            }
        }
        return AppEnvironment.getInstance().getDataStore().getLeaderboardStore().getEntryByGwfId(gwfId);
    }

    /**
     * Called from the request handler when the leaderboard request is complete.
     */
    final void onPostExecute(List<LeaderboardEntry> list) {
        // An empty or null server response leaves both the database and the cache untouched, so
        // the stored entries are not wiped.
        if (list == null || list.size() == 0) {
            return;
        }

        List<LeaderboardEntry> updatedList = new ArrayList<LeaderboardEntry>();
        List<Long> serverIds = new ArrayList<Long>();

        // get all current leaderboard entries.
        List<LeaderboardEntry> currentLeaderboard = AppEnvironment.getInstance().getDataStore().getLeaderboardStore()
                .getAllEntries();

        // setup a collection of server Ids for quick filtering.
        if (currentLeaderboard != null) {
            for (LeaderboardEntry entry : currentLeaderboard) {
                serverIds.add(entry.getServerId());
            }
        }

        // build the new list, reusing stored entries where they already exist.
        for (LeaderboardEntry entry : list) {
            // Entries whose server id is already stored keep their stored object, and with it
            // their primary key, rather than being saved again.
            if (serverIds.contains(entry.getServerId())) {
                // since this entry already exists we're just going to filter it.
                // allows us to keep the original primary key.
                for (LeaderboardEntry currentEntry : currentLeaderboard) {
                    // Server ids are compared with ==, which assumes a primitive return type.
                    if (currentEntry.getServerId() == entry.getServerId()) {
                        // keep the stored leaderboard entry.
                        updatedList.add(currentEntry);

                        // we don't need this old version anymore since
                        // we're saving it in the updated list.
                        currentLeaderboard.remove(currentEntry);
                        break;
                    }
                }
            } else {
                // we need to save this guy in the database and keep this list
                // up to date.
                AppEnvironment.getInstance().getDataStore().getLeaderboardStore().saveEntry(entry);
                updatedList.add(entry);
            }
        }

        // ok, now we next need to remove any old reference.
        if (currentLeaderboard != null) {
            // Stored entries the server did not return are deleted. For example, if 3 are stored,
            // 2 come back and 1 is new, then 1 is deleted and 1 is saved.
            for (LeaderboardEntry entry : currentLeaderboard) {
                AppEnvironment.getInstance().getDataStore().getLeaderboardStore()
                .deleteEntry(entry.getPrimaryKey());
            }
        }

        // The cache is replaced only after the database reflects the merge.
        mCachedList = sortLeaderboardList(updatedList);
    }

    /**
     * This method can be implemented to sort the list that gets returned to the
     * user from the SDK.
     */
    protected List<LeaderboardEntry> sortLeaderboardList(List<LeaderboardEntry> list) {
        return list;
    }
}
