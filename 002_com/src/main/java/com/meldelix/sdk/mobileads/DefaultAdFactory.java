/*
 * Builds one shared set of SDK services from a parameter holder, runs their lifecycle together,
 * and hands those same instances to every ad controller it creates. The constructor only copies
 * references. start() starts the handler thread and then each service, and only then begins config
 * polling and reports initialization. pause(), resume(), destroy() and setAdsDelegate() each call
 * the matching method on every service. Each create* method fills a per-type parameter object with
 * the shared services plus a slot name and a fixed AdModel.AdSlotType. Global targeting parameters
 * go to the remote service, and the incentivized opt-in is read from and written to the user
 * attributes manager.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.os.HandlerThread;

import com.meldelix.sdk.mobileads.model.AdModel;

/**
 * The default implementation of AdFactory.
 *
 */
class DefaultAdFactory implements AdFactory {

    /**
     * Each service instance is shared by every controller this factory creates, so state held in
     * one, such as global context parameters on the remote service, is seen across all slots.
     */
    private final IncentivizedAdCache mIncentivizedAdCache;
    private final IncentivizedCreditQueue mIncentivizedCreditQueue;
    private final AdConfiguration mConfiguration;
    private final AdLocalStorage mLocalStorage;
    private final AdRemoteService mRemoteService;
    private final AdReportService mReportService;
    private final AdClientStorageService mClientStorageService;
    private final UserAttributesManager mUserAttributesManager;

    /**
     * Supplied through the parameter holder. start() starts it, and destroy() quits it and sets it
     * to null, so start() must come before destroy() and cannot run again afterwards.
     */
    private HandlerThread mHandlerThread = null;

    /**
     * True between pause() and resume(). It makes repeated pause or resume calls do nothing after
     * the first one.
     */
    private boolean mPaused = false;

    /**
     * DefaultAdFactory uses this class internally so it can specify interfaces vs
     * hardcoded implementation of all the various dependencies DefaultAdFactory uses.
     */
    static class DefaultAdFactoryParameters {
        
    	/**
    	 * The constructor copies these fields without checks. start() calls every one of them, so
    	 * all must be set, including mHandlerThread, whose default is null.
    	 */
    	AdConfiguration mConfiguration;
        AdLocalStorage mLocalStorage;
        AdRemoteService mRemoteService;
        AdReportService mReportService;
        IncentivizedCreditQueue mIncentivizedCreditQueue;
        IncentivizedAdCache mIncentivizedAdCache;
        AdClientStorageService mClientStorageService;
        UserAttributesManager mUserAttributesManager;
        HandlerThread mHandlerThread = null;
    }

    /**
     * Creates a new instance of DefaultAdFactory
     * @param parameters the interface references of parameters this class depends on
     */
    DefaultAdFactory(DefaultAdFactoryParameters parameters) {
    	
        // Copies references only. The holder can be discarded afterwards, but the services stay
        // shared with whoever else holds them.
        mConfiguration = parameters.mConfiguration;
        mIncentivizedAdCache = parameters.mIncentivizedAdCache;
        mIncentivizedCreditQueue = parameters.mIncentivizedCreditQueue;
        mLocalStorage = parameters.mLocalStorage;
        mRemoteService = parameters.mRemoteService;
        mReportService = parameters.mReportService;
        mClientStorageService = parameters.mClientStorageService;
        mUserAttributesManager = parameters.mUserAttributesManager;
        mHandlerThread = parameters.mHandlerThread;
    }

    /**
     * Starts the handler thread before any service, and starts the services in this order. Config
     * polling and the initialization report run only after every service has started.
     */
    public void start(Context context, AdsDelegate delegate) {
    	
    	mHandlerThread.start();
        mConfiguration.start(context,delegate);
        mLocalStorage.start(context,delegate);
        mClientStorageService.start(context,delegate);
        mIncentivizedCreditQueue.start(context,delegate);
        mRemoteService.start(context,delegate);
        mReportService.start(context,delegate);
        mIncentivizedAdCache.start(context,delegate);
        mUserAttributesManager.start(context,delegate);
        
        // Start polling config
        mConfiguration.beginUpdatingConfig();

        // Notify stats that SDK has been initialized
        mReportService.reportInitialized();
    }

