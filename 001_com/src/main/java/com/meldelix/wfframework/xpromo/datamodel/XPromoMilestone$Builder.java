/*
 * Abstract builder for XPromoMilestone; each setter returns the builder for chaining, and
 * XPromoMilestone.builder() supplies the concrete XPromoMilestoneBuilder.
 */
package com.meldelix.wfframework.xpromo.datamodel;

import java.util.List;

public abstract class XPromoMilestone$Builder {

    public abstract XPromoMilestone$Builder setGameId(long value);

    public abstract XPromoMilestone$Builder setGameName(String value);

    public abstract XPromoMilestone$Builder setMilestoneName(String value);

    /**
     * Takes the already-resolved enum; raw server strings go through XPromoCellType.fromServerKey
     * first.
     */
    public abstract XPromoMilestone$Builder setCellType(XPromoCellType value);

    public abstract XPromoMilestone$Builder setIconUrl(String value);

    public abstract XPromoMilestone$Builder setCaption(String value);

    public abstract XPromoMilestone$Builder setTitle(String value);

    public abstract XPromoMilestone$Builder setDeepLinkUrl(String value);

    public abstract XPromoMilestone$Builder setPackageName(String value);

    public abstract XPromoMilestone$Builder setFacepileUsers(List<XPromoFacepileData> value);

    /**
     * Set on its own and never computed from the facepile list, so the count and the list length
     * are separate values.
     */
    public abstract XPromoMilestone$Builder setTotalFacepileUserCount(int value);

    /**
     * Takes one of the three MilestoneState constants declared in XPromoMilestone.
     */
    public abstract XPromoMilestone$Builder setMilestoneState(XPromoMilestone.MilestoneState value);

    public abstract XPromoMilestone build();
}
