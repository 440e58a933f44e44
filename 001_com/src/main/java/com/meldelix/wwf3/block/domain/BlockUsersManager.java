package com.meldelix.wwf3.block.domain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.networkaccount.domain.NetworkAccountManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manager class for the blocked players functionality.
 * Class has functionality for saving the list of blocked users locally and
 * fetching the blocked list from the network.
 */
@Singleton
public class BlockUsersManager {
    public final WFApplication application;
    public NetworkAccountManager networkAccountManager;
    public List<Long> blockedUsers; // saved list of UserIds of blocked users loaded at startup
    /**
     * Null means stale; isUserBlocked rebuilds it from blockedUsers on next use.
     */
    public HashSet<Long> blockedUserSet = null; // quickly lookup if a user is in the blocked list.
    public boolean updateBlockedUsers;

    @Inject
    public BlockUsersManager(WFApplication application,NetworkAccountManager networkAccountManager) {
        this.application = application;
        this.networkAccountManager = networkAccountManager;

        // Load previously saved list of blocked users from shared preferences to load the state
        // as best as possible if pulling updates is slow and missing blocks list
        SharedPreferences preferences = application.getSharedPreferences("BlockUsersManager", Context.MODE_PRIVATE);
        // Stored as comma-separated ids; missing key gives "", which splits to one empty element
        // and yields an empty list.
        String savedList = preferences.getString("blocked_users", "");
        String[] userIds = savedList.split(",");
        int len = userIds.length;
        blockedUsers = new ArrayList<Long>(len);
        for (int i = 0; i < len; i++) {
            // Skips empty pieces such as the one from an empty saved string; a non-numeric piece
            // throws NumberFormatException here.
            if (userIds[i].length() > 0) {
                // Indexed add works only while no earlier piece was skipped; a skipped piece makes
                // later indexes exceed the list size.
                blockedUsers.add(i, Long.parseLong(userIds[i]));
            }
        }
    }

    public static BlockUsersManager getInstance() {
        return W2ComponentProvider.get().provideBlockUsersManager();
    }

    /**
     * Save the blocked users list to the local device in the Shared Prefs.
     */
    public final synchronized void saveBlockedUsers() {
        // Example: ids 5 and 9 are written as "5,9".
        int len = blockedUsers.size();
        StringBuilder savedList = new StringBuilder("");
        for (int i = 0; i < len; i++) {
            savedList.append(blockedUsers.get(i));
            savedList.append(",");
        }
        // Remove the trailing comma.
        int savedListLen = savedList.length();
        // An empty list writes "", which the constructor reads back as no ids.
        if (savedListLen > 0) {
            savedList.replace(savedListLen - 1, savedListLen, "");
        }
        SharedPreferences preferences = application.getSharedPreferences("BlockUsersManager", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = preferences.edit();
        editor.putString("blocked_users", savedList.toString());
        // apply writes asynchronously; the in-memory list is already current.
        editor.apply();
    }

    /**
     * Get the list of blocked users from the server via DAPI call.
     * Load them all and save them into the blockedUsers list; the lookup set
     * is rebuilt lazily in isUserBlocked().
     */
    public void getBlockedUsers() {
        RemoteServiceCallback<List<Long>> remoteServiceCallback = new RemoteServiceCallback<List<Long>>() {
            @Override
            public void onPostExecute(int requestCode, int responseCode, int identifier, boolean isSuccess, boolean isRightIdentifier, List<Long> blockedUserIds) {
            }

            @Override
            public void onComplete(int requestCode, List<Long> blockedUserIds) {
                // Replacing the list and clearing the set under the same lock as isUserBlocked
                // keeps readers from pairing a new list with an old set.
                synchronized (BlockUsersManager.this) {
                    if (blockedUserIds == null) {
                        // A null response is treated as "no one blocked" and persisted as such.
                        BlockUsersManager.this.blockedUsers = new ArrayList<Long>(0);
                    } else {
                        BlockUsersManager.this.blockedUsers = blockedUserIds;
                    }

                    saveBlockedUsers();
                    // Forces the lookup set to be rebuilt from the new list.
                    BlockUsersManager.this.blockedUserSet = null;
                }
            }

            @Override
            public void onError(int requestCode, RemoteServiceErrorCode errorCode, String errorMessage) {
            }
        };

        // Network errors and onPostExecute are ignored, so the saved list stays in use.
        networkAccountManager.getBlockedUsers(remoteServiceCallback, application.getDAPIAuthToken());
    }

    /**
     * Checks a user against the list of blocked users to see if they should be shown in the ui or not.
     *
     * @param userId userid of user being checked for blockage
     * @return true if the user is in the blocked users list
     */
    public boolean isUserBlocked(long userId) {
        synchronized (this) {
            if (this.blockedUsers == null) {
                return false;
            }
            // Lazy rebuild after startup or after a server update.
            if (this.blockedUserSet == null) {
                synchronized (this) {
                    this.blockedUserSet = new HashSet<Long>();
                    this.blockedUserSet.addAll(this.blockedUsers);
                }
            }
            return (this.blockedUserSet.contains(userId));
        }
    }

    public void setUpdateBlockedUsers(boolean shouldUpdateBlockedUsers) {
        this.updateBlockedUsers = shouldUpdateBlockedUsers;
    }

    public boolean shouldUpdateBlockedUsers() {
        return updateBlockedUsers;
    }
}
