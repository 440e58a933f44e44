/*
 * Builds ad slot controllers for banner, DAP, interstitial, prestitial, rewarded and custom
 * content slots, and forwards lifecycle and delegate changes to one shared set of services. Each
 * controller gets the same app id, client id, configuration, remote and report services and ad
 * service map, so all slots created by one factory work against the same backend objects. start
 * must run first: it starts the handler thread and the services, then posts the configuration
 * update to the main thread. pause and resume are guarded by a flag so repeated calls do nothing,
 * and destroy tears the services down and quits the handler thread.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.meldelix.sdk.mobileads.adengine.CompleteActivityListener;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.customcontent.CustomContentController;
import com.meldelix.sdk.mobileads.customcontent.CustomContentControllerParameters;
import com.meldelix.sdk.mobileads.customcontent.CustomContentDelegate;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.mobileads.model.LineItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete implementation of AdFactory
  */
public class DefaultAdFactory implements AdFactory {

    private final AdConfiguration mConfiguration;
    private final IncentivizedCreditQueue mIncentivizedCreditQueue;
    private final AdLocalStorage mLocalStorage;
    private final AdRemoteService mRemoteService;
    private final AdReportService mReportService;
    private final ClientConfigOptions mClientConfigOptions;
    private final AdStandInLoadService mStandInLoadService;
    /**
     * Keyed by service name such as "gam" or "standInAd"; stays null when no services were
     * supplied, and the null map is passed on to every controller.
     */
    private final HashMap<String, AdService> mAdServiceMap;
    private final String mAppId;
    private final int mClientId;
    /**
     * Set at the start of pause and cleared at the end of resume, so a second pause or a resume
     * without a pause returns early without touching any service.
     */
    private boolean mPaused;
    /**
     * Not final because destroy quits the thread and clears this reference.
     */
    private HandlerThread mHandlerThread;
    private static final String LOG_TAG = "DefaultAdFactory";

    /**
     * Stores the references from the parameter bundle; apart from the ad service map, nothing is
     * copied, so these services stay shared with whoever built the bundle.
     */
    public DefaultAdFactory(DefaultAdFactoryParameters adFactoryParameters) {
        this.mConfiguration = adFactoryParameters.mConfiguration;
        this.mIncentivizedCreditQueue = adFactoryParameters.mIncentivizedCreditQueue;
        this.mLocalStorage = adFactoryParameters.mLocalStorage;
        this.mRemoteService = adFactoryParameters.mRemoteService;
        this.mReportService = adFactoryParameters.mReportService;
        this.mClientConfigOptions = adFactoryParameters.mClientConfigOptions;
        this.mStandInLoadService = adFactoryParameters.mStandInLoadService;

        final Map<String, AdService> externalAdServiceList = adFactoryParameters.mAdServices;
        // A null or empty map both leave mAdServiceMap null; a non-empty one is copied into a new
        // HashMap, so later puts or removes on the caller's map do not change this factory's
        // entries.
        if (externalAdServiceList != null && !externalAdServiceList.isEmpty()) {
            this.mAdServiceMap = new HashMap<String, AdService>();
            this.mAdServiceMap.putAll(adFactoryParameters.mAdServices);
        } else {
            this.mAdServiceMap = null;
        }

        this.mAppId = adFactoryParameters.mAppId;
        this.mClientId = adFactoryParameters.mClientId;
        this.mHandlerThread = adFactoryParameters.mHandlerThread;
    }

    /**
     * The container must come from the view that will host the banner, so createBannerView builds
     * the view before calling this.
     */
    private BannerControllerParameters createBannerParameters(final String slotName,
            final AdContainer adContainer) {
        final BannerControllerParameters bannerParams = new BannerControllerParameters();
        this.setCommonBaseParameters(bannerParams, slotName, LineItem.AdSlotType.Banner);
        bannerParams.mAdContainer = adContainer;

        return bannerParams;
    }

    /**
     * Builds one controller per distinct slot name; the list order follows the set's iteration
     * order, which for a HashSet is not the order the names were passed in.
     */
    private List<InterstitialController> createInterstitialAds(final Activity activity,
            final Set<String> slotNamesSet) {
        final ArrayList<InterstitialController> interstitialControllerList =
                new ArrayList<InterstitialController>();

        for (final String slotName : slotNamesSet) {
            // createInterstitialAd returns the InterstitialAd interface but always builds an
            // InterstitialController, so this cast holds.
            interstitialControllerList.add((InterstitialController) createInterstitialAd(activity,
                    slotName));
        }

        return interstitialControllerList;
    }

