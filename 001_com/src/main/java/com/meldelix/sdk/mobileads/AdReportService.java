/*
 * Declares the void reporting calls that an AdReportService implementation provides on top of
 * AdService, so callers get no result or error back through them. Most calls identify the ad by a
 * LineItem or by an ad slot name with a LineItem.AdSlotType, and describe outcomes with nested
 * AdEvent enums. Many take several numbers of one type in a row, and the signatures give no units,
 * so argument order alone keeps those numbers apart.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.adquality.AdQualityInitErrorCode;
import com.meldelix.sdk.mobileads.mediator.MediatorType;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Any implementation must also satisfy AdService, and a reference of this type gives access to
 * both sets of methods.
 */
public interface AdReportService extends AdService {

    /**
     * revenue is a boxed Double, so null is accepted; lineItemId is a String here, and
     * rawJsonDetails arrives as a String, not as the JSONObject that report and reportConsent
     * take.
     */
    void reportFailedAdDetails(String adUnitId, Double revenue, String currencyType, String lineItemId,  String rawJsonDetails, long timeSinceLoad);
    /**
     * reportedValue and loadTime are a boxed Double and a boxed Long, so either may be null.
     */
    void reportLoadedAdDetails(LineItem loadedLineItem, String adSlotName, String adUnitId, String reportedNetworkType, String reportedNetworkId, Double reportedValue, Long loadTime);

    /**
     * timeSinceRequest and rawTimeSinceRequest are both long, so swapping them still compiles;
     * keep the declared order.
     */
    void reportLoadLineItem(LineItem lineItem, long timeSinceRequest, long rawTimeSinceRequest);

    void reportPromptAccept(LineItem lineItem, String prompt);

    /**
     * The signature does not fix the meaning of arg1; metadata is a JSONObject, which
     * reportConsent also takes.
     */
    void report(LineItem lineItem, String arg1, JSONObject metadata);

    void reportFailedLoadConfig(String adSlotName, AdSlotResult result, long timeSinceRequest, AdEvent.FailedLoadAdCause cause, String details);

    /**
     * Has the same parameter list as reportNetworksIncomplete below, so a call sent to the wrong
     * one still compiles.
     */
    void reportNetworksFailed(String adResponseId, int totalTime, MediatorType mediatorType, String networkStatusString);

    void reportNetworksIncomplete(String adResponseId, int totalTime, MediatorType mediatorType, String networkStatusString);

    void reportFailedLoadLineItem(LineItem lineItem, long timeSinceRequest, AdEvent.FailedLoadLineItemCause cause, String causeDetails);

    void reportContinueLoadAd(String adSlotName, AdSlotResult result, LineItem.AdSlotType adSlotType, boolean isRestart, long timeSinceRequest, AdEvent.FailedLoadAdCause cause, String causeDetails, long secondsSinceAppStart, AdEvent.DisplayState displayState, AdEvent.RestartState restartState, boolean rotationEnabled);

    void reportPrompted(LineItem lineItem, String prompt);

    void reportConsent(LineItem lineItem, JSONObject consentMetadata);

    void reportInitialized(int totalTime);

    /**
     * Overload of the next method with a trailing String; both take a raw Map, so the compiler
     * checks neither key nor value types.
     */
    void reportNetworksInitialized(Map statusMap, long totalTime, MediatorType mediatorType, String rawJsonNetworkReport);

    void reportNetworksInitialized(Map networkStatuses, long timeInMilliseconds, MediatorType mediatorType);

    void reportNetworksSkipped(String adSlotName, int skippedNetworks, MediatorType mediatorType, String adUnitsSkipped);

    void reportBannerExpandDetails(LineItem lineItem, String adUnitId, String adSize, String creativeId);

    void reportAttemptAd(String adSlotName, LineItem.AdSlotType adSlotType, String adUnitId, long requestRecord, int adPlacement, String creativeContentType, String creativeId, String lineItemId);

    void reportBannerCollapseDetails(LineItem lineItem, String impressionId, String adUnitId, String adSize);

