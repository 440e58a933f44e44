package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.xpromo.data.XPromoRequestBodyData;
import com.meldelix.words2.xpromo.data.XPromoRequestBodyData.AcknowledgeMilestonesRequest;
import com.meldelix.words2.xpromo.data.XPromoRequestBodyData.AcknowledgeMilestoneDataRequest;

/**
 * Fields, accessors, equals, hashCode and toString of {@link XPromoRequestBodyData.AcknowledgeMilestonesRequest}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class AcknowledgeMilestonesBuilders extends XPromoRequestBodyData.AcknowledgeMilestonesRequest {

  private final List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests;

  /**
   * The list is kept as passed, not copied. Later changes to it show up in dataRequests(),
   * toString, equals and hashCode.
   */
  public AcknowledgeMilestonesBuilders(
      List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests) {
    if (dataRequests == null) {
      throw new NullPointerException("Null dataRequests");
    }
    this.dataRequests = dataRequests;
  }

  @Override
  public List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests() {
    return dataRequests;
  }

  @Override
  public String toString() {
    return "AcknowledgeMilestonesRequest{"
        + "dataRequests=" + dataRequests
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoRequestBodyData.AcknowledgeMilestonesRequest) {
      XPromoRequestBodyData.AcknowledgeMilestonesRequest that = (XPromoRequestBodyData.AcknowledgeMilestonesRequest) o;
      // List equality is element by element and order matters, so the same requests in a different
      // order are not equal.
      return this.dataRequests.equals(that.dataRequests());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= dataRequests.hashCode();
    return h$;
  }
}