    /**
     * Interstitial, prestitial and rewarded parameters differ from banner parameters by also
     * receiving the shared incentivized credit queue.
     */
    private InterstitialControllerParameters createInterstitialParameters(final String slotName) {

        final InterstitialControllerParameters interstitialParams =
                new InterstitialControllerParameters();

        this.setCommonBaseParameters(interstitialParams, slotName, LineItem.AdSlotType.Interstitial);
        interstitialParams.mIncentivizedCreditQueue = this.mIncentivizedCreditQueue;

        return interstitialParams;
    }

    private PrestitialControllerParameters createPrestitialParameters(final String slotName) {

        final PrestitialControllerParameters prestitialParams =
                new PrestitialControllerParameters();

        this.setCommonBaseParameters(prestitialParams, slotName, LineItem.AdSlotType.Prestitial);
        prestitialParams.mIncentivizedCreditQueue = this.mIncentivizedCreditQueue;

        return prestitialParams;
    }

    private RewardedControllerParameters createRewardedParameters(final String slotName) {

        final RewardedControllerParameters rewardedParams =
                new RewardedControllerParameters();

        this.setCommonBaseParameters(rewardedParams, slotName, LineItem.AdSlotType.Rewarded);
        rewardedParams.mIncentivizedCreditQueue = this.mIncentivizedCreditQueue;

        return rewardedParams;
    }

    /**
     * Action codes: 1 start, 2 set delegate, 3 pause, 4 resume, 5 destroy. Nothing happens if the
     * map is null or empty, the key is null or absent, the key maps to null, or the action is
     * outside 1 to 5.
     */
    private void modifyAdService(final Context context, final AdsDelegate delegate,
            final ClientConfigOptions options, final String serviceSdkKey, final int action) {

        if (mAdServiceMap != null && !mAdServiceMap.isEmpty() && null != serviceSdkKey
                && action <= 5 && action >= 1 && mAdServiceMap.containsKey(serviceSdkKey)) {

            final AdService adService = mAdServiceMap.get(serviceSdkKey);
            if (adService != null) {
                switch (action) {
                    // The range check lets only 1 to 5 through, so the default label never runs on
                    // its own; it shares the destroy branch.
                    default:
                    case 5:
                        // destroyed
                        adService.destroy();
                        break;
                    case 4:
                        // resumed
                        adService.resume();
                        break;
                    case 3:
                        // paused
                        adService.pause();
                        break;
                    case 2:
                        // change delegate
                        if (delegate != null) {
                            adService.setAdsDelegate(delegate);
                        }
                        break;
                    case 1:
                        // start
                        if (context != null) {
                            adService.start(context, delegate, options);
                        }
                        break;
                }
            }
        }
    }

    // This method should be called after creating any of the individual parameter objects.
    private void setCommonBaseParameters(final BaseAdSlotControllerParameters adSlotParameters,
            final String slotName, final LineItem.AdSlotType type) {
        // The same object references are assigned to every parameter object, including the same
        // map instance, so all controllers built by this factory share these services.
        adSlotParameters.mAppId = this.mAppId;
        adSlotParameters.mClientId = this.mClientId;
        adSlotParameters.mRemoteService = this.mRemoteService;
        adSlotParameters.mReportService = this.mReportService;
        adSlotParameters.mConfiguration = this.mConfiguration;
        adSlotParameters.mAdServiceMap = mAdServiceMap;
        adSlotParameters.mClientConfigurationOptions = this.mClientConfigOptions;
        // Slot name and type are the only per-slot values set here; callers add type-specific
        // fields such as the container or the credit queue afterwards.
        adSlotParameters.mSlotName = slotName;
        adSlotParameters.mSlotType = type;
    }

    @Override
    public void addGlobalContextParameter(final String paramName, final AdTargetingValue paramValue) {
        // Context parameters live in the remote service, so they apply to every slot that uses it.
        this.mRemoteService.addGlobalContextParameter(paramName, paramValue);
    }

    @Override
    public void completeActivity(final Context context, final IncentivizedCredit incentivizedCredit,
            final CompleteActivityListener listener) {
        // Completion is sent through the remote service along with the caller's listener; no local
        // state changes here.
        this.mRemoteService.completeActivity(context, incentivizedCredit, listener);
    }

