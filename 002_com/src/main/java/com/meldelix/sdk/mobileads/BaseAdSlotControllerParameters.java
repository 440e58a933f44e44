package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.LineItem;

import java.util.HashMap;

/**
 * Pure data structure used to communicate common initialization parameters
 * of a {@link BaseAdSlotController} between {@link AdManager} and its subclasses.
 *
 */
public abstract class BaseAdSlotControllerParameters {

    /** @see {@link BaseAdSlotController#mSlotName mSlotName} */
    public String mSlotName;
    /** @see {@link BaseAdSlotController#mSlotType mSlotType} */
    public LineItem.AdSlotType mSlotType;
    /** @see {@link BaseAdSlotController#mRemoteService mRemoteService} */
    public AdRemoteService mRemoteService;
    /** @see {@link BaseAdSlotController#mReportService mReportService} */
    public AdReportService mReportService;
    /** @see {@link BaseAdSlotController#mConfiguration mConfiguration} */
    public AdConfiguration mConfiguration;
    public String mAppId;
    public int mClientId;
    public HashMap<String, AdService> mAdServiceMap;
    public ClientConfigOptions mClientConfigurationOptions;

}