    /**
     * Tears services down in a different order from start(), then quits the handler thread and
     * drops the reference to it.
     */
    public void destroy() {
    	
    	mConfiguration.destroy();
        mLocalStorage.destroy();
        mRemoteService.destroy();
        mReportService.destroy();
        mIncentivizedCreditQueue.destroy();
        mIncentivizedAdCache.destroy();
        mClientStorageService.destroy();
        mUserAttributesManager.destroy();
        mHandlerThread.quit();
        mHandlerThread = null;
    }

    /**
     * Passes the same delegate to all eight services so none keeps an older one.
     */
    public void setAdsDelegate(AdsDelegate delegate) {
    	
    	mConfiguration.setAdsDelegate(delegate);
        mLocalStorage.setAdsDelegate(delegate);
        mRemoteService.setAdsDelegate(delegate);
        mReportService.setAdsDelegate(delegate);
        mIncentivizedCreditQueue.setAdsDelegate(delegate);
        mIncentivizedAdCache.setAdsDelegate(delegate);
        mClientStorageService.setAdsDelegate(delegate);
        mUserAttributesManager.setAdsDelegate(delegate);
    }

    public AdConfiguration getConfiguration(){
    	return this.mConfiguration;
    }
    
    /**
     * Forwarded to the shared remote service, so the parameter applies to requests from every
     * controller, not a single slot.
     */
    public void addGlobalContextParameter(String key, AdTargetingValue value) {
    	
        mRemoteService.addGlobalContextParameter(key, value);
    }

    public void removeGlobalContextParameter(String key) {
    	
        mRemoteService.removeGlobalContextParameter(key);
    }

    public void removeAllGlobalContextParameters() {
    	
        mRemoteService.removeAllGlobalContextParameters();
    }

    /**
     * Passes this factory to the view instead of a parameter set; the view is built directly, with
     * no controller created here.
     */
    public BannerView createBannerView(Activity activityContext, String slotName) {
    	
        BannerView view = new BannerView(activityContext, slotName, this);
        return view;
    }

    /**
     * Prestitial and interstitial controllers get the remote, report and config services plus the
     * credit queue. Only the slot type differs between the two.
     */
    public PrestitialAd createPrestitialAd(Activity activityContext, String slotName) {
    	
    	PrestitialControllerParameters p = new PrestitialControllerParameters();
        p.mRemoteService = mRemoteService;
        p.mReportService = mReportService;
        p.mConfiguration = mConfiguration;
        p.mSlotName = slotName;
        p.mSlotType = AdModel.AdSlotType.Prestitial;
        p.mIncentivizedCreditQueue = getIncentivizedCreditQueue();
        
    	PrestitialAd ad = new PrestitialController(activityContext,p);
    	return ad;
    }

    public InterstitialAd createInterstitialAd(Activity activityContext, String slotName) {
    	
    	InterstitialControllerParameters p = new InterstitialControllerParameters();
        p.mRemoteService = mRemoteService;
        p.mReportService = mReportService;
        p.mConfiguration = mConfiguration;
        p.mSlotName = slotName;
        p.mSlotType = AdModel.AdSlotType.Interstitial;
        p.mIncentivizedCreditQueue = getIncentivizedCreditQueue();
        
    	InterstitialAd ad = new InterstitialController(activityContext,p);
    	return ad;
    }

    /**
     * The only controller that also receives the incentivized ad cache, alongside the credit
     * queue.
     */
    public IncentivizedAd createIncentivizedAd(Activity activityContext, String slotName) {
    	
    	IncentivizedControllerParameters p = new IncentivizedControllerParameters();
        p.mRemoteService = mRemoteService;
        p.mReportService = mReportService;
        p.mConfiguration = mConfiguration;
        p.mSlotName = slotName;
        p.mSlotType = AdModel.AdSlotType.Incentivized;
        p.mIncentivizedAdCache = mIncentivizedAdCache;
        p.mIncentivizedCreditQueue = getIncentivizedCreditQueue();
        
    	IncentivizedController controller = new IncentivizedController(activityContext,p);
    	
    	return controller;
    }

