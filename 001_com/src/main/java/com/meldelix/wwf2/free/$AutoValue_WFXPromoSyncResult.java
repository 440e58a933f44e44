package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link WFXPromoSyncResult}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_WFXPromoSyncResult extends WFXPromoSyncResult {

  private final List<XPromoCellDetailSyncResult> cellDetails;
  private final List<XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults;

  /**
   * Both lists are required: an empty list is accepted and null throws. They are stored as passed,
   * so later changes made through the caller's reference change equals and hashCode.
   */
  public $AutoValue_WFXPromoSyncResult(
      List<XPromoCellDetailSyncResult> cellDetails,
      List<XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults) {
    if (cellDetails == null) {
      throw new NullPointerException("Null cellDetails");
    }
    this.cellDetails = cellDetails;
    if (completedMilestoneSyncResults == null) {
      throw new NullPointerException("Null completedMilestoneSyncResults");
    }
    this.completedMilestoneSyncResults = completedMilestoneSyncResults;
  }

  @Override
  public List<XPromoCellDetailSyncResult> cellDetails() {
    return cellDetails;
  }

  @Override
  public List<XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults() {
    return completedMilestoneSyncResults;
  }

  @Override
  public String toString() {
    return "WFXPromoSyncResult{"
        + "cellDetails=" + cellDetails + ", "
        + "completedMilestoneSyncResults=" + completedMilestoneSyncResults
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WFXPromoSyncResult) {
      WFXPromoSyncResult that = (WFXPromoSyncResult) o;
      // List equality is element by element in order, so the same results in a different order are
      // unequal.
      return this.cellDetails.equals(that.cellDetails())
          && this.completedMilestoneSyncResults.equals(that.completedMilestoneSyncResults());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= cellDetails.hashCode();
    h$ *= 1000003;
    h$ ^= completedMilestoneSyncResults.hashCode();
    return h$;
  }
}
