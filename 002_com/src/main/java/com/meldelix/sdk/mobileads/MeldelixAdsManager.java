package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

import java.util.List;

/**
 * <p>
 * Manages global configuration settings and ad service initialization.
 * </p>
 * 
 * <p>
 * It is the responsibility of the application programmer to properly start and
 * stop the library.
 * </p>
 * 
 * <p>
 * In addition, there is some configuration data which is defined globally, such
 * as alternate user id's and tokens for Facebook, Meldelix Live and GWF. In order to
 * set these values globally, you must first start the library with
 * {@link #start(Context)}.
 * </p>
 * 
 * <p>
 * Once the library has been started, you can set global configuration data like
 * this:
 * </p>
 * <blockquote> {@code
 * 
 * MeldelixAdsManager.start(context);
 * 
 * MeldelixAdsManager.setZLiveId(meldelixId);
 * MeldelixAdsManager.setFacebookId(facebookId);
 * }</blockquote>
 * 
 * Once this global information is set, individual Ads requests will inherit the data.
 */
public final class MeldelixAdsManager {
	
	public interface BurstlyFallback {
		// Stuffed into Android shared preferences to record the Burstly Fallback configuration.
		String SHARED_PREFERENCES_SLOT_CONFIG_PREFIX = "com.meldelix.ads.burstlyFallback.";
		
		// JSON keys for the Burstly Fallback configuration JSON structure.
		String CONFIG_JSON_KEY_BURSTLY_PUB_ID      = "pubId";
		/**
		 * These are the field names read from the fallback configuration JSON object.
		 */
		String CONFIG_JSON_KEY_BURSTLY_ZONE_ID     = "zoneId";
		String CONFIG_JSON_KEY_LINE_ITEM_ID        = "lineItemId";
		String CONFIG_JSON_KEY_CREATIVE_ID         = "creativeId";
		String CONFIG_JSON_KEY_AD_SLOT_TYPE        = "adSlotType";
	}

	private static final String LOG_TAG = MeldelixAdsManager.class.getSimpleName();

	//The key names of each targeting parameter we are using in AdEngine
	private interface TargetingParameters
	{
		/**
		 * The alternateUserId and alternateUserToken names are the keys sent to AdEngine; renaming
		 * them changes the targeting the server receives.
		 */
		String GwfId = "alternateUserId.gwfId";
		String ZLiveId = "alternateUserId.zLiveId";
		String FacebookId = "alternateUserId.facebookId";
		String AppNetworkUserId = "alternateUserId.appNetworkUserId";

		String GwfToken = "alternateUserToken.gwfToken";
		String FacebookToken = "alternateUserToken.facebookToken";
		String ZLiveToken = "alternateUserToken.zliveToken";

		String TargetingRewardEnabled = "appClient.rewardEnabled";
	}
	
	/**
	 * Enum that represents the possible values for user's Opt-in/Opt-out option.
	 */
	public static enum IncentivizedOptInValue {
		IncentivizedOptIn(Boolean.valueOf(true)),
		IncentivizedOptOut(Boolean.valueOf(false)),
		IncentivizedOptInUnset(null);
		IncentivizedOptInValue(Boolean boolValue) {
			mBoolValue = boolValue;
		}
		
		private Boolean	mBoolValue;
		public Boolean getBoolValue() {
			return mBoolValue;
		}
		/**
		 * This maps null to Unset, true to OptIn and false to OptOut. It is the inverse of
		 * getBoolValue, so a value survives a round trip through a nullable Boolean.
		 */
		static IncentivizedOptInValue getByBoolValue(Boolean boolValue) {
			if (boolValue == null) {
				return IncentivizedOptInUnset;
			}
			else if (boolValue.equals(Boolean.valueOf(true))) {
				return IncentivizedOptIn;
			}
			else { //Boolean.valueOf(false)
				return IncentivizedOptOut;
			}
		}

	};

	/**
	 * This is a single process-wide instance; all state lives here and the static methods delegate
	 * to it.
	 */
	static final MeldelixAdsManager INSTANCE = new MeldelixAdsManager();

	private AdFactory mFactory;
	/**
	 * mStarted is not synchronized or volatile, so start and stop are expected to run on the same
	 * thread as the other calls.
	 */
	private boolean mStarted = false;
	/**
	 * This starts as an empty string rather than null and is passed unchanged to
	 * BypassAdRemoteService.
	 */
	private String mAdEngineUrlOverride = "";

