package com.meldelix.sdk.mobileads;

/**
 * Parameters object for the BannerController.
 */
public class BannerControllerParameters extends BaseAdSlotControllerParameters {

    /**
     * Container the banner controller shows its ads in.
     */
    public AdContainer mAdContainer;

}
