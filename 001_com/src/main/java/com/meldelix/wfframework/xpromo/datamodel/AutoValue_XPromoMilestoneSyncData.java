package com.meldelix.wfframework.xpromo.datamodel;

import com.meldelix.wwf2.free.BaseXPromoMilestoneSyncData;

import java.util.List;

/**
 * Concrete value class that only forwards all four milestone lists to the base class; any of them
 * may be null.
 */
public final class AutoValue_XPromoMilestoneSyncData extends BaseXPromoMilestoneSyncData {

  public AutoValue_XPromoMilestoneSyncData(List<XPromoMilestone> gamelistMilestones, List<XPromoMilestone> noTurnUXMilestones, List<XPromoMilestone> afterTurnUXMilestones, List<XPromoCompletedMilestone> completedMilestones) {
    super(gamelistMilestones, noTurnUXMilestones, afterTurnUXMilestones, completedMilestones);
  }
}
