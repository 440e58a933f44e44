package com.meldelix.sdk.mobileads.mediator;

import android.content.Context;

import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.config.MediatorContext;

/**
 * A mediation network's SDK, set up by the ads SDK.
 */
public interface Mediator {

    /**
     * Takes everything the network needs from the ads SDK in one call: context, delegate,
     * reporting and mediator settings.
     */
    void initialize(Context context, AdsDelegate adsDelegate, AdReportService reportService, MediatorContext mediatorContext);

    void preInitializeNetworkSdks();

    void initializeSdkIfNecessary();
}