    @Override
    public BannerView createBannerView(final Activity parentActivity, final String slotName,
            final int maxWidth, final int maxHeight) {
        final BannerView bannerView = new BannerView(parentActivity);
        final BannerControllerParameters bannerParams =
                createBannerParameters(slotName, bannerView.getAdContainer());
        // The controller is built from parameters that already point at the view's container, so
        // the controller can render into the view it will be attached to.
        final BannerController bannerController = new BannerController(parentActivity, bannerParams);

        // Set the max added when creating the view
        bannerController.setMaxAdSize(maxWidth, maxHeight);

        // The view receives its controller only after the size cap is set.
        bannerView.initialize(bannerController);

        return bannerView;
    }

    @Override
    public DAPView createDAPView(final Activity parentActivity, final String slotName,
            final String dapParams, final int maxWidth, final int maxHeight) {
        // Built like a banner view, with Banner slot type and the view's own container, but driven
        // by a DAPController that also receives the dapParams string.
        final DAPView dapView = new DAPView(parentActivity);

        // Create banner controller parameters
        final BannerControllerParameters bannerParams = new BannerControllerParameters();
        this.setCommonBaseParameters(bannerParams, slotName, LineItem.AdSlotType.Banner);
        bannerParams.mAdContainer = dapView.getAdContainer();

        // Create the banner controller
        final DAPController dapController =
                new DAPController(parentActivity, bannerParams, dapParams);

        dapView.initialize(dapController);

        return dapView;
    }

    @Override
    public InterstitialAd createInterstitialAd(final Activity parentActivity, final String slotName) {
        final InterstitialControllerParameters params = this.createInterstitialParameters(slotName);
        // Each call builds a new controller with fresh parameters; the factory keeps no reference
        // to it.
        return new InterstitialController(parentActivity, params);
    }

    @Override
    public PrestitialAd createPrestitialAd(final Activity parentActivity, final String slotName) {
        final PrestitialControllerParameters params = this.createPrestitialParameters(slotName);
        return new PrestitialController(parentActivity, params);
    }

    @Override
    public RewardedAd createRewardedAd(final Activity parentActivity, final String slotName) {
        final RewardedControllerParameters params = this.createRewardedParameters(slotName);
        return new RewardedController(parentActivity, params);
    }

    @Override
    public void destroy() {
        this.mConfiguration.destroy();
        this.mLocalStorage.destroy();
        this.mRemoteService.destroy();
        this.mReportService.destroy();
        if (this.mStandInLoadService != null) {
            this.mStandInLoadService.destroy();
        }
        this.mIncentivizedCreditQueue.destroy();
        modifyAdService(null, null, null, "standInAd", 5);
        modifyAdService(null, null, null, "gam", 5);

        // quit stops the thread's looper; messages still queued are discarded rather than run.
        this.mHandlerThread.quit();
        this.mHandlerThread = null;
    }

    @Override
    public AdConfiguration getConfiguration() {
        return this.mConfiguration;
    }

    @Override
    public IncentivizedCreditQueue getIncentivizedCreditQueue() {
        return this.mIncentivizedCreditQueue;
    }

    @Override
    public boolean isPaused() {
        return this.mPaused;
    }

    /**
     * Parameters are filled by hand instead of through setCommonBaseParameters, so the custom
     * content controller receives no ad service map and no credit queue. The controller starts
     * loading at once, and the factory keeps no reference to it.
     */
    @Override
    public void loadCustomContent(final Activity parentActivity, final CustomContentDelegate listener,
            final String adSlotName) {

        final CustomContentControllerParameters controllerParams =
                new CustomContentControllerParameters();
        controllerParams.mRemoteService = this.mRemoteService;
        controllerParams.mReportService = this.mReportService;
        controllerParams.mConfiguration = this.mConfiguration;
        controllerParams.mSlotName = adSlotName;
        controllerParams.mSlotType = LineItem.AdSlotType.CustomContent;
        controllerParams.mAppId = this.mAppId;
        controllerParams.mClientId = this.mClientId;
        controllerParams.delegate = listener;
        controllerParams.mClientConfigurationOptions = this.mClientConfigOptions;

        final CustomContentController customContentController =
                    new CustomContentController(parentActivity, controllerParams);
        customContentController.loadCustomContent();
    }

    @Override
    public void pause() {
        // Don't pause again if already paused
        if (this.mPaused) {
            return;
        }

        // The flag is set before the services are paused, so a pause call made during this
        // sequence returns early.
        this.mPaused = true;

        this.mConfiguration.pause();
        this.mLocalStorage.pause();
        this.mRemoteService.pause();
        this.mReportService.pause();
        if (this.mStandInLoadService != null) {
            this.mStandInLoadService.pause();
        }
        this.mIncentivizedCreditQueue.pause();
        // Only the "gam" ad service is paused; "standInAd" is not passed to pause or resume.
        modifyAdService(null, null, null, "gam", 3);
    }

