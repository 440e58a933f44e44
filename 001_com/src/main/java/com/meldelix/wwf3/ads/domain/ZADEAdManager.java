/*
 * Wraps the MeldelixAdsManager SDK for the app. start() builds a ZadeContext holding the Amazon
 * prebid app id and the EOS name and version, fills user auth from the GamesWithFriends session,
 * starts the SDK once, subscribes to event-bus updates and saves banner config to shared
 * preferences. After that, the create methods return precached banner, interstitial and rewarded
 * ads, with slot names taken from EOS config or from app defaults. SDK callbacks set up Amazon
 * prebid, broadcast ZADE_AD_MANAGER_STARTED and forward impressions to AppsFlyer and React Native.
 * The static appContext and zadeContext are set only by start(), so the methods that read them
 * need start() first.
 */
package com.meldelix.wwf3.ads.domain;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.amazon.device.ads.AdRegistration;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.chartboost.heliumsdk.impl.CommonUtils;
import com.chartboost.heliumsdk.impl.Words2AdsTrackDelegate;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.sdk.mobileads.AdImpressionDetails;
import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.BannerView;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.sdk.mobileads.RewardedAd;
import com.meldelix.sdk.mobileads.RewardedAdDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.MeldelixImpressionData;
import com.meldelix.sdk.mobileads.auth.ZapAnonymousAuthorization;
import com.meldelix.sdk.mobileads.config.AmazonPrebidContext;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.config.EOSContext;
import com.meldelix.sdk.mobileads.config.UserContext;
import com.meldelix.sdk.mobileads.config.ZadeContext;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.zlmc.domain.UserSession;
import com.meldelix.words2.zlmc.domain.UserSessionManager;

import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;

@Singleton
public final class ZADEAdManager implements EventBus.IEventHandler {
  /**
   * Assigned only inside start(). saveBannerConfigToPrefs and setUpAmazonHeaderPrebidIfEnabled
   * dereference it, so they must not run before start() has set it.
   */
  public static Context appContext;
  public static ZadeContext zadeContext;

  public ZADEAdEOSConfig eosConfig;
  public Words2ZTrackHelper trackHelper;

  /**
   * Makes createZadeContext decide about the track callback once per manager instance, even if a
   * context is built again.
   */
  public boolean trackCallbackRegistered;

