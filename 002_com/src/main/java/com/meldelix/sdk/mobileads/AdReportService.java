/*
 * Lists the analytics events the ad SDK reports across an ad's life: initialization and session
 * start, config loads, ad loads and displays, impressions, quartiles, clicks, dismissals, activity
 * timings, select-ads calls and incentivized credit results. Most calls take an AdModel or slot
 * type with ttl or elapsed timings, and report accepts any event name with JSON attributes.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdModel;

import java.util.List;

import org.json.JSONObject;

interface AdReportService extends AdService {
    void		reportInitialized();
    void		reportMobileSessionStart();
    
    /**
     * Config loading is reported as a started, failed and loaded trio; the failed form adds the
     * SelectAdsResult, elapsed time and a FailureCause with message.
     */
    void		reportLoadConfig(String atToken, String causedBy);
    void		reportFailedLoadConfig(String atToken, SelectAdsResult response, long elapsed, AdEvent.FailureCause cause, String message);
    void		reportLoadedConfig(AdModel adModel, long elapsed);

    /**
     * Ad loading follows the same started, failed and loaded pattern, with the failed form also
     * flagging validity and expiry state along with ttl.
     */
    void		reportLoadAd(String adType, AdModel.AdSlotType slotType, String adToken, boolean retry);
    void		reportFailedLoadAd(String adType, SelectAdsResult response, AdModel.AdSlotType slotType, boolean valid, boolean expired, boolean expiring, long ttl, long elapsed, AdEvent.FailureCause cause, String message);
    void		reportLoadedAd(AdModel ad, boolean started, boolean visible, boolean expired, long ttl, long elapsed);
    
    void		reportLoad3pAd(AdModel ad, boolean fillRequested, boolean canceled);
    void		reportFailedLoad3pAd(AdModel ad, long ttl, boolean canceled);
    void		reportLoaded3pAd(AdModel ad, long ttl, String adType, int adWidth, boolean visible);
    
    void		reportAttemptAd(AdModel parentAd, String buyType, AdModel.AdSlotType slotType, String adId, long ttl, int adPosition, String adType);
	void		reportFailedAd(String zone, SelectAdsResult response, AdModel.AdSlotType slotType, long ttl, int adPosition, AdEvent.FailureCause cause, String message);
	void		reportSkippedAd(String zone, int position, AdModel.AdSlotType slotType);
    void		reportDisplayedAd(AdModel selectedAd, long ttl, int adPosition);
	void		reportAttempt3pAd(AdModel parentAd);
	void		reportFailed3pAd(AdModel parentAd, long ttl);
	void		reportDisplayed3pAd(AdModel parentAd, long ttl);
    void		reportPrompted(AdModel promptedAd);
    void		reportImpression(AdModel impressedAd);
    void		reportQuartile(AdModel parentAd, int quartile);
    void		reportClick(AdModel clickedAd, String buyType);
    void		reportDismissedAd(AdModel dismissedAd, long ttl);
    void		reportDismissed3pAd(AdModel dismissedAd, long ttl);
    void		reportDiscardedAd(AdModel discardedAd);
    
    void        reportSelectAdsStarted(List<String> zones, String format);
    /**
     * Completed and failed select-ads reports share the same zone, format and polling timing
     * arguments; the failed form adds a SelectAdsFailureCause.
     */
    void        reportSelectAdsCompleted(List<String> zones, String format, long elapsed, long lastPollTime, long refreshTime, long refreshDuration, long nextPollLimit);
    void        reportSelectAdsFailed(List<String> zones, String format, long elapsed, long lastPollTime, long refreshTime, long refreshDuration, long nextPollLimit, SelectAdsFailureCause cause);
    void		reportUnfulfilled(String clientAdType, String clientAdToken, String causedBy);

    void		reportStop(AdModel jumpedAd, long dropOffTime, long timeLeft);

    void		reportActivityStarted(AdModel launchedAd);
    void        reportActivityDropoffTime(String clientAdType, SelectAdsResult response, long dropoffTime);
    void        reportActivityStopTime(AdModel closedAd, long timeLeft);
    void        reportActivityCancelDialog(AdModel promptedAd, long ctaTime, boolean canceled);
    void        reportActivityClientComplete(AdModel completedAd);
    
    void        reportIncentivizedCreditProcessed(String creditToken);
    /**
     * failurePermanent lets the report tell a failed credit notification that will not be retried
     * apart from a retryable one.
     */
    void        reportIncentivizedCreditNotify(String creditToken, int currencyCredited, boolean success, boolean failurePermanent);
    
    /**
     * Generic entry point for events with no dedicated method, taking a free event name and a JSON
     * attribute object.
     */
    void report(AdModel ad, String name, JSONObject attrs);

    /**
     * Each constant stores its own uppercase string, e.g. InvalidData holds INVALID_DATA, which
     * getCause returns in place of the constant's name().
     */
    public enum SelectAdsFailureCause {
    	Offline("OFFLINE"),
    	Internal("INTERNAL"),
    	Http("HTTP"),
    	API("API"),
    	Plugin("PLUGIN"),
    	InvalidData("INVALID_DATA"),
    	InvalidRequest("INVALID_REQUEST"),
    	Unknown("UNKNOWN");
    	
    	private String mCause;
    	
    	SelectAdsFailureCause(String cause) {
    		mCause = cause;
    	}
    	
    	/**
    	 * Package-private, so only code in this package can read the stored string.
    	 */
    	String getCause() {
    		return mCause;
    	}
    };
}
