package com.meldelix.sdk.mobileads.mediator;

import android.content.Context;

import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.config.MediatorContext;

/**
 * Stores the objects handed to initialize in public fields for subclasses. They stay null until
 * initialize runs.
 */
public abstract class BaseMediator implements Mediator {
    public AdsDelegate adsDelegate;
    public Context context;
    public AdReportService reportService;
    public MediatorContext mediatorContext;

    @Override
    public void initialize(Context context, AdsDelegate adsDelegate, AdReportService reportService, MediatorContext mediatorContext) {
        this.adsDelegate = adsDelegate;
        this.context = context;
        this.reportService = reportService;
        this.mediatorContext = mediatorContext;
    }

    /**
     * Subclasses override these hooks only when their network needs early or lazy setup.
     */
    @Override
    public void preInitializeNetworkSdks() {
        // Default no-op to be overriden by derived classes when needed
    }

    @Override
    public void initializeSdkIfNecessary() {
        // Default no-op to be overriden by derived classes when needed
    }
}
