/*
 * Keeps the blocked user IDs in memory, mirrors them to private shared preferences as one
 * comma-separated string, and refreshes them through the network account service. The constructor
 * loads the stored string; getBlockedUsers and blockUsers call the service and, on success, pass
 * the returned list to setBlockedUsers, which saves it and drops the lookup set. isUserBlocked and
 * getBlockedUserIds rebuild that set lazily from the list plus any extra IDs. A separate flag lets
 * other screens mark the list as needing a refresh.
 */
package com.meldelix.words2.block.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.networkaccount.domain.NetworkAccountManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class manages the list of users that the
 * user has blocked.
 */
@Singleton
public class BlockUsersManager {
    private final EventBus eventBus;
    private final WFApplication application;
    private List<Long> blockedUsers;
    private NetworkAccountManager networkAccountManager;
    private HashSet<Long> extraBlockedUserIds;
    private boolean updateBlockedUsers;

    /**
     * Static access for code that cannot take injection; it returns the instance the component
     * provides.
     */
    public static BlockUsersManager getInstance() {
        return W2ComponentProvider.get().provideBlockUsersManager();
    }

    /**
     * Flags describing why a user is blocked, carried inside BlockUserData, which blockUsers
     * passes to the network account service.
     */
    public static class BlockReason {
        public boolean abusive = false;
        public boolean spam = false;
        public boolean cheating = false;
        public String description = null;

        public BlockReason(boolean abusive, boolean spam, boolean cheating, String description) {
            this.abusive = abusive;
            this.spam = spam;
            this.cheating = cheating;

            // A null description falls back to "From Profile", so the constructor never leaves
            // description null.
            if (description != null) {
                this.description = description;
            } else {
                this.description = "From Profile";
            }
        }
    }

    /**
     * One entry of a block request: the target ID, whether it is also reported, the reason and a
     * free-text comment.
     */
    public static class BlockUserData {
        public long userId;
        public boolean reported;
        public BlockReason reason;
        public String comment;

        public BlockUserData(long userId, boolean reported, BlockReason reason, String comment) {
            this.userId = userId;
            this.reported = reported;
            this.reason = reason;
            this.comment = comment;
        }
    }

    /**
     * Listener shared by fetch and block; on success it receives the manager's current list
     * object, not a copy.
     */
    public interface BlockedUsersCallback {
        void onBlockedUsersFinished(List<Long> blockedUsers);
        void onBlockedUsersError(String error);
    }

    /**
     * Lazily built union of blockedUsers and extraBlockedUserIds for constant-time lookups; null
     * means stale, and setBlockedUsers resets it to null.
     */
    private HashSet<Long> blockedUserIdCache = null;

    @Inject
    BlockUsersManager(EventBus eventBus, WFApplication application,
                      NetworkAccountManager networkAccountManager) {
        this.eventBus = eventBus;
        this.application = application;
        this.networkAccountManager = networkAccountManager;

        SharedPreferences preferences = getPreferences();
        // The list is stored as one comma-separated string, so "12,34" splits into "12" and "34"
        // and gives blockedUsers [12, 34]; a missing key reads as empty. An entry that is not a
        // number makes Long.parseLong throw out of the constructor.
        String storedUserIds = preferences.getString("blocked_users", "");
        String[] componentIds = storedUserIds.split(",");
        int numStoredIds = componentIds.length;
        blockedUsers = new ArrayList<Long>(numStoredIds);

        for (int i = 0; i < numStoredIds; i++) {
            String stringId = componentIds[i];
            // Skips empty pieces, such as the single empty entry split returns when nothing is
            // stored.
            if (stringId.length() > 0) {
                blockedUsers.add(i, Long.parseLong(stringId));
            }
        }
    }

    private SharedPreferences getPreferences() {
        return application.getSharedPreferences("BlockUsersManager", Context.MODE_PRIVATE);
    }

    public void getBlockedUsers(Context context,
                                final BlockedUsersCallback callback, boolean force) {
        // The constructor always sets blockedUsers, so without force this answers synchronously
        // from the stored list and makes no network call.
        if (blockedUsers != null && force == false) {
            if (callback != null) {
                callback.onBlockedUsersFinished(blockedUsers);
            }

            return;
        }

        RemoteServiceCallback<List<Long>> blockedUsersCallback = new RemoteServiceCallback<List<Long>>() {
            @Override
            public void onError(int requestId, RemoteServiceErrorCode error, String errorMessage) {
                if (callback != null) {
                    callback.onBlockedUsersError(errorMessage);
                }
            }

            @Override
            public void onComplete(int requestId, List<Long> response) {
                // The service's list replaces the stored one before the callback runs, so the
                // callback receives the saved, fresh list.
                setBlockedUsers(response);

                if (callback != null) {
                    callback.onBlockedUsersFinished(blockedUsers);
                }
            }

            @Override
            public void onPostExecute(int requestId, int numShown, int numLoaded, boolean hasMore, boolean isCachedData, List<Long> cachedData) {
            }
        };

        // The auth token is read at call time; results arrive only through the anonymous callback
        // above, whose onPostExecute does nothing.
        networkAccountManager.getBlockedUsers(blockedUsersCallback, application.getDAPIAuthToken());
    }

