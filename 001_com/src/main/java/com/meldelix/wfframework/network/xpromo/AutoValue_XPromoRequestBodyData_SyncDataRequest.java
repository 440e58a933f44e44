package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.AbstractSyncDataRequest;

import java.util.List;

final class AutoValue_XPromoRequestBodyData_SyncDataRequest extends AbstractSyncDataRequest {

  AutoValue_XPromoRequestBodyData_SyncDataRequest(
      final List<Long> gwfIds) {
    // The id list is handed to the superclass as given, so whatever list the caller passed is what
    // gets serialized.
    super(gwfIds);
  }
}
