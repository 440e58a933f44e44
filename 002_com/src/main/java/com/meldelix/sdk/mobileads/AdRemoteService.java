package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.AdEvent;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface AdRemoteService extends AdService {
	/**
	 * The listener receives the same list that was sent, so the uploader can delete or retry those
	 * events.
	 */
	void reportEvents(List<AdEvent> events, ReportEventsListener listener);
	
    void selectAds(List<String> zones, String deviceExpirationDate, AdTargetingParameters contextParameters, SelectAdsListener listener);
    
    void setAttributes(Map<String, Object> attributes, SetAttributesListener listener);
    void getAttributes(Set<String> identifiers, GetAttributesListener listener);
    
    void addGlobalContextParameter(String dataKey, AdTargetingValue ctxValue);
    void removeGlobalContextParameter(String dataKey);
    void removeAllGlobalContextParameters();

	void setReportService(AdReportService reportService);
	
	void setIncentivizedCreditQueue(IncentivizedCreditQueue queue);
}
