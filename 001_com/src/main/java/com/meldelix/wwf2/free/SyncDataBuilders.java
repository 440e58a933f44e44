package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.xpromo.data.XPromoRequestBodyData;
import com.meldelix.words2.xpromo.data.XPromoRequestBodyData.SyncDataRequest;

/**
 * Fields, accessors, equals, hashCode and toString of {@link XPromoRequestBodyData.SyncDataRequest}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class SyncDataBuilders extends XPromoRequestBodyData.SyncDataRequest {

  private final List<Long> gwfIds;

  public SyncDataBuilders(
      List<Long> gwfIds) {
    // The list may be empty but not null. It is kept as passed, so later changes by the caller
    // change equals and hashCode too.
    if (gwfIds == null) {
      throw new NullPointerException("Null gwfIds");
    }
    this.gwfIds = gwfIds;
  }

  @Override
  public List<Long> gwfIds() {
    return gwfIds;
  }

  @Override
  public String toString() {
    return "SyncDataRequest{"
        + "gwfIds=" + gwfIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoRequestBodyData.SyncDataRequest) {
      XPromoRequestBodyData.SyncDataRequest that = (XPromoRequestBodyData.SyncDataRequest) o;
      return this.gwfIds.equals(that.gwfIds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // One field: the hash is 1000003 ^ gwfIds.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= gwfIds.hashCode();
    return h$;
  }
}