  /**
   * start() overwrites this field with its customAdsDelegate argument before handing it to the
   * SDK, so these callbacks apply only to code that uses the field before start().
   */
  public AdsDelegate adsDelegate = new AdsDelegate() {
    @Override
    public void sessionStartSuccessful(String zid, String message) {
      // The SDK session is up, so the Amazon prebid library can be registered with the app id kept
      // in zadeContext.
      ZADEAdManager.sharedInstance().setUpAmazonHeaderPrebidIfEnabled();
    }

    @Override
    public void mediatorSdkInitializationFinished(String providerId, String message) {
      // Tells event-bus listeners that mediation initialisation has finished and ads can be
      // requested.
      EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZADE_AD_MANAGER_STARTED));
    }

    @Override
    public void sessionStartFailure(String errorType, String message) {

    }

    @Override
    public void processCredit(IncentivizedCredit credit) {

    }

    // Unlike the delegate from createDefaultAdsDelegate, this deprecated callback does not forward
    // to didTrackImpressionData.
    @Deprecated
    public void didTrackImpression(MeldelixImpressionData meldelixImpressionData) {
      // noop
    }

    @Override
    public void didTrackImpressionData(MeldelixImpressionData meldelixImpressionData) {
      if (meldelixImpressionData != null) {
        logILRDToAppsFlyer(meldelixImpressionData);

        // Sends the raw impression JSON, as a string, to React Native under the event name
        // trackAdImpression.
        Words2Application.getInstance().getRNHelper().sendEvent("trackAdImpression", meldelixImpressionData.getImpressionData().toString());
      }
    }
  };

  /**
   * Built by Dagger as a singleton, with the EOS ad config and the tracking helper injected.
   */
  @Inject
  public ZADEAdManager(ZADEAdEOSConfig eosConfig, Words2ZTrackHelper trackHelper) {
    this.eosConfig = eosConfig;
    this.trackHelper = trackHelper;
  }

  /**
   * Returns a new delegate that behaves like the adsDelegate field, except that the deprecated
   * didTrackImpression forwards to didTrackImpressionData. Callers can pass it to start() as
   * customAdsDelegate.
   */
  public static AdsDelegate createDefaultAdsDelegate() {
    return new AdsDelegate() {
      @Override
      public void sessionStartSuccessful(String zid, String message) {
        ZADEAdManager.sharedInstance().setUpAmazonHeaderPrebidIfEnabled();
      }

      @Override
      public void mediatorSdkInitializationFinished(String providerId, String message) {
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZADE_AD_MANAGER_STARTED));
      }

      @Override
      public void sessionStartFailure(String errorType, String message) {

      }

      @Override
      public void processCredit(IncentivizedCredit credit) {

      }

      @Deprecated
      public void didTrackImpression(MeldelixImpressionData meldelixImpressionData) {
        didTrackImpressionData(meldelixImpressionData);
      }

      @Override
      public void didTrackImpressionData(MeldelixImpressionData meldelixImpressionData) {
        if (meldelixImpressionData != null) {
          logILRDToAppsFlyer(meldelixImpressionData);

          Words2Application.getInstance().getRNHelper().sendEvent("trackAdImpression", meldelixImpressionData.getImpressionData().toString());
        }
      }
    };
  }

  /**
   * Logs revenue only when the impression JSON has publisher_revenue and a source is set. The
   * amount is reported in the currency of Locale.US, with AdMob as the mediation network and no
   * extra parameters. A publisher_revenue that getDouble cannot read throws JSONException, which
   * is swallowed, so the calling delegate still goes on to send its React Native event.
   */
  public static void logILRDToAppsFlyer(final MeldelixImpressionData impressionData) {
    if (impressionData != null && impressionData.getImpressionData().has("publisher_revenue") && impressionData.getSource() != null) {
      try {
        Double revenue = impressionData.getImpressionData().getDouble("publisher_revenue");

        AppsFlyerAdRevenue.logAdRevenue(impressionData.getSource(), MediationNetwork.googleadmob, Currency.getInstance(Locale.US), revenue, null);
      } catch (JSONException e) {
        // Do nothing
      }
    }
  }

  /**
   * Resolves the Dagger singleton through the component provider, so every caller shares one
   * manager and one eosConfig.
   */
  public static ZADEAdManager sharedInstance() {
    return W2ComponentProvider.get().provideZADEAdManager();
  }

  public String getMobileAdsVersion() {
    return "11.2.1";
  }

  @Override
  public void onEventDispatched(Event event) {
    // Only the event type whose ordinal is 6 is handled. Because the check compares ordinals,
    // reordering Event.Type changes which event this reacts to.
    if (event.getEventType().ordinal() == 6) {
      UserSession wwfSession = UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends);

      // Refreshes the SDK's user context with the current session's snid, user id and dapi token.
      // It is skipped when there is no session or the SDK has not started.
      if (wwfSession != null && wasStarted()) {
        UserContext userContext = MeldelixAdsManager.getZadeContext().getUserContext();
        userContext.setUserAuthInfo(wwfSession.snid.toString(), wwfSession.userId, wwfSession.getDapiToken());
        userContext.setPlayerId(wwfSession.userId);
      }
    }
  }

  /**
   * Bugsnag breadcrumbs and the adEvent map use toString(), so the strings sent are constant names
   * such as REWARDED rather than the codes in mValue.
   */
  public enum AdType {
    BANNER("banner"), INTERSTITIAL("i12"), REWARDED("rwd");
    private final String mValue;
    private AdType(String value) {
      mValue = value;
    }
  }

  public enum AdStatus {
    LOADED("loaded"), DISPLAYED("displayed");
    private final String mValue;
    private AdStatus(String value) {
      mValue = value;
    }
  }

  public boolean wasStarted() {
    return MeldelixAdsManager.wasStarted();
  }

  /**
   * Returns null until the SDK has started. Width and height come from ZADEHelper, which reads the
   * adaptive-sizing values written by start(). A non-empty EOS banner slot value takes precedence
   * over defaultSlotName.
   */
  public BannerView getBannerAd(Activity activityContext, String defaultSlotName) {
    if (!MeldelixAdsManager.wasStarted()) {
      return null;
    }

    final int bannerWidth = ZADEHelper.calculateBannerWidth(activityContext);
    final int bannerHeight = ZADEHelper.calculateBannerHeight(activityContext);

    final String slotName;
    if (!EOSManager.isVariableValueEmpty(eosConfig.bannerAdSlotNames)) {
      slotName = eosConfig.bannerAdSlotNames;
    } else {
      slotName = defaultSlotName;
    }

    return MeldelixAdsManager.createBannerView(activityContext, slotName, bannerWidth, bannerHeight);
  }

  /**
   * A null view is ignored, so callers can dismiss without checking first.
   */
  public void dismissBannerAd(BannerView bannerView) {
    if (bannerView != null) {
      bannerView.destroy();;
    }
  }

  /**
   * Reads the EOS interstitial slot list and falls back to the app's slot name when it is empty.
   * Trimming first and then splitting on commas with any surrounding whitespace turns " A , B "
   * into [A, B]. An all-blank string yields one empty entry.
   */
  public final String[] getAdSlotNames() {
    String slotNames = eosConfig.interstitialAdSlotNames;
    if (EOSManager.isVariableValueEmpty(slotNames)) {
      slotNames = Words2Application.getInstance().getMobileAdsInterstitialAdSlotName();
    }

    slotNames = slotNames.trim();

    return slotNames.split("\\s*,\\s*");
  }

  /**
   * Two or more slot names count as PAL. A single name, including the one empty entry an all-blank
   * list gives, does not.
   */
  public boolean isUsingPALForInterstitial() {
    String[] slotNames = getAdSlotNames();
    return (slotNames.length > 1);
  }

  /**
   * Returns null for an invalid activity, before the SDK has started, or when the SDK returns no
   * ad. slotName is only stored as the app-wide override; the ad itself is requested with
   * getAdSlotNames().
   */
  public InterstitialAd createInterstitialAd(InterstitialAdDelegate delegate, String slotName, Activity activity) {
    if (!Utils.isActivityContextValid(activity, true)) {
      return null;
    }

    // Set Interstitial override ad global slot name
    Words2Application.getInstance().setMobileAdsInterstitialAdSlotOverrideName(slotName);

    InterstitialAd ad = null;
    if (MeldelixAdsManager.wasStarted()) {
      ad = MeldelixAdsManager.createInterstitialAd(activity, getAdSlotNames());
    }

    if (ad == null) {
      return null;
    }
    // The delegate is attached before precache(), so callbacks raised while precaching can reach
    // it.
    ad.setDelegate(delegate);

    ad.precache();
    return ad;
  }

  /**
   * Same flow as createInterstitialAd, but the fixed slot MOB_WWF2_PRE is used both as the global
   * override and as the only slot passed to the SDK.
   */
  public InterstitialAd createPrestitialAd(InterstitialAdDelegate delegate, Activity activity) {
    String slotName = "MOB_WWF2_PRE";

    if (!Utils.isActivityContextValid(activity, true)) {
      return null;
    }

    // Set Interstitial override ad global slot name
    Words2Application.getInstance().setMobileAdsInterstitialAdSlotOverrideName(slotName);

    InterstitialAd ad = null;
    if (MeldelixAdsManager.wasStarted()) {
      ad = MeldelixAdsManager.createInterstitialAd(activity, slotName);
    }

    if (ad == null) {
      return null;
    }
    ad.setDelegate(delegate);

    ad.precache();
    return ad;
  }

  public void precacheInterstitialAd(InterstitialAd interstitialAd) {
    if (interstitialAd != null) {
      interstitialAd.precache();
    }
  }

  /**
   * Stores slotName as the rewarded override, then requests the ad with the app's
   * getMobileAdsRewardedAdSlotName() value. Returns null for an invalid activity or when the SDK
   * gives no ad.
   */
  public RewardedAd createRewardedAd(RewardedAdDelegate delegate, String slotName, Activity activity) {
    if (!Utils.isActivityContextValid(activity, true)) {
      return null;
    }

    // Set Rewarded override ad global slot name
    Words2Application.getInstance().setMobileAdsRewardedAdSlotOverrideName(slotName);

    RewardedAd ad = MeldelixAdsManager.createRewardedAd(activity, Words2Application.getInstance().getMobileAdsRewardedAdSlotName());
    if (ad == null) {
      return null;
    }
    ad.setDelegate(delegate);

    ad.precache();
    return ad;
  }

  /**
   * Tells the SDK that an incentivized credit has been handled by the game.
   */
  public void processCredit(IncentivizedCredit credit) {
    MeldelixAdsManager.onProcessedCredit(credit);
  }

  /**
   * Called from start() with a fresh UserContext. The Amazon app id is chosen by the ordinal of
   * the app SKU. Ordinals other than 0, 1 and 2 give "unknown", which is counted as a failed
   * prebid initialisation and leaves the prebid context null; setUpAmazonHeaderPrebidIfEnabled
   * then does nothing. The EOS context tags the build with the SKU's EOS app name and the app
   * version.
   */
  public final ZadeContext createZadeContext(UserContext userContext) {
    // The Words2AdsTrackDelegate is installed only when eosConfig.trackingEnabled is false. The
    // flag is set in both cases, so later calls skip this block.
    if (!trackCallbackRegistered) {
      if (!eosConfig.trackingEnabled) {
        MeldelixAdsManager.setTrackCallback(new Words2AdsTrackDelegate(this));
      }

      trackCallbackRegistered = true;
    }

    ZadeContext.ZadeContextBuilder builder = new ZadeContext.ZadeContextBuilder(userContext);
    String amazonAppId;
    switch (Words2Application.getInstance().getWordsSku().ordinal()) {
      case 0:
        amazonAppId = "YOUR_AMAZON_APP_KEY_1";
        break;
      case 1:
        amazonAppId = "YOUR_AMAZON_APP_KEY_2";
        break;
      case 2:
        amazonAppId = "YOUR_AMAZON_APP_KEY_3";
        break;
      default:
        amazonAppId = "unknown";
        break;
    }
    AmazonPrebidContext amazonPrebidContext = null;
    if (amazonAppId.equalsIgnoreCase("") || amazonAppId.equalsIgnoreCase("unknown")) {
      trackHelper.countZADETracking("ads_prebid", "initialize_library", "failed", "game: invalid amazon app key",
              "amazon:unknown", null, null, null);
    } else {
      amazonPrebidContext = new AmazonPrebidContext(amazonAppId);
    }
    ZadeContext.ZadeContextBuilder prebidBuilder = builder.setAmazonPrebidContext(amazonPrebidContext);

    EOSContext eosContext = new EOSContext();
    eosContext.addAttribute("name", Words2Application.getInstance().getWordsSku().eosRealAppName);
    eosContext.addAttribute("version", ApplicationUtils.getVersionName());

    return prebidBuilder.setEOSContext(eosContext).build();
  }

  /**
   * Calls are synchronized, and once the SDK reports started, later calls do nothing. Any
   * exception during setup is caught and logged under the tag ZADEAdManager, so it never reaches
   * the caller.
   */
  public synchronized void start(Context context, String mobileInstanceId, int logLevel, AdsDelegate customAdsDelegate) {
    // We don't allow restarting ZADE/ZAP apis
    try {
      if (!wasStarted()) {
        appContext = context;
        adsDelegate = customAdsDelegate;

        ClientConfigOptions clientConfigOptions = new ClientConfigOptions();
        clientConfigOptions.setDevelopmentModeEnabled(false);
        clientConfigOptions.setContinueLoadingEnabled(eosConfig.continueLoadingInterstitial);

        UserContext userContext = new UserContext();
        // The context is built before session auth is added to userContext, and must exist before
        // the SDK start that receives it.
        zadeContext = createZadeContext(userContext);

        // With no session yet, userContext stays without auth here; onEventDispatched fills it in
        // once a session exists.
        UserSession wwfSession = UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends);
        if (wwfSession != null) {
          userContext.setUserAuthInfo(wwfSession.snid.toString(), wwfSession.userId, wwfSession.getDapiToken());
          userContext.setPlayerId(wwfSession.userId);
        }

        MeldelixAdsManager.start(context, zadeContext, ZapAnonymousAuthorization.getSharedInstance(mobileInstanceId), mobileInstanceId, logLevel, adsDelegate, clientConfigOptions, null, ApplicationUtils.getVersionName());

        // Registered only after the SDK start call, so onEventDispatched handles AUTH_CONTEXT_SET
        // events from then on.
        EventBus.getInstance().registerEvent(Event.Type.AUTH_CONTEXT_SET, this);

        // Runs after the first successful setup, so ZADEHelper finds this session's sizing values
        // when banners are created.
        saveBannerConfigToPrefs();
      }
    } catch (Exception e) {
      Log.e("ZADEAdManager", "MeldelixAdManager failed to start: " + e.getLocalizedMessage());
    }
  }

  /**
   * saves ZADE banner config data to prefs
   */
  public final void saveBannerConfigToPrefs() {
    SharedPreferences sharedPref = appContext.getSharedPreferences("zade_shared_preference", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPref.edit();

    // the previously stored value is the one ZADEHelper uses when sizing banners in this session
    boolean is_adaptive_banner_sizing_enabled_in_current_session = sharedPref.getBoolean("enabled", false);
    editor.putBoolean("is_adaptive_banner_sizing_enabled_in_current_session", is_adaptive_banner_sizing_enabled_in_current_session);
    // The EOS value is stored for the next session. For example, if prefs hold enabled=false and
    // EOS says true, this session uses fixed widths and the next start() copies true into the
    // session key.
    editor.putBoolean("enabled", eosConfig.adaptiveBannerSizeEnabled);
    // A ratio is written only when EOS supplies one; otherwise the earlier stored ratio stays in
    // place.
    if (eosConfig.adaptiveBannerWidthRatio != null) {
      editor.putFloat("widthRatio", (float) eosConfig.adaptiveBannerWidthRatio);
    }
    // apply() writes to disk asynchronously, but the in-memory preferences update at once, so
    // ZADEHelper sees the new values immediately.
    editor.apply();
  }

  /**
   * When the stored 'enabled' flag and the session key differ, copies 'enabled' into the session
   * key through CommonUtils.saveBoolean, so sizing follows the latest EOS value without waiting
   * for another start(). Does nothing when they already match.
   */
  public void updateBannerPropertiesInSharedPreference(Context context) {
    SharedPreferences adsSharedPrefs = context.getSharedPreferences("zade_shared_preference", Context.MODE_PRIVATE);

    boolean is_adaptive_banner_sizing_enabled = adsSharedPrefs.getBoolean("enabled", false);
    boolean is_adaptive_banner_sizing_enabled_in_current_session = adsSharedPrefs.getBoolean("is_adaptive_banner_sizing_enabled_in_current_session", false);
    if (is_adaptive_banner_sizing_enabled != is_adaptive_banner_sizing_enabled_in_current_session) {
      CommonUtils.saveBoolean(adsSharedPrefs, "is_adaptive_banner_sizing_enabled_in_current_session", is_adaptive_banner_sizing_enabled);
    }
  }

  public void setUpAmazonHeaderPrebidIfEnabled() {
    // Acts only when the SDK reports Amazon prebid enabled and createZadeContext found a usable
    // app id. Reads the static zadeContext and appContext, so it relies on start() having run.
    if (MeldelixAdsManager.isAmazonPrebidEnabled() && zadeContext.getAmazonPrebidContext() != null) {
      String appId =  zadeContext.getAmazonPrebidContext().getAmazonAppId();
      AdRegistration.getInstance(appId, appContext);
      trackHelper.countZADETracking("ads_prebid", "initialize_library", "started", null,
              CommonUtils.concatObject("amazon:", appId), null, null, null);
    }
  }

  /**
   * Looks up the last banner impression, or the last full-screen impression for interstitial and
   * rewarded ads. It records network and ad group in Bugsnag metadata, leaves a breadcrumb, and
   * sends an adEvent to React Native. Returns early when the SDK has no details.
   */
  public void logAdImpressionDataToBugsnag(Context context, AdType adType, ZADEAdManager.AdStatus adStatus) {
    AdImpressionDetails adImpressionDetails;
    if (adType == AdType.BANNER) {
      adImpressionDetails = MeldelixAdsManager.getLastBannerImpressionDetails(context);
    } else {
      adImpressionDetails = MeldelixAdsManager.getLastFullScreenImpressionDetails(context);
    }
    if (adImpressionDetails == null) {
      // impression details is not available, so there is no need to log in bugsnag.
      return;
    }

    // When the network name is empty, the provider id stands in for it.
    String adNetwork = adImpressionDetails.getNetwork();
    if (TextUtils.isEmpty(adNetwork)) {
      adNetwork = adImpressionDetails.getProviderId();
    }

    // A null ad group id becomes an empty string, so later uses need no null check.
    String adGroupId = (adImpressionDetails.getAdGroupId() == null) ? "" : adImpressionDetails.getAdGroupId();

    // Metadata is written only when at least one of network and ad group id is non-empty.
    if (!TextUtils.isEmpty(adNetwork) || !TextUtils.isEmpty(adGroupId)) {
      HashMap<String, String> adImpressionDetailsHash = CommonUtils.twoEntryMap("Ad Network", adNetwork, "Ad Group Id", adGroupId);
      if (adImpressionDetailsHash.containsKey("Ad Network")) {
        switch (adType) {
          case INTERSTITIAL:
            Bugsnag.addMetadata("metadata", "LAST_INTERSTITIAL_AD_NETWORK", adImpressionDetailsHash.get("Ad Network").toString());
            break;
          case REWARDED:
            Bugsnag.addMetadata("metadata", "LAST_REWARDED_AD_NETWORK", adImpressionDetailsHash.get("Ad Network").toString());
            break;
          case BANNER:
            Bugsnag.addMetadata("metadata", "LAST_BANNER_AD_NETWORK", adImpressionDetailsHash.get("Ad Network").toString());
            break;
        }
      }
      if (adImpressionDetailsHash.containsKey("Ad Network Creative Id")) {
        switch (adType) {
          case INTERSTITIAL:
            Bugsnag.addMetadata("metadata", "LAST_INTERSTITIAL_AD_CREATIVE", adImpressionDetailsHash.get("Ad Network Creative Id").toString());
            break;
          case REWARDED:
            Bugsnag.addMetadata("metadata", "LAST_REWARDED_AD_CREATIVE", adImpressionDetailsHash.get("Ad Network Creative Id").toString());
            break;
          case BANNER:
            Bugsnag.addMetadata("metadata", "LAST_BANNER_AD_CREATIVE", adImpressionDetailsHash.get("Ad Network Creative Id").toString());
            break;
        }
      }
      if (adImpressionDetailsHash.containsKey("Ad Group Id")) {
        switch (adType) {
          case INTERSTITIAL:
            Bugsnag.addMetadata("metadata", "LAST_INTERSTITIAL_AD_GROUP_ID", adImpressionDetailsHash.get("Ad Group Id").toString());
            break;
          case REWARDED:
            Bugsnag.addMetadata("metadata", "LAST_REWARDED_AD_GROUP_ID", adImpressionDetailsHash.get("Ad Group Id").toString());
            break;
          case BANNER:
            Bugsnag.addMetadata("metadata", "LAST_BANNER_AD_GROUP_ID", adImpressionDetailsHash.get("Ad Group Id").toString());
            break;
        }
      }
    }

    HashMap<String, String> breadCrumbMetaData = CommonUtils.singletonMap("group id", adGroupId);
    breadCrumbMetaData.put("attemptDate", new Date().toString());
    breadCrumbMetaData.put("impression id", adImpressionDetails.getImpressionId());
    String adNetworkValue = "";
    if (!TextUtils.isEmpty(adNetwork)) {
      // Keeps the text after the last dot, so "a.b.Network" gives "Network". A name without a dot
      // is kept whole, because lastIndexOf returns -1.
      adNetworkValue = adNetwork.substring(adNetwork.lastIndexOf(".") + 1);
    }
    breadCrumbMetaData.put("network", adNetworkValue);
    // The breadcrumb title uses the enum constant names, for example "BANNER DISPLAYED".
    Bugsnag.leaveBreadcrumb(String.format("%s %s", adType.toString(), adStatus.toString()),
            breadCrumbMetaData, BreadcrumbType.MANUAL);

    WritableMap params = Arguments.createMap();
    params.putString("adType", adType.toString());
    params.putString("adStatus", adStatus.toString());
    params.putString("adNetwork", adNetwork);
    params.putString("adGroupId", adGroupId);
    params.putString("impressionId",  adImpressionDetails.getImpressionId());
    params.putDouble("lineItemId",  adImpressionDetails.getLineItemId());
    params.putDouble("creativeId",  adImpressionDetails.getCreativeId());
    // React Native receives the full record under the event name adEvent, with lineItemId and
    // creativeId sent as doubles.
    Words2Application.getInstance().getRNHelper().sendEvent("adEvent", params);
  }
}
