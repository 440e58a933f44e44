package com.meldelix.wfframework.block;

/**
 * One entry in a block request: the target user, the notify flag, the reason and an optional
 * comment.
 */
public class BlockUsersManager$BlockUserData {
  public long userId;
  public boolean shouldNotify;
  public BlockUsersManager$BlockReason blockReason;
  public String comment;

  public BlockUsersManager$BlockUserData(long userId, boolean shouldNotify, BlockUsersManager$BlockReason blockReason, String comment) {
    this.userId = userId;
    this.shouldNotify = shouldNotify;
    this.blockReason = blockReason;
    this.comment = comment;
  }
}
