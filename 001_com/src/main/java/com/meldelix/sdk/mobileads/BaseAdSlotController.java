/*
 * Holds the shared state and services of one ad slot and supplies the common steps a concrete slot
 * controller uses. These steps validate a selected line item against the slot type and check its
 * client targeting against the slot's local targeting parameters. They also derive an impression
 * id and an unfulfilled-cause bitmask, and build a creative adapter by reflection. Callers write
 * the public tracking fields and getUnfulfilledMask reads the failure flags, so they must be set
 * before the mask is built and reset with setInternalAdParametersToInitial between loads.
 * Lifecycle callbacks fan out to every attached service that implements AdLifeCycleService.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.reflection.ReflectionClass;
import com.meldelix.sdk.mobileads.reflection.ReflectionMethod;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.util.IntentHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class BaseAdSlotController {
    private static final String LOG_TAG = BaseAdSlotController.class.getSimpleName();

    /**
     * Its main looper backs mHandler, and onCreatedCreativeAdapter casts it to Activity.
     */
    private final Context mActivityContext;
    private final String mSlotName;
    private final LineItem.AdSlotType mSlotType;
    private final AdRemoteService mRemoteService;
    private final AdReportService mReportService;
    /**
     * Created empty for each controller rather than taken from the parameters. The add and remove
     * methods fill it, isClientTargetingValid reads it, and createUserInfoMap hands it to the
     * creative adapter factory.
     */
    private final AdTargetingParameters mLocalTargeting;
    private final AdConfiguration mConfiguration;
    private final ClientConfigOptions mClientConfigOptions;

    //Services attached to this slot; the lifecycle services among them receive the callbacks below.
    private final HashMap<String, AdService> mAdServiceMap;

    public final String mAppId;
    public final int mClientId;

    public BaseAdSlotController(Context activityContext,
                                BaseAdSlotControllerParameters baseAdSlotControllerParameters) {
        // Runs before any field is assigned, which works because it touches only the tracking
        // fields and none of the parameters.
        setInternalAdParametersToInitial();

        mActivityContext = activityContext;
        mSlotName = baseAdSlotControllerParameters.mSlotName;
        mSlotType = baseAdSlotControllerParameters.mSlotType;
        mRemoteService = baseAdSlotControllerParameters.mRemoteService;
        mReportService = baseAdSlotControllerParameters.mReportService;
        mLocalTargeting = new AdTargetingParameters();
        mConfiguration = baseAdSlotControllerParameters.mConfiguration;
        mClientConfigOptions = baseAdSlotControllerParameters.mClientConfigurationOptions;
        mAppId = baseAdSlotControllerParameters.mAppId;
        mClientId = baseAdSlotControllerParameters.mClientId;
        // Copies the caller's map into a new HashMap, so later changes to that map do not reach
        // this slot. A null or empty map leaves the field null, so getAdServiceMap can return null
        // and forEachLifeCycleService checks for it.
        if (baseAdSlotControllerParameters.mAdServiceMap != null &&
                !baseAdSlotControllerParameters.mAdServiceMap.isEmpty()) {
            mAdServiceMap = new HashMap<>();
            mAdServiceMap.putAll(baseAdSlotControllerParameters.mAdServiceMap);
        }
        else {
            mAdServiceMap = null;
        }
        // Binds to the context's main looper whatever thread builds the controller, so work posted
        // here runs on the UI thread.
        mHandler = new Handler(mActivityContext.getMainLooper());
    }

    public void removeAllTargetingParameters() {
        mLocalTargeting.removeAll();
    }

    public void removeTargetingParameter(String key) {
        mLocalTargeting.remove(key);
    }

    public void addTargetingParameter(String key, AdTargetingValue value) {
        mLocalTargeting.add(key, value);
    }

    public boolean openURL(String url) {
        return IntentHelper.launchBrowser(mActivityContext, url);
    }

    public ClientConfigOptions getClientConfigOptions() {
        return mClientConfigOptions;
    }

    public AdConfiguration getConfiguration() {
        return mConfiguration;
    }

    public Context getActivityContext() {
        return mActivityContext;
    }

    public HashMap<String, AdService> getAdServiceMap() {
        return mAdServiceMap;
    }

    public String getAdSlotName() {
        return mSlotName;
    }

    public LineItem.AdSlotType getAdSlotType() {
        return mSlotType;
    }

    private final Handler mHandler;

    public Handler getHandler() {
        return mHandler;
    }

    public AdReportService getReportService() {
        return mReportService;
    }

    public AdRemoteService getRemoteService() {
        return mRemoteService;
    }

    public AdTargetingParameters getLocalTargetingParameters() {
        return mLocalTargeting;
    }

    public boolean openFullscreenAd() {
        return false;
    }

    /**
     * These are various flags we use to track/report what the ad system is doing
     */
    public int mCreativesAttempted;
    public long mLoadStartTime;
    public long mLoadCompleteTime;
    public boolean mProviderFailed;
    public boolean mClientTargetingFailed;
    public String mLastProviderError;

    // Reset the internal status tracking to initial values (for example, this would clear the
    // mLastProviderError or reset the mProviderFailed value).
    public void setInternalAdParametersToInitial() {
        mCreativesAttempted = 0;
        mLoadStartTime = 0;
        mLoadCompleteTime = 0;
        mProviderFailed = false;
        mClientTargetingFailed = false;
        mLastProviderError = null;
    }

    /**
     * Falls back in order: the line item's impression id, the result's request id,
     * defaultImpressionId, then a new random UUID, so the result is never null. Example: a result
     * with no ad and requestId "r1" yields "r1". A null result with a null default yields a fresh
     * UUID.
     */
    public String getImpressionId(AdSlotResult selectAdResult, String defaultImpressionId) {
        String impressionId = null;
        if (selectAdResult != null) {
            LineItem adModel = selectAdResult.ad;
            if (adModel != null) {
                impressionId = adModel.getImpressionId();
            }
            if (impressionId == null) {
                impressionId = selectAdResult.requestId;
            }
        }
        if (impressionId == null) {
            impressionId = defaultImpressionId;
        }
        if (impressionId == null) {
            impressionId = UUID.randomUUID().toString();
        }
        return impressionId;
    }

    public AdValidation validateAdModel(LineItem lineItem) {
        AdValidation adValidation = new AdValidation();
        // A null item, a line item id of 0 or an item without ad content is reported as no ad
        // before the slot type is compared. When every check passes, errorMessage is left as
        // AdValidation sets it.
        if (lineItem == null || lineItem.getLineItemId() == 0 || !lineItem.hasAdContent()) {
            adValidation.errorMessage = "selectAds did not return an ad";
        } else {
            if (lineItem.getAdSlotType() != mSlotType) {
                adValidation.errorMessage = "wrong ad slot type";
            }
        }
        return adValidation;
    }

    // Determines if the ad returned from selectAds for this slot has client targeting enabled,
    // and whether or not it passes evaluation.
    public boolean isClientTargetingValid(LineItem lineItem) {
        // lineItem is dereferenced without a null check, so callers must pass a non-null item.
        if (!lineItem.hasClientTargeting()) {
            // No client targetings on -- defaults to valid.
            return true;
        }

        // Evaluation sees the local targeting flattened into a plain map that is rebuilt on every
        // call.
        HashMap<String, Object> params = new HashMap<>();
        mLocalTargeting.addToMap(params);
        return lineItem.getClientTargeting().evaluate(params);
    }

    public LineItem getAd(AdSlotResult selectAdResult) {
        return selectAdResult != null ? selectAdResult.ad : null;
    }

    public String getUnfulfilledMask(AdSlotResult selectAdResult){
        AdEvent.UnfulfilledBitmask unfulfilledBitmask;
        // Starts from the server's bitmask when the result carries a non-empty one, otherwise from
        // an empty mask. It then adds one cause code for each client-side failure flag that is
        // set. Example: no server mask with both flags set yields a mask with only codes 28 and
        // 29.
        if(selectAdResult == null || TextUtils.isEmpty(selectAdResult.serverUnfulfilledBitmask)){
            unfulfilledBitmask = new AdEvent.UnfulfilledBitmask();
        }
        else{
            unfulfilledBitmask = new AdEvent.UnfulfilledBitmask(selectAdResult.serverUnfulfilledBitmask);
        }

        if(mClientTargetingFailed){
           unfulfilledBitmask.addCauseCode(28);
        }

        if(mProviderFailed){
            unfulfilledBitmask.addCauseCode(29);
        }

        return unfulfilledBitmask.getBitmask();
    }

    /**
     * Builds an adapter only when the line item's provider id equals the string form of the ads
     * manager's current mediator type. A null provider, a missing manager or mediator, or any
     * other provider returns null. The factory class is loaded by name, and its
     * instantiate(CreativeAdapterType, Map) is invoked with a null receiver and the map from
     * createUserInfoMap.
     */
    public CreativeAdapter thirdPartyCreativeHandler(LineItem ad,
                                                     CreativeAdapterType type) {
        String adProvider = ad.getProviderId();
        if (adProvider == null) {
            AdLog.e(LOG_TAG, "createCreativeAdapter provider is null.");
            return null;
        }

        Class<?> creativeAdapterFactoryClass = null;
        if (MeldelixAdsManager.getInstance() != null && MeldelixAdsManager.getInstance().getMediatorType() != null &&
                adProvider.equals(MeldelixAdsManager.getInstance().getMediatorType().toString())) {
            String creativeAdapterFactoryClassName = CreativeAdapterFactory
                    .getCreativeAdapterFactoryClassName(MeldelixAdsManager.getInstance().getMediatorType());
            creativeAdapterFactoryClass = ReflectionClass.load(creativeAdapterFactoryClassName);
        }

        if (creativeAdapterFactoryClass == null) {
            AdLog.e(LOG_TAG, "CreativeAdapterFactoryClass loaded through reflection is null.");
            return null;
        }

        Map<String, Object> creativeService = createUserInfoMap(ad);
        try {
            Object creativeAdapter = new ReflectionMethod(
                    creativeAdapterFactoryClass, "instantiate", CreativeAdapterType.class, Map.class)
                    .invokeObject(null, type, creativeService);
            // A null or wrongly typed factory result is logged and turned into null, so callers
            // always get either a CreativeAdapter or null.
            if (creativeAdapter instanceof CreativeAdapter) {
                return (CreativeAdapter)creativeAdapter;
            }
            else {
                AdLog.e(LOG_TAG, "CreativeAdapterObject loaded through reflection is not an instance of CreativeAdapter. (Likely null)");
                return null;
            }

        } catch (NoSuchMethodException e) {
            // Only a missing instantiate method is caught here, and that path also ends in null.
            AdLog.e(LOG_TAG, "Failed to perform reflection inside createCreativeAdapter with message: " + e.toString());
        }
        return null;
    }


    /**
     * Hands the factory the app id, the selected line item, this controller as delegate, and the
     * slot's report service, configuration, targeting and client options under fixed keys. A new
     * map is built on every call.
     */
    public Map<String, Object> createUserInfoMap(LineItem selectedResponse) {
        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("CreativeAdapterFactoryAppID", mAppId);
        userInfo.put("CreativeAdapterFactoryAd", selectedResponse);
        userInfo.put("CreativeAdapterFactoryDelegate", this);
        userInfo.put("CreativeAdapterFactoryReportService", getReportService());
        userInfo.put("CreativeAdapterFactoryAdConfiguration", getConfiguration());
        userInfo.put("CreativeAdapterFactoryAdImpressionDetails", getLocalTargetingParameters());
        userInfo.put("CreativeAdapterFactoryClientConfigOptions", getClientConfigOptions());

        return userInfo;
    }

    //Extension points/life cycle callback methods//////////////////////////

    public void onCreatedCreativeAdapter(final CreativeAdapter creativeAdapter) {
        forEachLifeCycleService(new AdLifeCycleServiceAction(){
            @Override
            public void perform(AdLifeCycleService adLifeCycleService) {
                // Casting to Activity throws ClassCastException when the controller was built with
                // a context that is not an Activity.
                adLifeCycleService.onCreatedCreativeAdapter((Activity) mActivityContext, creativeAdapter);
            }
        });
    }

    public void onBeforeShow(final CreativeAdapter creativeAdapter, final AdContainer adContainer) {
        forEachLifeCycleService(new AdLifeCycleServiceAction(){
            @Override
            public void perform(AdLifeCycleService adLifeCycleService) {
                adLifeCycleService.onBeforeShow(creativeAdapter, adContainer);
            }
        });
    }

    public void onCreatedView(final View view, final CreativeAdapter creativeAdapter) {
        forEachLifeCycleService(new AdLifeCycleServiceAction(){
            @Override
            public void perform(AdLifeCycleService adLifeCycleService) {
                adLifeCycleService.onCreatedView(view, creativeAdapter);
            }
        });
    }

    public void onBeforeDestroy(final CreativeAdapter creativeAdapter) {
        forEachLifeCycleService(new AdLifeCycleServiceAction(){
            @Override
            public void perform(AdLifeCycleService adLifeCycleService) {
                adLifeCycleService.onBeforeDestroy(creativeAdapter);
            }
        });
    }

    public void onBeforeReuse(final CreativeAdapter creativeAdapter) {
        forEachLifeCycleService(new AdLifeCycleServiceAction(){
            @Override
            public void perform(AdLifeCycleService adLifeCycleService) {
                adLifeCycleService.onBeforeReuse(creativeAdapter);
            }
        });
    }

    public void forEachLifeCycleService(AdLifeCycleServiceAction action) {
        // Visits services in HashMap iteration order, which is unspecified, and skips any that are
        // not lifecycle services. Nothing happens when no services were attached.
        if (mAdServiceMap != null) {
            for (AdService adService : mAdServiceMap.values()) {
                if (adService instanceof AdLifeCycleService) {
                    action.perform((AdLifeCycleService)adService);
                }
            }
        }
    }

}
