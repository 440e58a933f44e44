package com.meldelix.wwf2.free;

import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogData;

/**
 * Immutable value class for {@link MultiplierEventChallengeRewardDialogData}, written as AutoValue generates it.
 */
public final class AutoValue_MultiplierEventChallengeRewardDialogData extends MultiplierEventChallengeRewardDialogData {


  /**
   * Has no properties, so every instance carries the same value.
   */
  public AutoValue_MultiplierEventChallengeRewardDialogData() {
  }

  @Override
  public String toString() {
    return "MultiplierEventChallengeRewardDialogData{}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any MultiplierEventChallengeRewardDialogData counts as equal, since there are no fields to
    // compare.
    if (o instanceof MultiplierEventChallengeRewardDialogData) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A constant hash keeps hashCode consistent with equals, which treats all instances as equal.
    int h$ = 1;
    return h$;
  }
}
