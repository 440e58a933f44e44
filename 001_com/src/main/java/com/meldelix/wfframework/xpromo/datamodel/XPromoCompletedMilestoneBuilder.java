package com.meldelix.wfframework.xpromo.datamodel;


/**
 * AutoValue's builder for XPromoCompletedMilestone: build() fails while a required property is unset.
 */
final class XPromoCompletedMilestoneBuilder extends XPromoCompletedMilestone$Builder {

    /**
     * Fields are boxed so that null can mean unset; after setMilestoneId(0) the id counts as set.
     */
    private Long milestoneId;
    private Long gameId;
    private Integer rewardValue;
    private XPromoRewardType rewardType;
    private String title;
    private String caption;
    private String rewardTitle;
    private String rewardCaption;

    @Override
    public XPromoCompletedMilestone$Builder setGameId(long gameId) {
        this.gameId = gameId;
        return this;
    }

    @Override
    public XPromoCompletedMilestone$Builder setMilestoneId(long milestoneId) {
        this.milestoneId = milestoneId;
        return this;
    }

    @Override
    public XPromoCompletedMilestone$Builder setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public XPromoCompletedMilestone$Builder setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    @Override
    public XPromoCompletedMilestone$Builder setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
        return this;
    }

    @Override
    public XPromoCompletedMilestone$Builder setRewardCaption(String rewardCaption) {
        this.rewardCaption = rewardCaption;
        return this;
    }

    @Override
    public XPromoCompletedMilestone$Builder setRewardValue(Integer rewardValue) {
        this.rewardValue = rewardValue;
        return this;
    }

    @Override
    public XPromoCompletedMilestone$Builder setRewardType(XPromoRewardType rewardType) {
        this.rewardType = rewardType;
        return this;
    }

    /**
     * Collects every unset property before failing, so one exception lists them all, e.g. "Missing
     * required properties: gameId title".
     */
    @Override
    public XPromoCompletedMilestone build() {
        String missing = "";
        if (this.milestoneId == null) {
            missing += " milestoneId";
        }
        if (this.gameId == null) {
            missing += " gameId";
        }
        // Calling setRewardValue(null) leaves the value unset, and build() then fails.
        if (this.rewardValue == null) {
            missing += " rewardValue";
        }
        if (this.rewardType == null) {
            missing += " rewardType";
        }
        if (this.title == null) {
            missing += " title";
        }
        if (this.caption == null) {
            missing += " caption";
        }
        if (this.rewardTitle == null) {
            missing += " rewardTitle";
        }
        if (this.rewardCaption == null) {
            missing += " rewardCaption";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // Reaching this line means no field is null, so the constructor's null checks cannot
        // throw.
        return new AutoValue_XPromoCompletedMilestone(this.milestoneId, this.gameId, this.rewardValue, this.rewardType, this.title, this.caption, this.rewardTitle, this.rewardCaption);
    }
}
