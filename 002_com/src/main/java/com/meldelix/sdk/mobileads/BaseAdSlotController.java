package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.os.Handler;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdModel;
import com.meldelix.sdk.mobileads.util.IntentHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Provides functionality common to all ad slot controllers.
 *
 */
abstract class BaseAdSlotController {

    private final Activity						mActivityContext;
    private final String 						mSlotName;
    private final AdModel.AdSlotType			mSlotType;
    private final AdRemoteService				mRemoteService;
    private final AdReportService				mReportService;
    private final AdTargetingParameters			mLocalTargeting;
    private final AdConfiguration				mConfiguration;
    private final Handler						mHandler;

    /**
     * Constructor.
     *
     * @param activityContext Activity hosting ads launched by this controller.
     * @param p Parameters needed to initialize this controller.
     */
    public BaseAdSlotController(Activity activityContext, BaseAdSlotControllerParameters p) {
        // All collaborators come from the parameters object except local targeting, which each
        // controller owns and starts empty.
        this.mActivityContext = activityContext;
        this.mSlotName = p.mSlotName;
        this.mSlotType = p.mSlotType;
        this.mRemoteService = p.mRemoteService;
        this.mReportService = p.mReportService;
        this.mLocalTargeting = new AdTargetingParameters();
        this.mConfiguration = p.mConfiguration;
        // Bound to the activity's main looper, so work posted here runs on the UI thread whatever
        // thread posts it.
        this.mHandler = new Handler(activityContext.getMainLooper());
    }

    /**
     * Retrieves the context of the currently active activity.
     *
     * @return Current activity.
     */
    public Activity getActivityContext() {
        return mActivityContext;
    }

    /**
     * Retrieves the ad slot name managed by this controller.
     *
     * @return Slot name.
     */
    public String getAdSlotName() {
        return mSlotName;
    }

    /**
     * Retrieves the ad slot type managed by this controller.
     *
     * @return Slot type.
     */
    public AdModel.AdSlotType getAdSlotType() {
        return mSlotType;
    }

    /**
     * Retrieves the remote service provider to make REST calls for this controller.
     *
     * @return Remote service provider.
     */
    public AdRemoteService getRemoteService() {
        return mRemoteService;
    }

    /**
     * Retrieves the report service provider to make thin client reporting.
     *
     * @return Report service provider.
     */
    public AdReportService getReportService() {
        return mReportService;
    }

    /**
     * Retrieves the configuration for this controller.
     *
     * @return Configuration data object.
     */
    public AdConfiguration getConfiguration() {
        return mConfiguration;
    }

    /**
     * Retrieves a handler that will perform work on the "main thread" of this
     * controller.
     *
     * @return Handler to perform work in main thread.
     */
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Adds a local targeting parameter to the ad.
     *
     * @param key Targeting parameter key.
     * @param value Targeting parameter value.
     */
    public void addTargetingParameter(String key, AdTargetingValue value) {
        mLocalTargeting.add(key, value);
    }

    /**
     * Removes a local targeting parameter value
     *
     * @param key Targeting parameter key.
     */
    public void removeTargetingParameter(String key) {
        mLocalTargeting.remove(key);
    }
    
    /**
     * Removes all local targeting parameters
     */
    public void removeAllTargetingParameters() {
        mLocalTargeting.removeAll();
    }

    /**
     * Returns the local targeting parameters
     *
     * @return Local targeting parameters
     */
    public AdTargetingParameters getLocalTargetingParameters() {
        return mLocalTargeting;
    }

    /**
     * Logic used to launch the open URL trigger. The public base class simply invokes
     * IntentHelper.launchBrowser method. Override this if a different implementation
     * is desired (very useful for unit testing).
     *
     * @param url	URL to open.
     * @return Result of IntentHelper.launchBrowser.
     */
    public boolean openURL(String url) {
        return IntentHelper.launchBrowser(mActivityContext, url);
    }

    /**
     * Logic used to launch the open application trigger. The public base class simply invokes
     * IntentHelper.launchApplication method. Override this if a different implementation
     * is desired (very useful for unit testing).
     *
     * @param applicationURI	Application to launch.
     */
    public void launchApplication(String applicationURI) {
        IntentHelper.launchApplication(mActivityContext, applicationURI);
    }

    /**
     * Validates the result from the Selectad call
     *
     * @param result SelectAdResult object containing the ad object to load
     * @param includeAdContentCheck Boolean value indicating whether or not to verify the ad contents are valid
     * @return AdValidation object containing results of the verification
     */
    protected AdValidation validateAdResult(SelectAdsResult result, boolean includeAdContentCheck) {
        AdValidation ret = new AdValidation();

        // we should have a valid ad object in most cases
        if (result == null) {
            // no ad for various reasons
            ret.failureCause = AdEvent.FailureCause.UnfilledFromServer;
            ret.errorMessage = "selectAds did not return an ad";
        } else if (result.failureCause != null || !includeAdContentCheck) {
            // ill formed response error
            ret.failureCause = result.failureCause;
            ret.errorMessage = result.errorMessage;
        } else {
            // valid selectAds result
            AdModel ad = result.ad;
            // Replaces the fresh validation object, so the model check decides the outcome alone.
            ret = validateAdModel(ad);
        }
        return ret;
    }

