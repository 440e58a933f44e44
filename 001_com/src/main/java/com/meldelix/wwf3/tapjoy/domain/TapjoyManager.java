/*
 * Connects the app to the Tapjoy SDK and shows offerwall placements, reporting outcomes to the
 * React Native side. connectToTapjoy first copies the GDPR state from MeldelixAdsManager's privacy
 * policy into Tapjoy's policy, then connects with the current user id and publishes success or
 * failure through the "tapjoy.connected" boolean observable. displayOfferwallWithPlacement points
 * the SDK at the application's current activity, requests a placement's content, shows it once
 * ready, and sends named events through RNHelper when the request fails or the content is
 * dismissed. Callers outside injection reach the @Singleton instance through getInstance.
 */
package com.meldelix.wwf3.tapjoy.domain;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJPrivacyPolicy;
import com.tapjoy.Tapjoy;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.MeldelixPrivacyPolicy;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.wwf3.reactnative.RNObservableBoolean;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.Hashtable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TapjoyManager implements TJPlacementVideoListener {

  public Words2Application application;
  public Words2UserCenter userCenter;
  public RNHelper helper;
  /**
   * True only after a Tapjoy connect attempt has reported success; it starts false under the key
   * "tapjoy.connected" and only the connect listener sets it.
   */
  public RNObservable<Boolean> connectedObservable;
  public RNObservable.RNObserver<Boolean> connectedObserver;

  @Inject
  public TapjoyManager(RNHelper rnHelper, Words2Application words2Application,
      Words2UserCenter words2UserCenter) {
    this.helper = rnHelper;
    this.application = words2Application;
    this.userCenter = words2UserCenter;
    this.connectedObservable = new RNObservableBoolean("tapjoy.connected", false);
    this.connectedObservable.addObserver((this.connectedObserver = new RNObservable.RNObserver<Boolean>() {
      @Override
      public void onValueChanged(Boolean newValue) {
      }
    }));
  }

  /**
   * Returns the manager held by the W2ComponentProvider component instead of building a new one.
   */
  public static TapjoyManager getInstance() {
    return W2ComponentProvider.get().provideTapjoyManager();
  }

  public void connectToTapjoy(String appId, boolean usingTapjoy) {
    final MeldelixPrivacyPolicy privacyPolicy = MeldelixAdsManager.getPrivacyPolicy();
    // Privacy settings are applied before Tapjoy.connect is called; when the player is not subject
    // to GDPR, Tapjoy's policy is not changed here.
    if (privacyPolicy.isSubjectToGDPR()) {
      final TJPrivacyPolicy tapjoyPrivacyPolicy = Tapjoy.getPrivacyPolicy();
      tapjoyPrivacyPolicy.setSubjectToGDPR(true);

      // Consent goes to Tapjoy as a string: "1" when the player gave GDPR consent, "0" otherwise.
      final String tapjoyUserConsent = privacyPolicy.isPlayerGDPRConsent() ? "1" : "0";
      tapjoyPrivacyPolicy.setUserConsent(tapjoyUserConsent);
    }

    // The current user id is passed under the TJC_OPTION_USER_ID option key; Hashtable rejects
    // null values, so a null user id would throw NullPointerException here.
    Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
    connectFlags.put("TJC_OPTION_USER_ID", this.userCenter.getCurrentUserId());
    // The outcome arrives through this listener rather than a return value, and its only effect is
    // to set connectedObservable.
    Tapjoy.connect(application.getApplicationContext(), appId, connectFlags, new TJConnectListener() {
      @Override
      public void onConnectSuccess() {
        TapjoyManager.this.connectedObservable.set(true);
      }

      @Override
      public void onConnectFailure() {
        TapjoyManager.this.connectedObservable.set(false);
      }
    });
  }

  public void displayOfferwallWithPlacement(String placementName) {
      // The activity is set before the placement is requested, so the content can be shown over
      // the current screen.
      Tapjoy.setActivity(application.getCurrentActivity());
      TJPlacement placement = Tapjoy.getPlacement(placementName, new TJPlacementListener() {
        @Override
        public void onRequestSuccess(TJPlacement tjPlacement) {
        }

        @Override
        public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
          // Only the placement name is sent under tapjoyFailedToDisplayPlacement; the TJError
          // itself is not passed on.
          helper.sendEvent("tapjoyFailedToDisplayPlacement", tjPlacement.getName());
        }

        @Override
        public void onContentReady(TJPlacement tjPlacement) {
          // Content is shown as soon as it is ready, so a single call to
          // displayOfferwallWithPlacement both loads and displays the offerwall.
          tjPlacement.showContent();
        }

        @Override
        public void onContentShow(TJPlacement tjPlacement) {
        }

        @Override
        public void onContentDismiss(TJPlacement tjPlacement) {
          // React Native learns of the dismissal through tapjoyOfferwallDismissed, with the
          // placement name.
          helper.sendEvent("tapjoyOfferwallDismissed", tjPlacement.getName());
        }

        @Override
        public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
        }

        @Override
        public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
        }

        @Override
        public void onClick(TJPlacement tjPlacement) {
        }
      });
      // Video callbacks for this placement come to this manager; requestContent comes last so both
      // listeners are in place before any callback can fire.
      placement.setVideoListener(this);
      placement.requestContent();
  }

  @Override
  public void onVideoStart(TJPlacement tjPlacement) {
  }

  @Override
  public void onVideoError(TJPlacement tjPlacement, String s) {

  }

  @Override
  public void onVideoComplete(TJPlacement tjPlacement) {

  }
}