    /**
     * Takes AdEvent.FailedAdCause, the same cause type as reportUnavailable, not the
     * FailedLoadAdCause used by reportFailedLoadAd and reportContinueLoadAd.
     */
    void reportFailedAd(String adResponseId, AdSlotResult result, LineItem.AdSlotType adSlotType, String adUnitId, long requestRecord, int adPlacement, AdEvent.FailedAdCause cause, String rewardIdentifier, long roots);

    void reportDisplayedAd(LineItem lineItem, long loadTime, long timeToDisplay, int totalTime);

    /**
     * Shares its first ten parameter types with reportContinueLoadAd and differs only in the last,
     * a String here where that method takes a boolean; the parameters named rewardAmount and
     * totalTime carry an AdEvent.DisplayState and an AdEvent.RestartState.
     */
    void reportFailedLoadAd(String adSlotName, AdSlotResult result, LineItem.AdSlotType adSlotType, boolean isRestart, long timeSinceRequest, AdEvent.FailedLoadAdCause cause, String rewardIdentifier, long roots, AdEvent.DisplayState rewardAmount, AdEvent.RestartState totalTime, String creativeContentType);

    /**
     * Overload of the earlier reportFailedLoadLineItem that adds adSlotName and adUnitId before
     * the LineItem; the last three parameters match.
     */
    void reportFailedLoadLineItem(String adSlotName, String adUnitId, LineItem lineItem, long timeSinceRequest, AdEvent.FailedLoadLineItemCause cause, String causeDetails);

    void reportDiscardedAd(LineItem lineItem, long loadTime, AdEvent.DiscardCause cause);

    /**
     * Two booleans are followed by three longs (timeSinceRequest, secondsSinceAppStart, attempts),
     * and only their position tells them apart.
     */
    void reportLoadedAd(LineItem lineItem, boolean isPrefetch, boolean isRestart, long timeSinceRequest, long secondsSinceAppStart, long attempts, AdEvent.DisplayState rewardAmount, AdEvent.RestartState rewardIdentifier);

    void reportResumedAd(LineItem lineItem, AdEvent.DisplayState rewardAmount, long secondsSinceDeath, boolean resumed);

    void reportLoadAd(String adSlotName, LineItem.AdSlotType adSlotType, String requestId, boolean isRotation, Long visit);

    void reportLoadConfig(String adSlotName, String requestId);

    void reportLoadedConfig(LineItem lineItem, long timeSinceRequest);

    /**
     * The five longs in a row, totalMb through javaMaxMb, share one type, so argument order alone
     * tells them apart.
     */
    void reportMemoryStats(String error, String adslotName, AdEvent.MemoryState servercalls, long totalMb, long freeMb, long maxMb, long usedMb, long javaMaxMb, String deviceDetails);

    void reportShowLineItem(LineItem lineItem, long timeSinceDisplayed);

    void reportStop(LineItem lineItem, long timeSinceDisplayed, long timeSinceLoaded);

    void reportBackgroundedAd(LineItem lineItem, AdEvent.DisplayState rewardAmount, long totalTime, long timeSinceDeath, long secondsSinceAppStart);

    void reportMobileSessionStart();

    void reportRestartLoadAd(LineItem lineItem, String adSlotName, LineItem.AdSlotType adSlotType, String requestId, long timeSinceRequest);

    void reportSkippedAd(String adSlotName, LineItem.AdSlotType adSlotType);

    void reportAqInitialized(long timeInMilliseconds, boolean error, AdQualityInitErrorCode errorMessage);

    void reportSelectAdsCompleted(List<String> networks, String networkId, long timeOut, long timeSinceRequest, long selectAdsStart, long totalTime, long count);

    /**
     * Four longs come before an AdEvent.FailedSelectAdsCause named totalTime, which is followed by
     * the String causeDetails.
     */
    void reportSelectAdsFailed(List<String> idRecords, String adResponseId, long timeSinceRequest, long selectAdsEnd, long attemptNumber, long selectAdsStart, AdEvent.FailedSelectAdsCause totalTime, String causeDetails);

