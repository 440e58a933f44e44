package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.AbstractAcknowledgeMilestonesRequest;

import java.util.List;

/**
 * Wraps the list of milestone acknowledgements sent in one request.
 */
final class AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest extends AbstractAcknowledgeMilestonesRequest {

  AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest(
      List<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> dataRequests) {
    // The list is passed through unchanged, so a null or empty list is kept as given.
    super(dataRequests);
  }

}
