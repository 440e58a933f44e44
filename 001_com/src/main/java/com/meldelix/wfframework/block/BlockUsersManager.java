package com.meldelix.wfframework.block;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps blocked user IDs in memory and stores them as a comma-separated string in the
 * "BlockUsersManager" preferences.
 */
@Singleton
public class BlockUsersManager {

  private final WFApplication application;
  private IRemoteService remoteService;
  final EventBus eventBus;
  private HashSet<Long> blockedUserIdSet = null;
  private HashSet<Long> extraBlockedUserIds;
  List<Long> blockedUserIds;

  private boolean updateBlockedUsers;

  public static BlockUsersManager getInstance() {
    return WFComponentProvider.get().provideBlockUsersManager();
  }

  @Inject
  BlockUsersManager(final EventBus eventBus,
                    final WFApplication application,
                    final IRemoteService remoteService) {
    this.eventBus = eventBus;
    this.application = application;
    this.remoteService = remoteService;

    // Create the list of blocked users from the persistent storage
    String blockedUsersCSV = this.getPreferences().getString("blocked_users", "");
    String[] tempBlockedUsers = blockedUsersCSV.split(",");

    int length = tempBlockedUsers.length;
    blockedUserIds = new ArrayList<Long>(length);
    for (int i=0; i<length; i++) {
      if (tempBlockedUsers[i].length() > 0) {
        // Using index i assumes no earlier token was empty; an empty token before a later one
        // leaves i larger than the list size.
        blockedUserIds.add(i, Long.parseLong(tempBlockedUsers[i]));
      }
    }
  }

  private SharedPreferences getPreferences() {
    return this.application.getSharedPreferences("BlockUsersManager", Context.MODE_PRIVATE);
  }

  /**
   * Returns the cached list of blocked user IDs or fetches the list from the server if necessary.
   * The server might return a null list but this method returns an empty list instead.
   *
   * @param forceFetch If true, always fetch from the server.
   */
  public void getBlockedUsers(Context context, BlockUsersManager.BlockedUsersCallback callback, boolean forceFetch) {
    // blockedUserIds is already filled by the constructor, so the server is asked only when
    // forceFetch is true.
    if (blockedUserIds == null || forceFetch) {
      BlockUsersManagerFetchCallback blockedUsersCallback = new BlockUsersManagerFetchCallback(this, callback);

      remoteService.getBlockedUsers(context, blockedUsersCallback, application.getDAPIAuthToken(), ThreadMode.BackgroundThreadCallbackToUI);
    } else if (callback != null) {
      callback.onBlockedUsersFinished(blockedUserIds);
    }
  }

  /**
   * Block a list of users.
   */
  public void blockUsers(Context context, List<BlockUsersManager.BlockUserData> blockUsers, BlockUsersManager.BlockedUsersCallback callback) {
    // On success, the server's returned list replaces the whole local block list.
    BlockUsersManagerBlockCallback blockedUsersCallback = new BlockUsersManagerBlockCallback(this, callback);

    remoteService.blockUsers(context, blockUsers, blockedUsersCallback, application.getDAPIAuthToken(), ThreadMode.BackgroundThreadCallbackToUI);
  }

  /**
   * Sets the list of blocked users. This is both in memory and in persistent storage. If
   * the list is null, it is still created internally but with 0 elements.
   */
  final synchronized void setBlockedUsers(List<Long> blockedUserIds) {
    if (blockedUserIds == null) {
      this.blockedUserIds = new ArrayList<Long>(0);
    } else {
      this.blockedUserIds = blockedUserIds;
    }
    saveBlockedUsers();

    // Wipe out the set so it will be rebuilt the next time it is needed
    blockedUserIdSet = null;
  }

  /**
   * Stores the list of blocked users in persistent storage.
   */
  private synchronized void saveBlockedUsers() {
    // Create the comma separated string of blocked users for storage
    int length;
    int size;
    StringBuilder blockedUsersCSV = new StringBuilder("");

    size = this.blockedUserIds.size();
    for (int i=0; i< size; i++){
      blockedUsersCSV.append(this.blockedUserIds.get(i)).append(",");
    }
    length = blockedUsersCSV.length();
    if (length > 0) {
      blockedUsersCSV.replace(length-1,length, "");
    }

    SharedPreferences.Editor prefsEditor = this.getPreferences().edit();
    prefsEditor.putString("blocked_users", blockedUsersCSV.toString());
    prefsEditor.apply();
  }

  /**
   * Returns true if the given user ID is in the list of blocked users.
   */
  public synchronized boolean isUserBlocked(long userId) {
    // Lookups go through a lazily built set; it merges the list with extraBlockedUserIds.
    if (blockedUserIds == null) {
      return false;
    }

    if (blockedUserIdSet == null) {
      rebuildBlockedUserIdSet();
    }

    return blockedUserIdSet.contains(userId);
  }

  private synchronized void rebuildBlockedUserIdSet() {
    blockedUserIdSet = new HashSet<Long>();
    blockedUserIdSet.addAll(blockedUserIds);
    if (extraBlockedUserIds != null)
      blockedUserIdSet.addAll(extraBlockedUserIds);
  }

  /**
   * Gets the set of blocked user IDs.
   */
  public synchronized Set<Long> getBlockedUserIds() {
    if (blockedUserIds == null) {
      return new HashSet<Long>(0);
    }

    if (blockedUserIdSet == null) {
      rebuildBlockedUserIdSet();
    }

    // Returns the internal set, so a caller that changes it also changes what isUserBlocked sees.
    return blockedUserIdSet;

  }

  public void setUpdateBlockedUsers(boolean value) {
    updateBlockedUsers = value;
  }

  public boolean shouldUpdateBlockedUsers() {
    return updateBlockedUsers;
  }

    /**
     * Called with the blocked ID list on success, or with the server's error message on failure.
     */
    public interface BlockedUsersCallback {
      void onBlockedUsersFinished(List<Long> blockedUserIds);
      void onBlockedUsersError(String errorMessage);
    }

    /**
     * One entry in a block request: the target user, the notify flag, the reason and an optional
     * comment.
     */
    public static class BlockUserData {
      public long userId;
      public boolean shouldNotify;
      public BlockUsersManager.BlockReason blockReason;
      public String comment;

      public BlockUserData(long userId, boolean shouldNotify, BlockUsersManager.BlockReason blockReason, String comment) {
        this.userId = userId;
        this.shouldNotify = shouldNotify;
        this.blockReason = blockReason;
        this.comment = comment;
      }
    }

    /**
     * Reasons sent along with a block request.
     */
    public static class BlockReason {
      public boolean reportedForAbuse = false;
      public boolean reportedForSpam = false;
      public boolean hidesContent = false;
      public String reasonText = null;

      public BlockReason(boolean reportedForAbuse, boolean reportedForSpam, boolean hidesContent, String reasonText) {
        this.reportedForAbuse = reportedForAbuse;
        this.reportedForSpam = reportedForSpam;
        this.hidesContent = hidesContent;
        if(reasonText != null) {
          this.reasonText = reasonText;
        }
        else {
          // A null reasonText becomes "From Profile", so reasonText is never null.
          this.reasonText = "From Profile";
        }
      }
    }
}