	private MeldelixAdsManager() {
	}

  /**
   * Start the Ads library without an {@link AdsDelegate}. This must be done before all other methods.
   * 
   * <p>
   * It is normally done inside of an {@link Application} subclass's 
   * {@link Application#onCreate() onCreate} method, for example:
   *    
   * <blockquote> {@code
   *    public class MainApplication extends Application {
   *      @Override public void onCreate() {
   *        // Start Ads SDK
   *        MeldelixAdsManager.start(this);
   *        super.onCreate();
   *      }
   *    }
   * } </blockquote>
   *
   * @param context is usually from {@link Application} or {@link Activity}. 
   * @throws NullPointerException if {@code context} is {@code null}.
   */
	public static void start(Context context) {
		start(context, null);
	}

	/**
	 * Pauses the ads library. 
	 *
	 * @see #resume()
	 */
	public static void pause() {
		INSTANCE.assertStarted();
		INSTANCE.mFactory.pause();
	}

	/**
	 * Resumes the ads library. 
	 *
	 * @see #pause()
	 */
	public static void resume() {
		INSTANCE.assertStarted();
		INSTANCE.mFactory.resume();
	}

	/**
	 * Returns whether or not the library is currently paused.
	 *
	 * @see MeldelixAdsManager#pause()
	 * @see MeldelixAdsManager#resume()
	 * @return {@code true} if the ads library is currently paused.
	 */
	public static boolean isPaused() {
		INSTANCE.assertStarted();
		return INSTANCE.mFactory.isPaused();
	}
  
	public static boolean wasStarted() {
		return INSTANCE.mStarted;
	}

  /**
   * Start the Ads library. This must be done before all other methods.
   * <p>
   * It is normally done inside of an {@link Application} subclass's 
   * {@link Application#onCreate() onCreate} method, for example:
   *    <blockquote> {@code
   *    public class MainApplication extends Application {
   *      @Override public void onCreate() {
   *        // Start Ads SDK
   *        MeldelixAdsManager.start(this);
   *        super.onCreate();
   *      }
   *    }
   * } </blockquote>
   *
   * @param context is usually from {@link Application} or {@link Activity}. 
   * @param adsDelegate the content delegate, may be {@code null}.
   *
   *   @throws NullPointerException if {@code context} is {@code null}.
   */
	public static void start(Context context, AdsDelegate adsDelegate) {
		if (context == null) {
			throw new NullPointerException("context == null");
		}
		// A second start call is ignored, including its context and delegate; use setAdsDelegate
		// to change the delegate after the first start.
		if (!INSTANCE.mStarted) {
			// ThreadChecker.MAIN_THREAD is assigned before the factory is built, so objects
			// created during factory construction can already compare against the main thread.
			ThreadChecker.MAIN_THREAD = Looper.getMainLooper().getThread();
			// The default factory reads mAdEngineUrlOverride here, so setAdEngineUrlOverride has
			// an effect only when it is called before the first start. Changing it after start
			// does not alter the running remote service.
			AdFactory factory = createDefaultAdFactory();
			INSTANCE.start(context, factory, adsDelegate);
		}
	}

	/**
	 * Sets the {@link AdsDelegate} for serving custom content in ad slot.
	 * 
	 * @param delegate the content delegate
	 */
	public static void setAdsDelegate(AdsDelegate delegate) {
		INSTANCE.assertStarted();
		INSTANCE.mFactory.setAdsDelegate(delegate);
	}

  /**
   * Creates an {@link BannerView}
   * <p>
   * Consecutive calls to {@link #createBannerView(Activity, String)} with the
   * same slot will create and return a new {@link BannerView} instance.
   * </p>
   *
   * @param activityContext - activity context
   * @param slotName - slot is the name of your implementation slot from the AdEngine.
   *
   * @throws NullPointerException if {@code activityContext} is {@code null}
   * @throws NullPointerException if {@code slotName} is {@code null}
   *
   * @return returns a {@link BannerView} that can be used to load the {@link BannerView}
   */
	public static BannerView createBannerView(Activity activityContext, String slotName) {
		INSTANCE.assertStarted();
		// Both arguments are checked after assertStarted, so an unstarted manager reports
		// IllegalStateException even when the arguments are null.
		if (activityContext == null) {
			throw new NullPointerException("activityContext == null");
		}
		if (slotName == null) {
			throw new NullPointerException("slotName == null");
		}
		return INSTANCE.mFactory.createBannerView(activityContext, slotName);
	}

