package com.meldelix.wfframework.network.xpromo;

/**
 * The setters chain. gameName maps to the "xpromo_game" JSON key.
 */
public abstract class XPromoRequestBodyData$ActivateMilestoneRequest$Builder {
    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder setUserId(final Long p0);
    
    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder setGameId(final Long p0);
    
    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder setMilestoneName(final String p0);
    
    public abstract XPromoRequestBodyData$ActivateMilestoneRequest$Builder setGameName(final String p0);
    
    public abstract XPromoRequestBodyData.ActivateMilestoneRequest build();
}
