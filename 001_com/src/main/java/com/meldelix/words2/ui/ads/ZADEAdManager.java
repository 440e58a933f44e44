/*
 * Configures and starts the shared mobile-ads SDK once, then acts as a thin gate over it for
 * banner and interstitial ads. start reads remote optimization flags from EOSManager and sets
 * static switches on MeldelixAdsManager. It then starts the SDK with an anonymous authorization,
 * attaches the signed-in session if there is one, optionally sets up prebid data, and announces
 * ZADE_AD_MANAGER_STARTED on the event bus. The getters create ads only after the SDK reports it
 * was started. The display and dismiss helpers ignore null ads, so callers can pass getter results
 * straight through.
 */
package com.meldelix.words2.ui.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.amazon.device.ads.AdRegistration;
import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.AdsTrackDelegate;
import com.meldelix.sdk.mobileads.BannerView;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.auth.ZapAnonymousAuthorization;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.zlmc.core.session.UserSession;
import com.meldelix.sdk.zlmc.core.session.UserSessionManager;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.common.utils.Utils;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the static MeldelixAdsManager; every ad getter returns null until start has succeeded.
 */
@Singleton public final class ZADEAdManager {
  /**
   * The log tag is GameCenter's simple name, so start failures are logged under that tag.
   */
  private static final String logTag = GameCenter.class.getSimpleName();
  /**
   * This delegate is handed to MeldelixAdsManager.start. All three of its callbacks are empty, so
   * credits and session results reported through it are not acted on here.
   */
  private final AdsDelegate adsDelegate = new AdsDelegate() {
    public final void processCredit(IncentivizedCredit credit) {
    }

    public final void sessionStartSuccessful(String firstValue, String secondValue) {
    }

    public final void sessionStartFailure(String firstValue, String secondValue) {
    }
  };

  @Inject ZADEAdManager() {
  }

  /**
   * Looks the manager up through W2ComponentProvider. createInterstitialAd uses this lookup to
   * reach getInterstitialAd.
   */
  public static ZADEAdManager sharedInstance() {
    return W2ComponentProvider.get().provideZADEAdManager();
  }

