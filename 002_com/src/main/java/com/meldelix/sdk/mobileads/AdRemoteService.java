/*
 * Network side of the SDK: reports events, selects ads for slot names with targeting overrides and
 * a line-item cap, keeps global context parameters and handles incentivized credit completion and
 * reward verification.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;

import com.meldelix.sdk.mobileads.adengine.CompleteActivityListener;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface AdRemoteService extends AdService {
	/**
	 * Results return through the listener; AdEventUploader treats an exception thrown from this
	 * call as an INTERNAL failure, so those events count toward retries.
	 */
	void reportEvents(List<AdEvent> events, ReportEventsListener listener);
	
    void selectAds(List<String> slotNames, String configKeyPrefix, AdTargetingParameters targetingParamOverrides, int maxWaterfallLineItems, SelectAdsListener listener);
    
    
    void addGlobalContextParameter(String dataKey, AdTargetingValue ctxValue);
    void removeGlobalContextParameter(String dataKey);
    void removeAllGlobalContextParameters();

	void setReportService(AdReportService reportService);

	void completeActivity(Context context, IncentivizedCredit incentivizedCredit, CompleteActivityListener listener);
	void verifyRewardGrant(Context context, IncentivizedCredit credit, String adUnitId, int currentRetry);
	void setAdEngineUrlOverride(String adEngineUrl);
}
