/*
 * Sends popup flow analytics counts through ZTrackManager, tagging each with a label for the
 * user's lapsed status. The three track methods differ only in the phase string (queued, started
 * or completed). Each one reads the status when it is called, so a status change between calls
 * shows up in later events.
 */
package com.meldelix.wwf3.popups.domain;

import com.meldelix.wwf3.analytics.WFZTrackConstants;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.user.domain.LapsedUserManager;

import javax.inject.Inject;

public class PopupTaxonomyHelper implements WFZTrackConstants {

  public final ZTrackManager ztrackManager;
  public final LapsedUserManager lapsedUserManager;

  @Inject
  public PopupTaxonomyHelper(ZTrackManager ztrackManager, LapsedUserManager lapsedUserManager) {
    this.ztrackManager = ztrackManager;
    this.lapsedUserManager = lapsedUserManager;
  }

  /**
   * Maps 3, 2 and 1 to the same field names that PopupPriorities chooses between, but unlike that
   * class any other status gives "unknown" rather than the new-user label.
   */
  public final String getUserStatusTaxonomy() {
    String userType;
    int status = lapsedUserManager.getUserStatus();
    switch (status) {
      case 3:
        userType = "current_user_priority";
        break;

      case 2:
        userType = "returned_user_priority";
        break;

      case 1:
        userType = "new_user_priority";
        break;

      default:
        userType = "unknown";
        break;
    }

    return userType;
  }

  // ********************************************************************************************
  // ********************************* ZTRACK Events ********************************************
  // ********************************************************************************************
  public void trackPopupQueued(String priorityDescription) {
    // Fields in order: fixed category and subtype, the phase, the status label, the caller's
    // priority description, and two trailing fields left null.
    ztrackManager.ztCount("flows",
        "popup_config",
        "ftue_queued",
        getUserStatusTaxonomy(),
        priorityDescription,
        null,
        null);
  }

  public void trackPopupStart(String priorityDescription) {
    ztrackManager.ztCount("flows",
        "popup_config",
        "ftue_started",
        getUserStatusTaxonomy(),
        priorityDescription,
        null,
        null);
  }

  public void trackPopupComplete(String priorityDescription) {
    ztrackManager.ztCount("flows",
        "popup_config",
        "ftue_completed",
        getUserStatusTaxonomy(),
        priorityDescription,
        null,
        null);
  }
}