  /**
   * Create a {@link PrestitialAd}
   * 
   * @throws NullPointerException if {@code slotName} is {@code null}
   */
	public static PrestitialAd createPrestitialAd(Activity activityContext, String slotName) {
		INSTANCE.assertStarted();
		if (slotName == null) {
			throw new NullPointerException("slotName == null");
		}
		// activityContext is not checked here, unlike createBannerView; a null value is passed
		// through to the factory.
		return INSTANCE.mFactory.createPrestitialAd(activityContext,slotName);
	}

  /**
   * Create an {@link InterstitialAd}
   * 
   * @throws NullPointerException if {@code slotName} is {@code null}
   */
	public static InterstitialAd createInterstitialAd(Activity activityContext, String slotName) {
		INSTANCE.assertStarted();
		if (slotName == null) {
			throw new NullPointerException("slotName == null");
		}
		return INSTANCE.mFactory.createInterstitialAd(activityContext, slotName);
	}

	/**
	 * Create an {@link IncentivizedAd} instance for presenting ad featuring rewards.
	 * 
	 * @param activityContext a context bound to the {@link android.app.Activity activity} which hosts this ad.
	 * @param slotName a non-{@code null} slot name registered in the AdEngine portal for incentivized ad.
	 * 
	 * @return an {@link IncentivizedAd} configured for slot name.
	 * 
	 * @throws NullPointerException if slotName is {@code null}
	 */
	public static IncentivizedAd createIncentivizedAd(Activity activityContext,
			String slotName) {
		INSTANCE.assertStarted();
		if (slotName == null) {
			throw new NullPointerException("slotName == null");
		}
		return INSTANCE.mFactory.createIncentivizedAd(activityContext, slotName);
	}


	/**
	 * Create {@link XPromoNewsTab} for cross-promotion of games. 
	 * <p/>
	 * 
	 * @param activityContext a context bound to the {@link android.app.Activity activity} which hosts this ad.
	 * @param slotName a non-{@code null} slot name registered in the AdEngine portal for {@link XPromoNewsTab}.
	 * @param xPromoNewsTabDelegate a non-{@code null} cross-promotion interaction event callback;
	 * 
	 * @return an {@link XPromoNewsTab}.
	 *  
	 * @throws NullPointerException if {@code slotName} is {@code null}.
	 * @throws NullPointerException if {@code XPromoNewsTabDelegate} is {@code null}.
	 */
	public static XPromoNewsTab createXPromoNewsTab(Activity activityContext,
			String slotName, XPromoNewsTabDelegate xPromoNewsTabDelegate) {
		INSTANCE.assertStarted();
		if (slotName == null) {
			throw new NullPointerException("slotName == null");
		}
		if (xPromoNewsTabDelegate == null) {
			throw new NullPointerException("XPromoNewsTabDelegate == null");
		}
		XPromoNewsTab xPromoNewsTab = INSTANCE.mFactory.createXPromoNewsTab(activityContext, slotName);
		// The delegate is attached after creation, so the factory returns the tab without a
		// delegate and the caller must set one.
		xPromoNewsTab.setDelegate(xPromoNewsTabDelegate);
		return xPromoNewsTab;
	}
	
	/**
	 * Create an {@link XPromoTicker} instance for presenting a overlay widget for ads.
	 * <p/>
	 * 
	 * @param activityContext a context bound to the {@link android.app.Activity activity} which hosts this ad.
	 * @param slotName a non-{@code null} slot name registered in the AdEngine portal for {@link XPromoTicker}
	 * @param delegate a non-{@code null} delegate to handle event like display failed.
	 * 
	 * @return an {@link XPromoTicker}.
	 * 
	 * @throws NullPointerException if {@code slotName} is {@code null}.
	 * @throws NullPointerException if {@code delegate} is {@code null}.
	 */
	public static XPromoTicker createXPromoTicker(Activity activityContext, String slotName, XPromoTickerDelegate delegate) {
		
		INSTANCE.assertStarted();
		
		if (slotName == null) {
			throw new NullPointerException("slotName == null");
		}
		if (delegate == null) {
			throw new NullPointerException("XPromoTickerDelegate == null");
		}
		
		XPromoTicker xPromoTicker = INSTANCE.mFactory.createXPromoTicker(activityContext, slotName);
		xPromoTicker.setDelegate(delegate);

		return xPromoTicker;
	}

