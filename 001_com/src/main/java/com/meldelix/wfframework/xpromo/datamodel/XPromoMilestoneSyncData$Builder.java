/*
 * Abstract builder for milestone sync data; the three milestone lists and the completed list are
 * each set separately before build().
 */
package com.meldelix.wfframework.xpromo.datamodel;

import java.util.List;

public abstract class XPromoMilestoneSyncData$Builder {

    public abstract XPromoMilestoneSyncData$Builder setGamelistMilestones(List<XPromoMilestone> value);

    public abstract XPromoMilestoneSyncData$Builder setNoTurnUXMilestones(List<XPromoMilestone> value);

    public abstract XPromoMilestoneSyncData$Builder setAfterTurnUXMilestones(List<XPromoMilestone> value);

    public abstract XPromoMilestoneSyncData$Builder setCompletedMilestones(List<XPromoCompletedMilestone> value);

    public abstract XPromoMilestoneSyncData build();
}
