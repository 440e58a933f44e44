/*
 * Reads typed values out of an options map keyed by the CreativeAdapterFactory string constants,
 * and names the factory class for each mediator. Each getter looks up its key and returns the
 * value only when it has the expected type, so a missing key, a null value and a value of another
 * type all give null; the map itself must not be null. instantiate builds nothing and returns null
 * for any input. getCreativeAdapterFactoryClassName maps HELIUM, ADMOB and GAM to fully qualified
 * class names and returns null for anything else.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.mediator.MediatorType;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Map;

public class CreativeAdapterFactory {
    private static final String LOG_TAG = CreativeAdapterFactory.class.getSimpleName();
    /**
     * Fully qualified names returned by getCreativeAdapterFactoryClassName, one per mediator case.
     */
    public static final String HeliumCreativeAdapterFactoryClass = "com.meldelix.sdk.mobileads.heliumintegration.HeliumCreativeAdapterFactory";
    public static final String AdMobCreativeAdapterFactoryClass = "com.meldelix.sdk.mobileads.admobintegration.AdMobCreativeAdapterFactory";
    public static final String GAMCreativeAdapterFactoryClass = "com.meldelix.sdk.mobileads.gamintegration.GAMCreativeAdapterFactory";


    public static LineItem getLineItem(Map<String, Object> parameters) {
        final Object ad = parameters.get(CreativeAdapterFactoryAd);

        // instanceof is false for null, so a missing key and a value of the wrong type both end in
        // null.
        if (ad instanceof LineItem) {
            return (LineItem) ad;
        } else {
            return null;
        }
    }

    public static CreativeAdapterDelegate getCreativeAdapterDelegate(Map<String, Object> parameters) {
        final Object creativeAdapterDelegate = parameters.get(CreativeAdapterFactoryDelegate);

        if (creativeAdapterDelegate instanceof CreativeAdapterDelegate) {
            return (CreativeAdapterDelegate) creativeAdapterDelegate;
        } else {
            return null;
        }
    }

    public static AdConfiguration getAdConfiguration(Map<String, Object> parameters) {
        final Object configuration = parameters.get(CreativeAdapterFactoryAdConfiguration);
        if (configuration instanceof AdConfiguration) {
            return (AdConfiguration)configuration;
        } else {
            return null;
        }
    }

    public static AdReportService getAdReportService(Map<String, Object> parameters) {
        final Object reportService = parameters.get(CreativeAdapterFactoryReportService);
        if (reportService instanceof AdReportService) {
            return (AdReportService)reportService;
        } else {
            return null;
        }
    }


    /**
     * Creates no creative adapter in this factory.
     *
     * @param creativeAdapterType Creative adapter type that needs to be created
     * @param options             Key value pair of parameters for creating the creative adapter
     * @return Always null.
     */
    public static CreativeAdapter instantiate(CreativeAdapterType creativeAdapterType,
                                              Map<String, Object> options
    ) {
        return null;
    }

    /**
     * Keys for the options map; only the ad, delegate, configuration and report service keys are
     * read in this class.
     */
    public static final String CreativeAdapterFactoryAd = "CreativeAdapterFactoryAd";
    public static final String CreativeAdapterFactoryAppID = "CreativeAdapterFactoryAppID";
    public static final String CreativeAdapterFactoryDelegate = "CreativeAdapterFactoryDelegate";
    public static final String CreativeAdapterFactoryAdServiceMap = "CreativeAdapterFactoryAdServiceMap";
    public static final String CreativeAdapterFactoryAdConfiguration = "CreativeAdapterFactoryAdConfiguration";
    public static final String CreativeAdapterFactoryReportService = "CreativeAdapterFactoryReportService";
    public static final String CreativeAdapterFactoryMaxAdWidth = "CreativeAdapterFactoryMaxAdWidth";
    public static final String CreativeAdapterFactoryMaxAdHeight = "CreativeAdapterFactoryMaxAdHeight";
    public static final String CreativeAdapterFactoryFacebookDelegate = "CreativeAdapterFactoryFacebookDelegate";
    public static final String CreativeAdapterFactoryAdImpressionDetails = "CreativeAdapterFactoryAdImpressionDetails";
    public static final String CreativeAdapterFactoryClientConfigOptions = "CreativeAdapterFactoryClientConfigOptions";

    /**
     * Gets the creative adapter factory class name for the given type.
     *
     * @param mediator Mediator type that needs to be used.
     * @return Returns the factory class name for the given mediator type, or null if there is none.
     */
    public static final String getCreativeAdapterFactoryClassName(MediatorType mediator) {

        // Checked first because a switch on a null enum throws NullPointerException; here the
        // error is logged and null is returned instead.
        if (mediator == null) {
            AdLog.e(LOG_TAG, "Mediator type is null.");
            return null;
        }

        switch (mediator) {
            case HELIUM: return HeliumCreativeAdapterFactoryClass;
            case ADMOB: return AdMobCreativeAdapterFactoryClass;
            case GAM : return GAMCreativeAdapterFactoryClass;
        }

        // Reached for any mediator type without a case above.
        return null;

    }
}