	/**
	 * Create an {@link XPromoChiclets} instance for presenting a overlay widget for ads.
	 * <p/>
	 * 
	 * @param activityContext a context bound to the {@link android.app.Activity activity} which hosts this ad.
	 * @param slotName a non-{@code null} slot name registered in the AdEngine portal for {@link XPromoChiclets}
	 * @param delegate a non-{@code null} delegate to handle event like display failed.
	 * 
	 * @return an {@link XPromoChiclets}.
	 * 
	 * @throws NullPointerException if {@code slotName} is {@code null}.
	 * @throws NullPointerException if {@code delegate} is {@code null}.
	 */
	public static XPromoChiclets createXPromoChiclets(Activity activityContext, String slotName, XPromoChicletsDelegate delegate) {

		MeldelixAdsManager.INSTANCE.assertStarted();
		
		if (slotName == null) {
			throw new NullPointerException("slotName == null");
		}
		if (delegate == null) {
			throw new NullPointerException("XPromoChicletsDelegate == null");
		}

		XPromoChiclets xPromoChiclets = MeldelixAdsManager.INSTANCE.mFactory.createXPromoChiclets(activityContext, slotName);
		xPromoChiclets.setDelegate(delegate);

		return xPromoChiclets;
	}

	/**
	 * Notify the Ads SDK that the app's server has successfully verified an incentivized credit from 
	 * the Ads SDK.
	 * 
	 * @param credit the credit to mark as processed, must not be {@code null}
	 * 
	 * @throws NullPointerException if {@code credit == null}
	 * @throws IllegalStateException if {@code MeldelixAdsManager.start()} has not yet been called.
	 */
  public static void onProcessedCredit(IncentivizedCredit credit) {
    INSTANCE.assertStarted();
    
    // The started check runs first, so a null credit before start raises IllegalStateException,
    // not NullPointerException.
    if (credit == null) {
      throw new NullPointerException("credit == null");
    }
            
    INSTANCE.mFactory.getIncentivizedCreditQueue().onCreditProcessed(credit);
  }

  /**
   * Sets the user identifier of the Meldelix based Application. This
   * is distinct from a device id. <br>
   * This is an optional user parameter; passing {@code null} removes it.
   * 
   * @param appNetworkUserId - the string as defined by the
   *          application for its unique user identifier.
   */
  public static void setAppNetworkUserId(String appNetworkUserId) {
    // This setter and the ones below call add or remove, and both assert started, so setting or
    // clearing an id before start throws IllegalStateException. A null argument clears the key, it
    // does not store an empty value.
    if(appNetworkUserId != null)
    {
      addGlobalTargetingParameter(TargetingParameters.AppNetworkUserId, new AdTargetingValue(appNetworkUserId));
    }
    else
    {
      removeGlobalTargetingParameter(TargetingParameters.AppNetworkUserId);
    }
  }

  /**
   * Sets the Meldelix ID of the Meldelix Live User. <br>
   * This is an optional user parameter; passing {@code null} removes it.
   * 
   * @param meldelixId - the Meldelix ID.
   */
	public static void setZLiveId(String meldelixId) {
    if(meldelixId != null)
    {
      addGlobalTargetingParameter(TargetingParameters.ZLiveId, new AdTargetingValue(meldelixId));
    }
    else
    {
      removeGlobalTargetingParameter(TargetingParameters.ZLiveId);
    }
	}

  /**
   * Sets the Facebook ID of the Facebook User. <br>
   * This is an optional user parameter; passing {@code null} removes it.
   * 
   * @param facebookId - the Facebook ID.
   */
  public static void setFacebookId(String facebookId) {
    if(facebookId != null)
    {
      addGlobalTargetingParameter(TargetingParameters.FacebookId, new AdTargetingValue(facebookId));
    }
    else
    {
      removeGlobalTargetingParameter(TargetingParameters.FacebookId);
    }
  }

  /**
   * Sets the GWF ID of the GWF User. <br>
   * This is an optional user parameter; passing {@code null} removes it.
   * 
   * @param gwfId - the GWF ID.
   */
  public static void setGwfId(String gwfId) {
    if(gwfId != null)
    {
      addGlobalTargetingParameter(TargetingParameters.GwfId, new AdTargetingValue(gwfId));
    }
    else
    {
      removeGlobalTargetingParameter(TargetingParameters.GwfId);
    }
  }

