package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.util.AdLog;

public class GAMAdNetworkDisableSwitch {
    // Message
    public static final String DISABLED_SUCCESSFULLY_ERROR_MESSAGE = "Initialization failed: Network Initialization disabled by ZADE";

    /**
     * Method that checks if Network is a candidate for disabling.
     *
     * @param GAMAdapterClassName A String that stores the name of class for which an initialization check needs to be made(to see if
     *     its disabled or not).
     *
     * @return Boolean
     */
    public static boolean isBlockedByZade(String GAMAdapterClassName) {
        // Matches the exact class name stored in the GAM disable list, which holds simple adapter
        // names such as "AppLovinMediationAdapter", not fully qualified ones.
        if (GAMMediator.isMediationAdapterDisabled(GAMAdapterClassName)){
            AdLog.i(GAMAdapterClassName, DISABLED_SUCCESSFULLY_ERROR_MESSAGE);
            return true;
        }
        return false;
    }
}