    /**
     * Performs validation checks on a creative adapter.
     * 
     * @param creativeAdapter Creative adapter to request validation to.
     * @return Validation instance.
     */
    protected AdValidation validateCreativeAdapter(CreativeAdapter creativeAdapter) {
        AdValidation ret;
        if (creativeAdapter != null) {
            ret = creativeAdapter.validateAd();
        } else {
            ret = new AdValidation();
            ret.failureCause = AdEvent.FailureCause.ContentUnsupported;
            ret.errorMessage = "unsupported creative type";
        }
        return ret;
    }

    /**
     * Performs validation checks only on the AdModel.
     * 
     * @param ad Ad to validate.
     * @return Validation instance.
     */
    protected AdValidation validateAdModel(AdModel ad) {
        
        AdValidation ret = new AdValidation();
        
        // A zero line item id counts as no ad, the same as a null ad or one with no content.
        if (ad == null || ad.getLineItemId() == 0 || !ad.hasAdContent()) {
            ret.failureCause = AdEvent.FailureCause.UnfilledFromServer;
            ret.errorMessage = "selectAds did not return an ad";
        } else if (ad.getAdSlotType() != mSlotType) {
            ret.failureCause = AdEvent.FailureCause.InvalidAd;
            ret.errorMessage = "wrong ad slot type";
        } else if (ad.hasClientTargeting()) {
            // check the client side targeting values match
            Map<String, Object> localTargetingMap = new HashMap<String, Object>();
            mLocalTargeting.addToMap(localTargetingMap);

            // A failed match marks the ad invalid; with no client targeting the ad passes without
            // this check.
            if (!ad.getClientTargeting().evaluate(localTargetingMap)) {
                ret.failureCause = AdEvent.FailureCause.InvalidAd;
                ret.errorMessage = "did not match client targeting";
            }
        }
        return ret;
    }

    /**
     * Retrieves the impression Id from the given results object, or generates one on the fly.
     *
     * @param result Selectads loading result.
     * @param overrideImpressionId Fallback impression id used when the result provides none.
     * @return Impression id, never null.
     */
    protected String getImpressionId(SelectAdsResult result, String overrideImpressionId) {
        // Fallback order: the ad's impression id, then the request id, then the caller's override,
        // and last a random UUID, so the result is never null.
        String impressionId = null;
        if (result != null) {
            if (result.ad != null) {
                impressionId = result.ad.getImpressionId();
            }
            if (impressionId == null) {
                impressionId = result.requestId;
            }
        }
        if (impressionId == null) {
            impressionId = overrideImpressionId;
        }
        if (impressionId == null) {
            impressionId = UUID.randomUUID().toString();
        }
        return impressionId;
    }

    /**
     * Retrieves a bitfield of unfulfilled reasons for the given serve result.
     * 
     * @param result selectAds loading result instance.
     * @param validation validation structure if a late validation produced an error.
     * @param clientDownloadFailure client failure to cause an error.
     * @return Unfulfilled cause bitmask.
     */
    protected String getUnfulfilledCause(SelectAdsResult result, AdValidation validation, AdEvent.FailureCause clientDownloadFailure) {
        // go through a couple sources of errors, including server (given), validation, and client.
        String ret = null;

        String serverUnfulfilledCause = null;
        if (result != null) {
            serverUnfulfilledCause = result.serverUnfulfilledBitmask;
        }
        // give validation priority over everything else
        if (validation != null && !validation.isValid()) {
            // A failed validation wins over everything else; its cause is merged with the server
            // bitmask by getUnfulfilledBitmask.
            ret = validation.failureCause.getUnfulfilledBitmask(serverUnfulfilledCause);
        }
        // then client loading failure
        if (ret == null && clientDownloadFailure != null) {
            // A client download failure is used only when validation produced no bitmask.
            ret = clientDownloadFailure.getUnfulfilledBitmask(serverUnfulfilledCause);
        }
        // just use server's.
        if (ret == null) {
            ret = serverUnfulfilledCause;
        }
        // no cause at all, send an all-zero bitmask.
        if (ret == null) {
            // Forty zero characters, used when neither the server nor the client gives a cause.
            ret = "0000000000000000000000000000000000000000";
        }
        return ret;
    }

    /**
     * Retrieves the AdModel from the request object.
     * @param result selectAds loading result, may be null.
     * @return Ad model, or null if there is none.
     */
    protected AdModel getAd(SelectAdsResult result) {
        return (result != null) ? result.ad : null;
    }
}
