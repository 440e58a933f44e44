package com.meldelix.wfframework.network.xpromo;


/**
 * AutoValue's builder for XPromoRequestBodyData.AcknowledgeMilestoneDataRequest: build() fails while a required property is unset.
 */
final class AcknowledgeMilestoneDataRequestBuilder extends XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder {

    /**
     * The ids are boxed so that null can mean "not set yet". A setter given null leaves that
     * property unset again.
     */
    private Long gameId;
    private Long userId;
    private Long milestoneId;

    @Override
    public XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder setGameId(Long gameId) {
        this.gameId = gameId;
        return this;
    }

    @Override
    public XPromoRequestBodyData$AcknowledgeMilestoneDataRequest$Builder setMilestoneId(Long milestoneId) {
        this.milestoneId = milestoneId;
        return this;
    }

    @Override
    public XPromoRequestBodyData.AcknowledgeMilestoneDataRequest build() {
        // Every unset property is collected before failing, so one exception names them all. For
        // example, with only userId set it reads "Missing required properties: gameId
        // milestoneId".
        String missing = "";
        if (this.gameId == null) {
            missing += " gameId";
        }
        if (this.userId == null) {
            missing += " userId";
        }
        if (this.milestoneId == null) {
            missing += " milestoneId";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest(this.gameId, this.userId, this.milestoneId);
    }
}
