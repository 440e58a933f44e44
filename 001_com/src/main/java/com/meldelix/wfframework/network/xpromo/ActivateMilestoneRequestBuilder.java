package com.meldelix.wfframework.network.xpromo;


/**
 * AutoValue's builder for XPromoRequestBodyData.ActivateMilestoneRequest: build() fails while a required property is unset.
 */
final class ActivateMilestoneRequestBuilder extends XPromoRequestBodyData$ActivateMilestoneRequest$Builder {

    /**
     * The fields are boxed or references, so null means unset. Passing null to a setter clears a
     * value that was set earlier.
     */
    private Long gameId;
    private Long userId;
    private String milestoneName;
    private String gameName;

    @Override
    public XPromoRequestBodyData$ActivateMilestoneRequest$Builder setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public XPromoRequestBodyData$ActivateMilestoneRequest$Builder setGameId(Long gameId) {
        this.gameId = gameId;
        return this;
    }

    @Override
    public XPromoRequestBodyData$ActivateMilestoneRequest$Builder setMilestoneName(String milestoneName) {
        this.milestoneName = milestoneName;
        return this;
    }

    @Override
    public XPromoRequestBodyData$ActivateMilestoneRequest$Builder setGameName(String gameName) {
        this.gameName = gameName;
        return this;
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest build() {
        // Missing names are listed in the order gameId, userId, milestoneName, gameName, whatever
        // order the setters were called in. For example, with only the ids set it reads "Missing
        // required properties: milestoneName gameName".
        String missing = "";
        if (this.gameId == null) {
            missing += " gameId";
        }
        if (this.userId == null) {
            missing += " userId";
        }
        if (this.milestoneName == null) {
            missing += " milestoneName";
        }
        if (this.gameName == null) {
            missing += " gameName";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // The argument order here follows the constructor, not the setter order, so keep them
        // matched when adding a property.
        return new AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest(this.gameId, this.userId, this.milestoneName, this.gameName);
    }
}
