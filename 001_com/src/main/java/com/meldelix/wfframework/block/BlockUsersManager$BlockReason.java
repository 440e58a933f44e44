package com.meldelix.wfframework.block;

/**
 * Reasons sent along with a block request.
 */
public class BlockUsersManager$BlockReason {
  public boolean reportedForAbuse = false;
  public boolean reportedForSpam = false;
  public boolean hidesContent = false;
  public String reasonText = null;

  public BlockUsersManager$BlockReason(boolean reportedForAbuse, boolean reportedForSpam, boolean hidesContent, String reasonText) {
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
