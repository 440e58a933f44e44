package com.meldelix.wfframework.xpromo.datamodel;

import java.util.List;

/**
 * AutoValue's builder for XPromoMilestone: build() fails while a required property is unset.
 */
final class XPromoMilestoneBuilder extends XPromoMilestone$Builder {

    /**
     * gameId and totalFacepileUserCount are boxed so that null means never set; setting 0 counts
     * as set.
     */
    private Long gameId;
    private String gameName;
    private String milestoneName;
    private String iconUrl;
    private String title;
    private String caption;
    private XPromoCellType cellType;
    private String packageName;
    private String deepLinkUrl;
    private XPromoMilestone.MilestoneState milestoneState;
    private Integer totalFacepileUserCount;
    /**
     * The only property build() does not require; if left unset, it stays null in the built
     * object.
     */
    private List<XPromoFacepileData> facepileUsers;

    @Override
    public XPromoMilestone$Builder setGameId(long gameId) {
        this.gameId = gameId;
        return this;
    }

    @Override
    public XPromoMilestone$Builder setGameName(String gameName) {
        this.gameName = gameName;
        return this;
    }

    @Override
    public XPromoMilestone$Builder setMilestoneName(String milestoneName) {
        this.milestoneName = milestoneName;
        return this;
    }

    @Override
    public XPromoMilestone$Builder setCellType(XPromoCellType cellType) {
        this.cellType = cellType;
        return this;
    }

    @Override
    public XPromoMilestone$Builder setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    @Override
    public XPromoMilestone$Builder setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    @Override
    public XPromoMilestone$Builder setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public XPromoMilestone$Builder setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
        return this;
    }

    @Override
    public XPromoMilestone$Builder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    @Override
    public XPromoMilestone$Builder setFacepileUsers(List<XPromoFacepileData> facepileUsers) {
        this.facepileUsers = facepileUsers;
        return this;
    }

    @Override
    public XPromoMilestone$Builder setTotalFacepileUserCount(int totalFacepileUserCount) {
        this.totalFacepileUserCount = totalFacepileUserCount;
        return this;
    }

    @Override
    public XPromoMilestone$Builder setMilestoneState(XPromoMilestone.MilestoneState milestoneState) {
        this.milestoneState = milestoneState;
        return this;
    }

    /**
     * Lists every unset required property in one IllegalStateException, such as "Missing required
     * properties: iconUrl cellType".
     */
    @Override
    public XPromoMilestone build() {
        String missing = "";
        if (this.gameId == null) {
            missing += " gameId";
        }
        if (this.gameName == null) {
            missing += " gameName";
        }
        if (this.milestoneName == null) {
            missing += " milestoneName";
        }
        if (this.iconUrl == null) {
            missing += " iconUrl";
        }
        if (this.title == null) {
            missing += " title";
        }
        if (this.caption == null) {
            missing += " caption";
        }
        if (this.cellType == null) {
            missing += " cellType";
        }
        if (this.packageName == null) {
            missing += " packageName";
        }
        if (this.deepLinkUrl == null) {
            missing += " deepLinkUrl";
        }
        if (this.milestoneState == null) {
            missing += " milestoneState";
        }
        // This value is unboxed when passed to the constructor; this check keeps that step from
        // throwing a NullPointerException.
        if (this.totalFacepileUserCount == null) {
            missing += " totalFacepileUserCount";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // Fields are not reset after building, so each build from one builder passes the same
        // facepileUsers list, and the built objects share it.
        return new AutoValue_XPromoMilestone(this.gameId, this.gameName, this.milestoneName, this.iconUrl, this.title, this.caption, this.cellType, this.packageName, this.deepLinkUrl, this.milestoneState, this.totalFacepileUserCount, this.facepileUsers);
    }
}
