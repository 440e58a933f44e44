/*
 * Abstract builder for AcknowledgeMilestoneDataRequest, whose builder() returns an
 * AcknowledgeMilestoneDataRequestBuilder of this type. Each setter returns the builder so calls
 * can be chained, and build produces the request.
 */
package com.meldelix.wfframework.network.xpromo;

public abstract class XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder {
    public abstract XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder setUserId(final Long userId);
    
    public abstract XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder setGameId(final Long gameId);
    
    public abstract XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder setMilestoneId(final Long milestoneId);
    
    public abstract XPromoRequestBodyData.AcknowledgeMilestoneDataRequest build();
}