    @Override
    public void removeAllGlobalContextParameters() {
        this.mRemoteService.removeAllGlobalContextParameters();
    }

    @Override
    public void removeGlobalContextParameter(final String paramName) {
        this.mRemoteService.removeGlobalContextParameter(paramName);
    }

    @Override
    public void resume() {
        // Don't resume if not paused
        if (!this.mPaused) {
            return;
        }

        this.mConfiguration.resume();
        this.mLocalStorage.resume();
        this.mRemoteService.resume();
        this.mReportService.resume();
        if (this.mStandInLoadService != null) {
            this.mStandInLoadService.resume();
        }
        this.mIncentivizedCreditQueue.resume();
        modifyAdService(null, null, null, "gam", 4);

        // Cleared only after every service has resumed.
        this.mPaused = false;
    }

    @Override
    public void setAdEngineUrlOverride(final String urlOverride) {
        this.mRemoteService.setAdEngineUrlOverride(urlOverride);
    }

    @Override
    public void setAdsDelegate(final AdsDelegate delegate) {
        this.mConfiguration.setAdsDelegate(delegate);
        this.mLocalStorage.setAdsDelegate(delegate);
        this.mRemoteService.setAdsDelegate(delegate);
        this.mReportService.setAdsDelegate(delegate);
        if (this.mStandInLoadService != null) {
            this.mStandInLoadService.setAdsDelegate(delegate);
        }
        this.mIncentivizedCreditQueue.setAdsDelegate(delegate);
        modifyAdService(null, delegate, null, "standInAd", 2);
        modifyAdService(null, delegate, null, "gam", 2);
    }

    @Override
    public void start(final Context context, final AdsDelegate delegate,
            final ClientConfigOptions options) {
        // Started before the services because a component that builds a Handler from this thread's
        // looper during its own start needs a live thread; getLooper returns null for a thread
        // that has not been started.
        this.mHandlerThread.start();
        this.mConfiguration.start(context, delegate, options);
        this.mLocalStorage.start(context, delegate, options);
        this.mIncentivizedCreditQueue.start(context, delegate, options);

        this.mRemoteService.start(context, delegate, options);
        this.mReportService.start(context, delegate, options);
        if (options != null && options.isStandInAdLoadEnabled()) {
            this.mStandInLoadService.start(context, delegate, options);
        }

        // Only "gam" is started; a "standInAd" entry in the map is not started here.
        modifyAdService(context, delegate, options, "gam", 1);

        // Start the configuration update request on the main thread
        final Handler handler = new Handler(Looper.getMainLooper());

        // Posting to the main looper makes the configuration update run on the main thread after
        // start returns, whichever thread called start.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mConfiguration.beginUpdatingConfig();
            }
        });
    }

    @Override
    public void startStandInAdLoad(final Context context, final AdsDelegate delegate) {
        if (this.mStandInLoadService != null) {
            // Uses the options given at construction, not the options passed to start.
            this.mStandInLoadService.start(context, delegate, mClientConfigOptions);
        }
    }

    @Override
    public InterstitialAd createInterstitialAd(final Activity parentActivity,
            final String... slotNameArray) {

        // A single name gives a plain controller; any other count, including zero, builds a
        // parallel controller from the distinct names. For example, ("a", "b", "a") becomes a set
        // of two names and so two child controllers.
        if (slotNameArray.length == 1) {
            return createInterstitialAd(parentActivity, slotNameArray[0]);
        }

        return new ParallelInterstitialController(createInterstitialAds(parentActivity,
                new HashSet<String>(Arrays.asList(slotNameArray))), this.mRemoteService,
                this.mReportService, this.mConfiguration);
    }

    /**
     * An object for bundling the parameters defined by AdFactory.
     */
    public static class DefaultAdFactoryParameters {

        /**
         * A plain mutable holder read once by the constructor. Only mStandInLoadService may be
         * null, since the factory checks it; the other services are called without null checks,
         * and mAdServices may be null or empty.
         */
        public AdConfiguration mConfiguration;
        public IncentivizedCreditQueue mIncentivizedCreditQueue;
        public AdLocalStorage mLocalStorage;
        public AdRemoteService mRemoteService;
        public AdReportService mReportService;
        public ClientConfigOptions mClientConfigOptions;
        public AdStandInLoadService mStandInLoadService;
        public Map<String, AdService> mAdServices;
        public String mAppId;
        public int mClientId;
        public HandlerThread mHandlerThread;
    }

}
