/*
 * Initializes the ironSource Ad Quality SDK and passes user id changes on to it. start reads the
 * app key from the manifest meta-data and picks the best available user id. It then builds a
 * config whose listener records the outcome in the static status and reports it, with the elapsed
 * time, to the AdReportService. The status and the last error code are static, so all adapter
 * instances share them, while the start timestamp belongs to each instance. Every id handed to the
 * SDK has ':' replaced with '_'.
 */
package com.meldelix.sdk.mobileads.isadqualityintegration;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.adquality.AdQualityAdapter;
import com.meldelix.sdk.mobileads.adquality.AdQualityConstants;
import com.meldelix.sdk.mobileads.adquality.AdQualityInitErrorCode;
import com.meldelix.sdk.mobileads.auth.ZapAnonymousAuthorization;
import com.meldelix.sdk.mobileads.util.AdLog;

public class ISAdQualityAdapter implements AdQualityAdapter {

    public static final String LOG_TAG = ISAdQualityAdapter.class.getSimpleName();
    private static final String MANIFEST_KEY_NAME = "ironsource.adqualitysdk.APP_KEY";
    private static final Character AQ_ILLEGAL_CHAR = ':';
    private static final Character AQ_LEGAL_CHAR = '_'; // ':' in user ids is replaced by '_'
    /**
     * Current status of Ad Quality SDK init. NOT_INITIALIZED_YET in the beginning. On a successful
     * completion of AQ SDK initialization, will be SUCCESS. In case of a failed attempt, will be
     * FAILED.
     */
    private static AqInitStatus aqInitStatus = AqInitStatus.NOT_INITIALIZED_YET;
    /** Timestamp in ms of when the init of AQ SDK started. */
    private long initStartTime;
    /**
     * Holds the failure reason found while reading the app key. It is static and is only ever
     * overwritten, so after a later success it still keeps an earlier value.
     */
    private static AdQualityInitErrorCode aqInitErrorCode;

    /**
     * Returns the execution time since start in ms.
     */
    private long getDuration() {
        // Only meaningful after start has set initStartTime. The listener callbacks call it, so
        // the reported duration covers the SDK initialize call up to its callback.
        return System.currentTimeMillis() - initStartTime;
    }

    /**
     * Returns the app key from the application's manifest meta-data, or null when the package
     * lookup fails or the key is absent. Each null path first sets aqInitErrorCode, which start
     * then reports.
     */
    private static String getISAdQualityAppKey(Context context) {
        String appKey = null;
        try {
            ApplicationInfo ai =
                    context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                appKey = ai.metaData.getString(MANIFEST_KEY_NAME);
            }
        } catch (PackageManager.NameNotFoundException e) {
            aqInitErrorCode = AdQualityInitErrorCode.PackageNotFound;
            AdLog.w(LOG_TAG, "PackageManager.NameNotFoundException: " + e.getMessage());
            return null;
        }
        if (appKey == null) {
            aqInitErrorCode = AdQualityInitErrorCode.AppKeyNotFound;
            AdLog.w(LOG_TAG, String.format(
                    "Configure <meta-data android:name=\"%s\" android:value=\"<APP_KEY>\"/> in your AndroidManifest.xml",
                    MANIFEST_KEY_NAME));
        }
        return appKey;
    }

    /**
     * Attempts to fetch best possible userId with the following order of priority:
     * 1. Alt player Id, available from the Zade context's user context
     * 2. Player Id
     * 3. Anonymous ZID
     */
    private static String getUserId(Context context){
        // Returns null only when all three sources are null or empty, and in that case start
        // leaves the config without a user id.
        String userId = MeldelixAdsManager.getZadeContext().getUserContext().getAlternatePlayerId();
        if(!TextUtils.isEmpty(userId)){
            return userId;
        }
        String zId = ZapAnonymousAuthorization.getAnonymousZid();
        String playerId = ZapAnonymousAuthorization.getPlayerId(context.getApplicationContext());
        if (!TextUtils.isEmpty(playerId)) {
            return playerId;
        } else if (!TextUtils.isEmpty(zId)) {
            return zId;
        } else {
            return null;
        }
    }
    /**
     * Replaces every ':' with '_', e.g. "abc:123:x" becomes "abc_123_x". A null userId throws
     * NullPointerException, so callers must pass a non-null id.
     */
    private String replaceCharacters(String userId) {
        return userId.replace(AQ_ILLEGAL_CHAR, AQ_LEGAL_CHAR);
    }

    @Override
    public void changeUserId(String userId) {
        AdLog.d(LOG_TAG, "changeUserId called with userId: " + userId);
        IronSourceAdQuality.getInstance().changeUserId(replaceCharacters(userId));
    }

    @Override
    public AqInitStatus getAqInitStatus() {
        return aqInitStatus;
    }

    @Override
    public void start(Context context, final AdReportService adReportService) {
        // Only a recorded success short-circuits. After FAILED, or before any attempt, each call
        // tries again, and a repeat call made while an init is still pending is not blocked.
        if (aqInitStatus == AqInitStatus.SUCCESS) {
            return;
        }
        String appKey = getISAdQualityAppKey(context);
        // Without a key the SDK is never called, so the failure is reported with the fixed
        // not-attempted duration and the error code that getISAdQualityAppKey just set.
        if (appKey == null) {
            aqInitStatus = AqInitStatus.FAILED;
            adReportService.reportAqInitialized(AdQualityConstants.AQ_INIT_NOT_ATTEMPTED_DURATION, false, aqInitErrorCode);
            return;
        }
        ISAdQualityConfig.Builder configBuilder = new ISAdQualityConfig.Builder();
        configBuilder.setAdQualityInitListener(new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError errorCode, String message) {
                // Setting FAILED makes a later start call retry. The SDK's own error code and
                // message are only logged, while the report carries a fixed error code.
                aqInitStatus = AqInitStatus.FAILED;
                AdLog.w(LOG_TAG, "Failed to initialize Ironsource Ad Quality SDK with error code: " + errorCode + " and message: " + message);
                adReportService.reportAqInitialized(getDuration(), false, AdQualityInitErrorCode.AqInitFailedCallbackError);
            }

            @Override
            public void adQualitySdkInitSuccess() {
                aqInitStatus = AqInitStatus.SUCCESS;
                long totalInitTimeInMillis = getDuration();
                // Dividing by 1000.0 keeps the fraction: 2500 ms gives 2.5, which is logged as
                // "2.50s", whereas integer division would give 2.
                double totalInitTimeInSeconds = totalInitTimeInMillis / 1000.0;
                AdLog.i(LOG_TAG, String.format("Took %.2fs to initialize Ironsource Ad Quality SDK.", totalInitTimeInSeconds));
                adReportService.reportAqInitialized(totalInitTimeInMillis, true, null);

            }
        });
        configBuilder.setLogLevel(ISAdQualityLogLevel.INFO);
        String userId = getUserId(context);
        if(userId!=null){
            configBuilder.setUserId(replaceCharacters(userId));
        }
        // Set just before initialize so both listener callbacks measure from this point, e.g. a
        // start at 1000 and a success at 3500 report 2500 ms.
        initStartTime = System.currentTimeMillis();
        // The context must be an Activity, or the cast throws ClassCastException before the SDK is
        // reached.
        IronSourceAdQuality.getInstance().initialize((Activity)context, appKey, configBuilder.build());
    }

}
