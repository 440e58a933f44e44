package com.meldelix.wfframework.block;

import java.util.List;

/**
 * Called with the blocked ID list on success, or with the server's error message on failure.
 */
public interface BlockUsersManager$BlockedUsersCallback {
  void onBlockedUsersFinished(List<Long> blockedUserIds);
  void onBlockedUsersError(String errorMessage);
}
