package com.meldelix.sdk.mobileads.customcontent;

import com.meldelix.sdk.mobileads.BaseAdSlotControllerParameters;

/**
 * Parameters of a custom content slot: the common ones and the app's delegate.
 */
public class CustomContentControllerParameters extends BaseAdSlotControllerParameters {

    /**
     * A plain public field with no default, so it stays null until assigned.
     */
    public CustomContentDelegate delegate;
}
