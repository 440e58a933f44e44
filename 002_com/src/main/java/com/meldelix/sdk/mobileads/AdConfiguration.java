/*
 * Configuration service the ad SDK reads its tuning values from: event and credit retry limits and
 * intervals, default timings for banners, interstitials and prestitials, select-ads cache and
 * retry settings, load retry backoff, and identifiers such as app, player, client and zid. It also
 * holds the remote and report services and the ads delegate, and is driven through start, pause,
 * resume and destroy.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;

import com.meldelix.sdk.mobileads.config.ClientConfigOptions;

import java.util.List;

public interface AdConfiguration extends AdService {

    void   setRemoteService(AdRemoteService service);
    void   setReportService(AdReportService reportService);
    void   beginUpdatingConfig();
    String getConfigVersion();
    /**
     * AdEventUploader multiplies this by 1000 to get a message delay in milliseconds, so the value
     * is read as seconds; e.g. 30 schedules the next upload 30000 ms after an upload finishes,
     * whether it succeeded or failed.
     */
    long   getEventRetryInterval();
    /**
     * After an HTTP or INTERNAL upload failure, AdEventUploader increments each event's attempt
     * count and deletes every event whose count is then at or above this limit.
     */
    int    getEventRetryLimit();
    long   getDefaultBannerLoadDelaySeconds();
	long   getDefaultBannerExpirySeconds();
	int    getDefaultBannerRotationInterval();
	int    getDefaultInterstitialAdFrequency();
	long   getDefaultBannerTimeoutSeconds();
	int    getDefaultInterstitialTimeoutSeconds();
	int    getDefaultInterstitialCloseDelaySeconds();
    int    getDefaultPrestitialLoadIntervalSeconds();
    long   getIncentivizedCreditRetryInterval();
    int    getIncentivizedCreditRetryLimit();
    int    getClientSideStorageValueExpiration();

    boolean shouldReportEvents();

    int    getSelectAdsMaxLineItems();
    String getSelectAdsOutputFormat();


    void setAdsDelegate(AdsDelegate delegate);
    void destroy();
    AdRemoteService getRemoteService();
    AdReportService getReportService();
    void setAppId(String appId);
    String getAppId();
    void setPlayerId(String playerId);
    String getPlayerId();
    void setClientId(int clientId);
    int getClientId();
    void setSnid(int snid);
    int getSnid();
    void setZid(String zid);
    String getZid();
    int getMaxCustomContentLineItems();
    int getDefaultDapRotationInterval();
    boolean shouldLogMoat();
    boolean isDevelopmentModeEnabled();
    boolean isSelectAdsCacheEnabled();
    long getSelectAdsCacheTTL();
    List<String> getSelectAdsCacheBlacklist();
    int getSelectAdsRetryMax();
    long getSelectAdsRetryDelayInitial();
    double getSelectAdsRetryDelayMultiplier();
    int getSelectAdsCacheConnectionTimeout();
    int getMaxBannerLineItems();
    int getMaxInterstitialLineItems();
    int getEventRecordMax();
    double getIncentivizedCreditValidationInitialDelayInSeconds();
    double getIncentivizedCreditValidationRetryDelayBase();
    int getIncentivizedCreditValidationRetryLimit();
    String getLatestZADEVersion();
    int getProviderTimeout();
    int getPrecacheTTL();
    String getRedirectorHost();
    boolean shouldRetryInterstitialLoad();
    boolean shouldRetryPrestitialLoad();
    boolean shouldRetryRewardedLoad();
    long getLoadTimeoutSeconds();
    long getLoadRetryDurationSeconds();
    float getLoadRetryBackoffExponent();
    String getStandInPayload();
    String getStandInPayloadType();
    List<Long> getXPromoInstalledGames();
    void pause();
    void resume();
    void start(Context context, AdsDelegate delegate, ClientConfigOptions clientConfigOptions);
}