  /**
   * The method is synchronized and guarded by wasStarted, so calls made after a successful start
   * do nothing. Any exception thrown before the started event is dispatched stops the remaining
   * setup and is only logged.
   */
  public final synchronized void start(Context context, String appToken, int partnerId) {
    try {
      if (!MeldelixAdsManager.wasStarted()) {
        Optimization moatOptimization = EOSManager.getInstance().getOptimization("wwf2_moat_support");
        boolean isMoatEnabledVal = false;
        // When the optimization is absent, the flag stays false.
        if (moatOptimization != null) {
          isMoatEnabledVal = moatOptimization.getVariable("on", false);
        }
        // Flags are set before MeldelixAdsManager.start so that they apply from startup.
        MeldelixAdsManager.isMoatEnabled = isMoatEnabledVal;
        // Development mode and rewarded-ad initialization are both switched off in the config
        // handed to start.
        ClientConfigOptions configOptions = new ClientConfigOptions();
        configOptions.setDevelopmentModeEnabled(false);
        configOptions.setShouldInitFuseRewardedAds(false);
        MeldelixAdsManager.continueLoadingEnabled = true;
        MeldelixAdsManager.useAdaptiveBannerRotationTime = EOSManager.getOptimizationVariable("wwf2_banner_improvements", "adaptive_rotate", false);
        MeldelixAdsManager.start(context, ZapAnonymousAuthorization.getSharedInstance(appToken), appToken, partnerId, this.adsDelegate, configOptions);
        // User auth info is attached only when a GamesWithFriends session exists. Otherwise only
        // the anonymous authorization passed to start applies.
        UserSession session = UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends);
        if (session != null) {
          MeldelixAdsManager.setUserAuthInfo(
              session.snid.toString(),
              session.zid,
              session.getDapiToken());
        }
        Optimization mopubOpt = EOSManager.getInstance().getOptimization("wwf2_mopub_improvements");
        // cancel_banner is applied only when the optimization exists. Otherwise the SDK field
        // keeps whatever value it already had.
        if (mopubOpt != null) {
          MeldelixAdsManager.mopubBannerCancelBehavior = mopubOpt.getVariable("cancel_banner", false);
        }
        MeldelixAdsManager.mopubWaterfallPipelineFailURLs = EOSManager.getOptimizationVariable("wwf2_banner_improvements", "mopub_pipeline", false);

        Optimization amazonPrebidInfo = EOSManager.getInstance().getOptimization("wwf2_amazon_prebid");
        boolean amazonPrebidEnabled = EOSManager.getOptimizationVariable(amazonPrebidInfo, "enabled", false);
        // The whole prebid setup below runs only when the wwf2_amazon_prebid optimization has
        // enabled set to true.
        if(amazonPrebidEnabled)
        {
          boolean isZADETrackingEnabled = EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization("wwf2_zade_tracking"), "on", false);
          // The track callback, which forwards SDK track calls to Words2ZTrackHelper, is installed
          // only when the on variable of wwf2_zade_tracking is false.
          if(!isZADETrackingEnabled)
          {
            MeldelixAdsManager.setTrackCallback(new AdsTrackDelegate()
            {
              @Override
              public void makeTrackCall(String category, String event, String type, String optionalInfo,  String optionalData1, String optionalData2, String optionalData3, String optionalData4)
              {
                Words2ZTrackHelper.getInstance().countZADETracking(category, event, type, optionalInfo, optionalData1, optionalData2, optionalData3, optionalData4);
              }
            });
          }
          Words2ZTrackHelper zTrackHelper = Words2ZTrackHelper.getInstance();
          String appKey = "unknown";
          // Picks the prebid app key for the running SKU. A SKU not listed here keeps "unknown",
          // which the next check reports as an invalid key, and setup is then skipped.
          switch (Words2Application.getInstance().getWordsSku())
          {
            case Words1:
              appKey = "YOUR_AMAZON_APP_KEY_WORDS1";
              break;
            case Words2:
              appKey = "YOUR_AMAZON_APP_KEY_WORDS2";
              break;
            case Words3:
              appKey = "YOUR_AMAZON_APP_KEY_WORDS3";
              break;
          }
          JSONArray configDataJSON = null;
          if(appKey.equalsIgnoreCase("") || appKey.equalsIgnoreCase("unknown"))
          {
            zTrackHelper.countZADETracking("ads_prebid", "initialize_library", "failed", "game: invalid amazon app key", "amazon:unknown", null, null, null);
          }
          else
          {
            String amazonPrebidSource = "amazon:" + appKey;
            // This is being sent as an OPT VARIABLE
            String configDataStr = amazonPrebidInfo.getVariable("configData");
            // A missing variable or the literal {} counts as missing config. It is reported
            // without any attempt to parse it.
            if(configDataStr == null || configDataStr.equalsIgnoreCase("{}"))
            {
              zTrackHelper.countZADETracking("ads_prebid", "initialize_library", "failed", "game: config-data missing", amazonPrebidSource, null, null, null);
            }
            else
            {
              boolean parseConfigData = false;
              try
              {
                JSONObject jobj = new JSONObject(configDataStr);
                // The config must be a JSON object whose amazonAdUnitData member is an array.
                // getJSONArray throws JSONException when that key is absent or is not an array,
                // and that case is reported as a parsing error.
                configDataJSON = jobj.getJSONArray("amazonAdUnitData");
                if(configDataJSON != null)
                {
                  parseConfigData = true;
                }
                else
                {
                  zTrackHelper.countZADETracking("ads_prebid", "initialize_library", "failed", "game: config-data invalid", amazonPrebidSource, null, null, null);
                }
              }
              catch (JSONException e)
              {
                zTrackHelper.countZADETracking("ads_prebid", "initialize_library", "failed", "game: config-data parsing error", amazonPrebidSource, null, null, null);
              }
              if(parseConfigData)
              {
                // AdRegistration is initialized and the start is tracked only when
                // setupAmazonPrebidData returns true.
                if(MeldelixAdsManager.setupAmazonPrebidData(appKey, configDataJSON))
                {
                  AdRegistration.getInstance(appKey, context);
                  zTrackHelper.countZADETracking("ads_prebid", "initialize_library", "started", null, amazonPrebidSource, null, null, null);
                }
              }
            }
          }
        }

        // Dispatched once the SDK has been started by this call and the setup above finished
        // without throwing, whether or not prebid succeeded.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZADE_AD_MANAGER_STARTED));
      }
    } catch (Exception e) {
      Log.e(logTag, "MeldelixAdManager failed to start: " + e.getLocalizedMessage());
    }

  }

  public final BannerView getBannerAd(Activity activity, String slotName) {
    // Returns null until the SDK has started, so callers must handle a missing banner.
    return MeldelixAdsManager.wasStarted() ? MeldelixAdsManager.createBannerView(activity, slotName) : null;
  }

  /**
   * Returns null when the activity is not a valid context or when no ad could be created. The slot
   * override name is stored on the application before the ad is looked up. precache runs only when
   * it was requested and an ad exists.
   */
  public final InterstitialAd createInterstitialAd(InterstitialAdDelegate delegate, String slotName, Activity activity, boolean precache) {
    InterstitialAd ad = null;
    if(Utils.isActivityContextValid(activity, true)) {
      Words2Application.getInstance().setMobileAdsInterstitialAdSlotOverrideName(slotName);
      if((ad = sharedInstance().getInterstitialAd(activity)) != null) {
        ad.setDelegate(delegate);
        if(precache) {
          ad.precache();
        }
      }
    }
    return ad;
  }

  public final InterstitialAd getInterstitialAd(Activity activity) {
    // The slot name is read from the application on each call.
    return MeldelixAdsManager.wasStarted() ? MeldelixAdsManager.createInterstitialAd(activity, Words2Application.getInstance().getMobileAdsInterstitialAdSlotName()) : null;
  }

  public final void precacheBannerAd(BannerView bannerView) {
  }

  public final void precacheInterstitialAd(InterstitialAd ad) {
    if(ad != null) {
      ad.precache();
    }
  }

  public final void displayBannerAd(BannerView bannerView, ViewGroup container) {
    if(bannerView != null) {
      // Any Throwable from addView, including one caused by a null container, is logged as a
      // warning instead of propagating.
      try {
        container.addView(bannerView);
      } catch(Throwable e) {
        Log.w(logTag, "Error adding ad to ad container.", e);
      }
    }
  }

  public final void displayInterstitialAd(InterstitialAd ad) {
    if(ad != null) {
      Words2ZTrackHelper zth = Words2ZTrackHelper.getInstance();
      // The attempt is counted with the ad's request id and the current slot name before show is
      // called, so it is recorded even if show fails.
      zth.countAdAttemptInterstitial(ad.getRequestId(), Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());
      ad.show();
    }
  }

  public final void dismissBannerAd(BannerView bannerView) {
    if(bannerView != null) {
      bannerView.destroy();
    }
  }

  public final void dismissInterstitialAd(InterstitialAd ad) {
    if(ad != null) {
      ad.destroy();
    }
  }

  public final String getMobileAdsInterstitialVideoAdSlotName() {
    return "";
  }

  public final String getMobileAdsVersion() {
    return "5.2.2";
  }

  protected final boolean isCreditValid(Object credit) {
    return true;
  }
}
