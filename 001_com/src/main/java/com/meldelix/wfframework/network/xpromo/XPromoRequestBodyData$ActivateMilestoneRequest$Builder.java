/*
 * Abstract builder for ActivateMilestoneRequest, whose builder() returns an
 * ActivateMilestoneRequestBuilder of this type. Setters return the builder for chaining.
 * WFXPromoProvider sets all four values before calling build.
 */
package com.meldelix.wfframework.network.xpromo;

public abstract class XPromoRequestBodyData$ActivateMilestoneRequest$Builder {
    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder setUserId(final Long userId);
    
    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder setGameId(final Long gameId);
    
    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder setMilestoneName(final String milestoneName);
    
    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder setGameName(final String gameName);
    
    public abstract XPromoRequestBodyData.ActivateMilestoneRequest build();
}