  /**
   * Sets the GWF Authentication token for the GWF User. <br>
   * This is an optional user parameter; passing {@code null} removes it.
   * 
   * @param gwfToken - the GWF Token.
   */
  public static void setGwfToken(String gwfToken) {
    if(gwfToken != null)
    {
      addGlobalTargetingParameter(TargetingParameters.GwfToken, new AdTargetingValue(gwfToken));
    }
    else
    {
      removeGlobalTargetingParameter(TargetingParameters.GwfToken);
    }
  }

  /**
   * Sets the Facebook Authentication token for the Facebook User. <br>
   * This is an optional user parameter; passing {@code null} removes it.
   * 
   * @param facebookToken - the Facebook Token
   */
  public static void setFacebookToken(String facebookToken) {
    if(facebookToken != null)
    {
      addGlobalTargetingParameter(TargetingParameters.FacebookToken, new AdTargetingValue(facebookToken));
    }
    else
    {
      removeGlobalTargetingParameter(TargetingParameters.FacebookToken);
    }
  }

  /**
   * Sets the Meldelix Authentication token for the Meldelix User. <br>
   * This is an optional user parameter; passing {@code null} removes it.
   * 
   * @param zliveToken - the Meldelix Live token for the logged in user
   */
  public static void setZLiveToken(String zliveToken) {
    if(zliveToken != null)
    {
      addGlobalTargetingParameter(TargetingParameters.ZLiveToken, new AdTargetingValue(zliveToken));
    }
    else
    {
      removeGlobalTargetingParameter(TargetingParameters.ZLiveToken);
    }
  }
  
  /**
   * Adds/sets a global Targeting Parameter
   * 
   * @param key - Targeting keys are defined in the AdEngine portal.
   * @param value - the targeting value.
   */
  public static void addGlobalTargetingParameter(String key, AdTargetingValue value) {
    INSTANCE.assertStarted();
    INSTANCE.mFactory.addGlobalContextParameter(key, value);
  }
  
  /**
   * Removes a global Targeting Parameter
   * 
   * @param key - Targeting keys are defined in the AdEngine portal.
   */
  public static void removeGlobalTargetingParameter(String key) {
    INSTANCE.assertStarted();
    INSTANCE.mFactory.removeGlobalContextParameter(key);
  }
  
  /**
   * Removes all of the global Targeting Parameters
   */
  public static void removeAllGlobalTargetingParameters() {
    INSTANCE.assertStarted();
    INSTANCE.mFactory.removeAllGlobalContextParameters();
  }
	
	/**
	 * Registers incentivized ad slot names with the incentivized ad cache.
	 *
	 * @param slotNames a list of slot names to register
	 * @param autoRefresh whether the registered slots are refreshed automatically
	 */
	public static void registerIncentivizedAdSlotNames(List<String> slotNames, boolean autoRefresh) {
		INSTANCE.assertStarted();
		// The list is handed to the incentivized ad cache, which decides how to treat null, empty
		// or duplicate slot names.
		INSTANCE.mFactory.getIncentivizedAdCache().registerAdSlots(slotNames, autoRefresh);
	}
	
	/**
	 * Refreshes the registered incentivized ad slots.
	 */
	public static void refreshIncentivizedAdSlots() {
		INSTANCE.assertStarted();
		INSTANCE.mFactory.getIncentivizedAdCache().refreshIncentivizedAdSlots();
	}

  /**
   * @return Preference of user to receive incentivized ads
   * 
   * @throws IllegalStateException if {@code MeldelixAdsManager.start()} has not yet been called.
   */
	public static IncentivizedOptInValue getIncentivizedOptIn() {
		INSTANCE.assertStarted();
		return INSTANCE.mFactory.getIncentivizedOptIn();
	}
	
  /**
   * Sets the user preference to receive incentivized ads.
   * 
   * @throws IllegalStateException if {@code MeldelixAdsManager.start()} has not yet been called.
   */
	public static void setIncentivizedOptIn(IncentivizedOptInValue optIn) {
    INSTANCE.assertStarted();
    INSTANCE.mFactory.setIncentivizedOptIn(optIn);
  }
 
