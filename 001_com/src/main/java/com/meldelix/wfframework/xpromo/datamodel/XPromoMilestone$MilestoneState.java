package com.meldelix.wfframework.xpromo.datamodel;

/**
 * The milestone's progress state as stored in the model.
 */
public enum XPromoMilestone$MilestoneState {
    ACTIONABLE,
    NON_ACTIONABLE,
    COMPLETED
}