    /**
     * Sends the block requests and takes the service's response as the full blocked list, which
     * replaces the local one.
     */
    public void blockUsers(Context context, List<BlockUserData> blockUsersData,
                           final BlockedUsersCallback callback) {
        RemoteServiceCallback<List<Long>> blockUserCallback = new RemoteServiceCallback<List<Long>>() {
            @Override
            public void onError(int requestId, RemoteServiceErrorCode error, String errorMessage) {
                if (callback != null) {
                    callback.onBlockedUsersError(errorMessage);
                }
            }

            @Override
            public void onComplete(int requestId, List<Long> response) {
                setBlockedUsers(response);
                // Fired only after the new list is saved and the lookup set cleared, so listeners
                // that query isUserBlocked see the new state; an error fires no event.
                eventBus.dispatchEvent(new Event(Event.Type.USER_BLOCKED));
                if (callback != null) {
                    callback.onBlockedUsersFinished(blockedUsers);
                }
            }

            @Override
            public void onPostExecute(int requestId, int numShown, int numLoaded, boolean hasMore, boolean isCachedData, List<Long> cachedData) {
            }
        };

        networkAccountManager.blockUsers(blockUsersData, blockUserCallback, application.getDAPIAuthToken());
    }

    // MARK: - Internal methods.
    private synchronized void setBlockedUsers(List<Long> blockedUsers) {
        // A null response is stored as an empty list, keeping blockedUsers non-null for the size
        // and lookup code; a non-null response list is kept as the same object.
        if (blockedUsers == null) {
            this.blockedUsers = new ArrayList<Long>(0);
        } else {
            this.blockedUsers = blockedUsers;
        }

        saveBlockedUsers();

        // Clearing the set forces the next lookup to rebuild it from the new list.
        blockedUserIdCache = null;
    }

    private synchronized void saveBlockedUsers() {
        int numBlocked = blockedUsers.size();
        StringBuilder builder = new StringBuilder("");

        // Each ID is followed by a comma, so [12, 34] builds "12,34," and the trailing comma is
        // removed below, giving "12,34"; an empty list writes an empty string, which the
        // constructor reads back as an empty list.
        for (int i = 0; i < numBlocked; i++) {
            builder.append(blockedUsers.get(i));
            builder.append(",");
        }

        int len = builder.length();
        if (len > 0) {
            builder.replace(len - 1, len, "");
        }

        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("blocked_users", builder.toString());
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    // MARK: - Checking Blocked Status
    public synchronized boolean isUserBlocked(long userId) {
        if (blockedUsers == null) {
            return false;
        }

        // Synchronized with setBlockedUsers, so a lookup cannot run while the list is being
        // swapped and the cache cleared.
        if (blockedUserIdCache == null) {
            rebuildBlockedUserIdCache(); //Optimization for faster computation of getBlockedUserIds.
        }

        return blockedUserIdCache.contains(userId);
    }

    private synchronized void rebuildBlockedUserIdCache() {
        blockedUserIdCache = new HashSet<Long>();
        blockedUserIdCache.addAll(blockedUsers);

        // Extra IDs are merged only into this lookup set; they are never written to preferences.
        if (extraBlockedUserIds != null) {
            blockedUserIdCache.addAll(extraBlockedUserIds);
        }
    }

    public synchronized Set<Long> getBlockedUserIds() {
        if (blockedUsers == null) {
            return new HashSet<Long>(0);
        }

        if (blockedUserIdCache == null) {
            rebuildBlockedUserIdCache(); //Optimization for faster computation of getBlockedUserIds.
        }

        // Returns the cached set itself rather than a copy; setBlockedUsers replaces the set
        // instead of changing it, so an earlier caller keeps the old contents.
        return blockedUserIdCache;
    }

    // MARK: Places to signal automatic updates of blocked users list.
    public void setUpdateBlockedUsers(boolean updateBlockedUsers) {
        // Only stored here; this class never reads the flag itself or refreshes on its own.
        this.updateBlockedUsers = updateBlockedUsers;
    }

    public boolean shouldUpdateBlockedUsers() {
        return this.updateBlockedUsers;
    }
}