  /**
   * Defines whether the app supports rewarding an action or goal. 
   * 
   * @param rewardEnabled whether the app supports rewarding an action or goal;
   * {@code false} removes the targeting parameter.
   *
   * @throws IllegalStateException       if {@code MeldelixAdsManager.start()} has not yet been called.
   */
	public static void setRewardEnabled(boolean rewardEnabled) {
		INSTANCE.assertStarted();
		
		// Only "true" is ever stored for this key. Disabling removes the parameter, so the server
		// sees it as absent rather than as "false".
		if(rewardEnabled)
		{
			addGlobalTargetingParameter(TargetingParameters.TargetingRewardEnabled, new AdTargetingValue("true"));
		}
		else
		{
			removeGlobalTargetingParameter(TargetingParameters.TargetingRewardEnabled);
		}
	}
	/*
	 * Overrides the ad engine url used by the default factory.
	 * USE WITH CAUTION!!!
	 */
	public static void setAdEngineUrlOverride(String urlOverride)
	{
		// This does not call assertStarted and may be called at any time, but it only matters
		// before the first start.
		INSTANCE.mAdEngineUrlOverride = urlOverride;
	}

  private static AdFactory createDefaultAdFactory() {

		// This guard repeats the mStarted check in start; a second factory would create another
		// HandlerThread and another set of services alongside the running ones.
		if (INSTANCE.mStarted) {
			throw new IllegalStateException("MeldelixAdsManager has already been " +
				"started - cannot created default factory");
		}
		
		// Create a Handler thread which will be used for all periodic tasks.
		HandlerThread handlerThread = new HandlerThread("AdsPeriodicTasks");
		
		// Create Default Ad services
		AdLocalStorage adLocalStorage  = new DefaultAdLocalStorage();
		AdConfiguration config         = new DefaultAdConfiguration(handlerThread);
		AdClientStorageService adClientStorage = new DefaultAdClientStorageService(adLocalStorage, config);
		AdRemoteService adRemoteService = new BypassAdRemoteService(adClientStorage, config, INSTANCE.mAdEngineUrlOverride );
		AdReportService reportService  = new DefaultAdReportService(adRemoteService, adLocalStorage, config, handlerThread);
		UserAttributesManager userAttributesManager = new DefaultUserAttributesManager(adRemoteService, handlerThread, config);
    IncentivizedCreditQueue incentivizedCreditQueue = new DefaultIncentivizedCreditQueue(adLocalStorage, reportService, config);
		
    // The remote service, configuration and report service refer to each other, so the links are
    // set through setters after all three exist. Constructor injection alone cannot close the
    // cycle.
    adRemoteService.setReportService(reportService);
    
    config.setRemoteService(adRemoteService);
    config.setReportService(reportService);
    // The credit queue is built with the report service but is handed to the remote service
    // afterwards, and the incentivized ad cache gets the same queue instance. Replacing any one of
    // them means rewiring the others.
    adRemoteService.setIncentivizedCreditQueue(incentivizedCreditQueue);

		DefaultAdFactory.DefaultAdFactoryParameters params = new DefaultAdFactory.DefaultAdFactoryParameters();
		params.mConfiguration                     = config;
		params.mLocalStorage                      = adLocalStorage;
		params.mRemoteService                     = adRemoteService;
		params.mIncentivizedAdCache               = new DefaultIncentivizedAdCache(adRemoteService, 
		                                                                           incentivizedCreditQueue, 
		                                                                           config);
    params.mIncentivizedCreditQueue           = incentivizedCreditQueue;
		params.mReportService                     = reportService;
		params.mClientStorageService							= adClientStorage;
		params.mUserAttributesManager             = userAttributesManager;
		
	  params.mHandlerThread                     = handlerThread;

		return new DefaultAdFactory(params);
	}

  AdFactory getAdFactory() {
    return this.mFactory;
  }

	void start(Context context, AdFactory factory, AdsDelegate adsDelegate) {
		if (!mStarted) {
			mFactory = factory;
      mFactory.start(context, adsDelegate);
			// mStarted is set only after mFactory.start returns, so if the factory's start throws,
			// the manager stays unstarted and a later start call builds a fresh factory instead of
			// reusing a half-started one.
			mStarted = true;
			
			// By default, enable rewards.
			setRewardEnabled(true);
		}
	}

	/**
	 * stop clears mStarted before destroying the factory, so calls made during or after teardown
	 * fail assertStarted instead of reaching a factory that is being destroyed. After stop, start
	 * can run again and build a new default factory.
	 */
	void stop(Context context) {
		mStarted = false;
		if (mFactory != null) mFactory.destroy();
    mFactory = null;
	}

	/**
	 * Every public operation except start, wasStarted and setAdEngineUrlOverride goes through this
	 * check and throws IllegalStateException before start has completed.
	 */
	private void assertStarted() {
		if (!INSTANCE.mStarted) {
			throw new IllegalStateException("MeldelixAdsManager has not been started");
		}
	}
}
