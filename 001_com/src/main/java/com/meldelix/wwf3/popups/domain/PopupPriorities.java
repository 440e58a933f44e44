/*
 * Reads the popup order and the on/off switch for the current user from the "wwf2_popup_config"
 * optimization once, in the constructor, and exposes them through two getters.
 */
package com.meldelix.wwf3.popups.domain;

import com.meldelix.wwf3.eos.domain.EOSManager;
import com.meldelix.wwf3.eos.domain.Optimization;
import com.meldelix.wwf3.user.domain.LapsedUserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopupPriorities {
  public List<String> dialogPriorities;
  public boolean enablePopups = true;

  public int userStatus;

  public PopupPriorities() {
    if (dialogPriorities == null) {
      dialogPriorities = new ArrayList<>();
    }

    // With no optimization the list stays empty and enablePopups keeps its default of true.
    Optimization opt = EOSManager.getInstance().getOptimization("wwf2_popup_config");
    if (opt == null) {
      dialogPriorities.clear();
    } else {
      userStatus = LapsedUserManager.sharedInstance().getUserStatus();
      String priorityField;
      // Status 3 selects the current-user field and 2 the returned-user field; any other value
      // falls back to the new-user field.
      switch (userStatus) {
        case 3:
          priorityField = "current_user_priority";
          break;
        case 2:
          priorityField = "returned_user_priority";
          break;
        default:
          priorityField = "new_user_priority";
          break;
      }

      String priorities = opt.getVariable(priorityField);

      if (priorities != null) {
        // The regex also takes up spaces around commas, so "a , b,c" gives [a, b, c]; the result
        // is a fixed-size list, so callers cannot add to or remove from it. When the variable is
        // missing, the empty list remains.
        dialogPriorities = Arrays.asList(priorities.split("\\s*,\\s*"));
      }

      // Priority to enable or disable block. Default to "true".
      enablePopups = opt.getVariable("PopUpManagerEnabled", true);
      String.valueOf(dialogPriorities.size());
    }
  }

  public List<String> getDialogPriorities() {
    return dialogPriorities;
  }

  public boolean getEnablePopups() {
    return enablePopups;
  }
}