    void reportSelectAdsCacheRequest(String properties, String adPlacement);

    /**
     * Has the same parameter list as reportSelectAdsCacheRequestFailed, so the compiler cannot
     * catch a call to the wrong one.
     */
    void reportSelectAdsCacheRequestCompleted(String properties, String totalEcpm, long totalTime, long spinner, int earliestExpiration, String selectionOrderInfo);

    void reportSelectAdsCacheRequestFailed(String properties, String totalEcpm, long totalTime, long spinner, int earliestExpiration, String selectionOrderInfo);

    void reportIncentivizedCreditNotify(String adPlacement, int roots, boolean rewardRecord, boolean rewardId);

    void reportIncentivizedCreditProcessed(String adPlacement, String properties, String rewardIdMacroReplacement);

    void reportDisableRotation(String adSlotName, String adUnitId, AdSlotResult adError, int rotationInterval, long scSource);

    void reportStoppedRotation(String adSlotName, String adUnitId, AdSlotResult adError, String debugInfoStr, int currentNetworkPosition, long millis);

    /**
     * Takes the same trailing int rotationInterval and long scSource as reportDisableRotation, but
     * no adUnitId or AdSlotResult.
     */
    void reportEnableRotation(String adSlotName, int rotationInterval, long scSource);

    void reportInitializedDetails(String adString, String mediatorName, String appId, String version, String adUnitId);

    void reportActivityRewardValidationFailed(String errorDetails, String containerClass);

    void reportActivityStarted(LineItem lineItem);

    void reportActivityStopTime(LineItem lineItem, long totalTime);

    void reportDismissedAd(LineItem lineItem, long totalTime);

    void reportActivityClientComplete(LineItem lineItem);

    /**
     * The parameter named adUnitId is a Double and reportedValue is a String, the opposite of
     * reportLoadedAdDetails, where reportedValue is a Double.
     */
    void reportImpressionDetails(String adResponseId, Double adUnitId, String reportedNetworkType, String reportedNetworkId, String reportedValue, long loadTime);

    void reportImpressionIlrd(String adSlotName, String adUnitId, CreativeAdapter adapter);

    void reportActivityCancelDialog(LineItem lineItem, long totalTime, boolean rewardId);

    void reportActivityRewardValidationStarted(String errorDetails, String containerClass);

    void reportClientAuction(String adSlotName, String integrationIdentifier, int credited, int missed, String event);

    void reportActivityRewardValidationSuccess(String errorDetails, String containerClass);

    void reportClientAuctionResult(String adSlotName, String integrationIdentifier, String travelSource, String snoopySource, int creativeId, Double lineItemId);

    void reportClickDetails(LineItem lineItem, String integrationIdentifier, String adUnitId, String adSize);

    void reportSSVOptions(String level, int credited, int missed);

    void reportHiddenImpression(LineItem lineItem, long rewardRecord, String rscontext);

    /**
     * reportClick, reportSurfaceClick and reportSurfaced share the signature (LineItem, String),
     * so picking the right name is the only guard.
     */
    void reportClick(LineItem lineItem, String impressionId);

    void reportSurfaceClick(LineItem lineItem, String impressionId);

    void reportImpression(LineItem lineItem, String impressionId, long rewardRecord);

    void reportImpressionSurfaced(LineItem lineItem, String impressionId, String rscontext, long rewardRecord);

    void reportQuartile(LineItem lineItem, int adPlacement);

    void reportSurfaced(LineItem lineItem, String impressionId);

    void reportUnfulfilled(String adResponseId, String adUnitId, String reportedNetworkType, String reportedValue);

    /**
     * The second parameter is named rec; result and cause use the same AdSlotResult and
     * FailedAdCause types as reportFailedAd.
     */
    void reportUnavailable(String adResponseId, String rec, AdSlotResult result, AdEvent.FailedAdCause cause);
}
