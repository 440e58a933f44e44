package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.AdModel;

/**
 * Pure data structure used to communicate common initialization parameters
 * of a {@link BaseAdSlotController} between {@link AdManager} and its subclasses.
 *
 */
public abstract class BaseAdSlotControllerParameters {

    /** @see {@link BaseAdSlotController#mSlotName mSlotName} */
    public String mSlotName;
    /** @see {@link BaseAdSlotController#mSlotType mSlotType} */
    public AdModel.AdSlotType mSlotType;
    /** @see {@link BaseAdSlotController#mRemoteService mRemoteService} */
    public AdRemoteService mRemoteService;
    /** @see {@link BaseAdSlotController#mReportService mReportService} */
    public AdReportService mReportService;
    /** @see {@link BaseAdSlotController#mConfiguration mConfiguration} */
    public AdConfiguration mConfiguration;

}
