/*
 * Abstract builder for a completed milestone; each setter returns the builder for chaining, and
 * XPromoCompletedMilestone.builder() supplies the concrete XPromoCompletedMilestoneBuilder.
 */
package com.meldelix.wfframework.xpromo.datamodel;

public abstract class XPromoCompletedMilestone$Builder {

    public abstract XPromoCompletedMilestone$Builder setGameId(long value);

    public abstract XPromoCompletedMilestone$Builder setMilestoneId(long value);

    public abstract XPromoCompletedMilestone$Builder setTitle(String value);

    public abstract XPromoCompletedMilestone$Builder setCaption(String value);

    public abstract XPromoCompletedMilestone$Builder setRewardTitle(String value);

    public abstract XPromoCompletedMilestone$Builder setRewardCaption(String value);

    /**
     * Takes a boxed Integer, while both ids take primitive longs.
     */
    public abstract XPromoCompletedMilestone$Builder setRewardValue(Integer value);

    /**
     * The reward type comes from XPromoRewardType, usually resolved with fromServerKey.
     */
    public abstract XPromoCompletedMilestone$Builder setRewardType(XPromoRewardType value);

    public abstract XPromoCompletedMilestone build();

}
