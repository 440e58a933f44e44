package com.meldelix.sdk.mobileads;

import java.util.List;

/**
 * Read-only view of the server config with defaults for each ad type. It needs the remote and
 * report services set before beginUpdatingConfig.
 */
interface AdConfiguration extends AdService {

    void   setRemoteService(AdRemoteService service);
    void   setReportService(AdReportService reportService);
    void   beginUpdatingConfig();
    String getConfigVersion();
    long   getEventRetryInterval();
    int    getEventRetryLimit();
    long   getDefaultBannerLoadDelaySeconds();
	long   getDefaultBannerExpirySeconds();
	int    getDefaultBannerRotationInterval();
	int    getDefaultInterstitialAdFrequency();
	long   getDefaultBannerTimeoutSeconds();
	int    getDefaultInterstitialTimeoutSeconds();
	int    getDefaultInterstitialCloseDelaySeconds();
    int    getDefaultPrestitialLoadIntervalSeconds();
	int    getDefaultIncentivizedTimeoutSeconds();
    int    getDefaultIncentivizedPollingInterval();
    long   getIncentivizedCreditRetryInterval();
    int    getIncentivizedCreditRetryLimit();
    int    getMRAIDGetContactsPageSize();
    int    getClientSideStorageValueExpiration();
    int    getUserAttributesSyncInterval();
    List<Long> getInstalledApps();

    boolean shouldReportEvents();

    int    getSelectAdsMaxLineItems();
    String getSelectAdsOutputFormat();

    boolean shouldUseBurstlyWithoutZade();
}