    /**
     * XPromo controllers get no credit queue or ad cache, just remote, report and config. The
     * three XPromo builders differ only in slot type and controller class.
     */
    public XPromoNewsTab createXPromoNewsTab(Activity activityContext, String slotName) {
    	
    	XPromoControllerParameters p = new XPromoControllerParameters();
        p.mRemoteService = mRemoteService;
        p.mReportService = mReportService;
        p.mConfiguration = mConfiguration;
        p.mSlotName = slotName;
        p.mSlotType = AdModel.AdSlotType.XPromoNewsTab;
        
    	XPromoNewsTab ad = new XPromoNewsTabController(activityContext,p); 
        return ad;
        
    }

    public XPromoTicker createXPromoTicker(Activity activityContext, String slotName) {
    	
    	XPromoControllerParameters p = new XPromoControllerParameters();
        p.mRemoteService = mRemoteService;
        p.mReportService = mReportService;
        p.mConfiguration = mConfiguration;
        p.mSlotName = slotName;
        p.mSlotType = AdModel.AdSlotType.XPromoTicker;
        
    	XPromoTicker ad = new XPromoTickerController(activityContext, p);
    	return ad;
    }

    public XPromoChiclets createXPromoChiclets(Activity activityContext, String slotName) {
    	
    	XPromoControllerParameters p = new XPromoControllerParameters();
        p.mRemoteService = mRemoteService;
        p.mReportService = mReportService;
        p.mConfiguration = mConfiguration;
        p.mSlotName = slotName;
        p.mSlotType = AdModel.AdSlotType.XPromoChiclet;
        
    	XPromoChiclets ad = new XPromoChicletsController(activityContext,p);
    	return ad;
    }

    /**
     * Banner controllers get the caller's AdContainer instead of a credit queue.
     */
    public BannerController createBannerViewDelegate(Activity context, String slotName, AdContainer adContainer) {
    	
    	BannerControllerParameters p = new BannerControllerParameters();
        p.mRemoteService = mRemoteService;
        p.mReportService = mReportService;
        p.mConfiguration = mConfiguration;
        p.mSlotName = slotName;
        p.mSlotType = AdModel.AdSlotType.Banner;
        p.mAdContainer = adContainer;
        BannerController controller = new BannerController(context,p);
    	return controller;
    }

    public IncentivizedCreditQueue getIncentivizedCreditQueue() {
    	return mIncentivizedCreditQueue;
    }

    public IncentivizedAdCache getIncentivizedAdCache() {
    	return mIncentivizedAdCache;
    }

    /**
     * Reads the Boolean stored under the w2eOptIn attribute and maps it to an
     * IncentivizedOptInValue through getByBoolValue.
     */
    public MeldelixAdsManager.IncentivizedOptInValue getIncentivizedOptIn() {

        Boolean optIn = mUserAttributesManager.getBoolean("w2eOptIn");
        
        return MeldelixAdsManager.IncentivizedOptInValue.getByBoolValue(optIn);
    }

    public void setIncentivizedOptIn(MeldelixAdsManager.IncentivizedOptInValue optIn) {

        // IncentivizedOptInUnset is never written, so choosing it leaves any stored value
        // unchanged.
        if(optIn != MeldelixAdsManager.IncentivizedOptInValue.IncentivizedOptInUnset){
	        mUserAttributesManager.set("w2eOptIn", optIn.getBoolValue());
        }
    }

	public void pause(){
		
		//lets keep track of the paused state of the system
		if(!mPaused){
			
			mPaused = true;
			
			// The user attributes manager pauses first here but resumes last in resume(), so it
			// brackets the other services.
			mUserAttributesManager.pause();
			mConfiguration.pause();
	        mLocalStorage.pause();
	        mRemoteService.pause();
	        mReportService.pause();
	        mIncentivizedCreditQueue.pause();
	        mIncentivizedAdCache.pause();
	        mClientStorageService.pause();
		}
        
	}

	public void resume(){

		//lets keep track of the paused state of the system
		if(mPaused){
			
	        mConfiguration.resume();
	        mLocalStorage.resume();
	        mRemoteService.resume();
	        mReportService.resume();
	        mIncentivizedCreditQueue.resume();
	        mIncentivizedAdCache.resume();
	        mClientStorageService.resume();
	        mUserAttributesManager.resume();
	        
			// Cleared only after every service has resumed.
			mPaused = false;		
		}
	}

	/**
	 * Reflects only calls to pause() and resume() on this factory.
	 */
	public boolean isPaused(){
		return this.mPaused;
	}
	
	
}
