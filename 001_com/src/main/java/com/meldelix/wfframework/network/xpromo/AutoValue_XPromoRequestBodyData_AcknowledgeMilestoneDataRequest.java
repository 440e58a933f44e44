package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.AbstractAcknowledgeMilestoneDataRequest;

/**
 * Public so that request bodies can be built outside this package.
 */
public final class AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest extends AbstractAcknowledgeMilestoneDataRequest {

  public AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest(
      Long gameId,
      Long userId,
      Long milestoneId) {
    // All three ids are boxed Longs, so null is allowed here and is passed on as is.
    super(gameId, userId, milestoneId);
  }

}
