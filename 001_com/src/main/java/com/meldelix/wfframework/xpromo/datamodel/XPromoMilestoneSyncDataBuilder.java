package com.meldelix.wfframework.xpromo.datamodel;

import java.util.List;

/**
 * AutoValue's builder for XPromoMilestoneSyncData: build() fails while a required property is unset.
 */
final class XPromoMilestoneSyncDataBuilder extends XPromoMilestoneSyncData$Builder {

    private List<XPromoMilestone> gamelistMilestones;
    private List<XPromoMilestone> noTurnUXMilestones;
    private List<XPromoMilestone> afterTurnUXMilestones;
    private List<XPromoCompletedMilestone> completedMilestones;

    @Override
    public XPromoMilestoneSyncData$Builder setGamelistMilestones(List<XPromoMilestone> gamelistMilestones) {
        this.gamelistMilestones = gamelistMilestones;
        return this;
    }

    @Override
    public XPromoMilestoneSyncData$Builder setNoTurnUXMilestones(List<XPromoMilestone> noTurnUXMilestones) {
        this.noTurnUXMilestones = noTurnUXMilestones;
        return this;
    }

    @Override
    public XPromoMilestoneSyncData$Builder setAfterTurnUXMilestones(List<XPromoMilestone> afterTurnUXMilestones) {
        this.afterTurnUXMilestones = afterTurnUXMilestones;
        return this;
    }

    @Override
    public XPromoMilestoneSyncData$Builder setCompletedMilestones(List<XPromoCompletedMilestone> completedMilestones) {
        this.completedMilestones = completedMilestones;
        return this;
    }

    /**
     * No property is required, so the check below never throws. A builder with nothing set yields
     * an object with four null lists.
     */
    @Override
    public XPromoMilestoneSyncData build() {
        String missing = "";
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // The lists go in as they were set, so the built object shares them with the caller.
        return new AutoValue_XPromoMilestoneSyncData(this.gamelistMilestones, this.noTurnUXMilestones, this.afterTurnUXMilestones, this.completedMilestones);
    }
}
