package com.meldelix.wwf2.free;

import java.util.List;
import com.meldelix.words2.claimable.data.ExtendedClaimResult;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;

/**
 * Immutable value class for {@link ExtendedClaimResult}, written as AutoValue generates it.
 */
public final class AutoValueExtendedClaimResult extends ExtendedClaimResult {

  /**
   * Both properties are required. claimResults is kept by reference, not copied, so a later change
   * to that list changes equals and hashCode.
   */
  private final List<ClaimableClaimResult> claimResults;
  private final UserLevelUpdate userLevelUpdate;

  public AutoValueExtendedClaimResult(
      List<ClaimableClaimResult> claimResults,
      UserLevelUpdate userLevelUpdate) {
    if (claimResults == null) {
      throw new NullPointerException("Null claimResults");
    }
    this.claimResults = claimResults;
    if (userLevelUpdate == null) {
      throw new NullPointerException("Null userLevelUpdate");
    }
    this.userLevelUpdate = userLevelUpdate;
  }

  @Override
  public List<ClaimableClaimResult> claimResults() {
    return claimResults;
  }

  @Override
  public UserLevelUpdate userLevelUpdate() {
    return userLevelUpdate;
  }

  @Override
  public String toString() {
    return "ExtendedClaimResult{"
        + "claimResults=" + claimResults + ", "
        + "userLevelUpdate=" + userLevelUpdate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExtendedClaimResult) {
      ExtendedClaimResult that = (ExtendedClaimResult) o;
      // List equality is element-wise and order-sensitive, so the same results in a different
      // order are not equal.
      return this.claimResults.equals(that.claimResults())
          && this.userLevelUpdate.equals(that.userLevelUpdate());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= claimResults.hashCode();
    h$ *= 1000003;
    h$ ^= userLevelUpdate.hashCode();
    return h$;
  }
}
