/*
 * Runnable that starts the mobile ads manager when the application allows mobile ads, then fills
 * the ads user context from the current user. The start step runs only if the shared ad manager
 * exists and the ads manager has not been started yet. The user step runs whenever the ads manager
 * reports itself started, so a later run refreshes the user fields. When ads are not allowed, it
 * only records a tracking event whose reason depends on whether a user exists.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.config.UserContext;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

public final class AdsInitializer implements Runnable {
    public final Words2Application app;

    public AdsInitializer(Words2Application app) {
        this.app = app;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Words2Application app = this.app;
        if (app.shouldInitMobileAds()) {
            ZADEAdManager adManager = ZADEAdManager.sharedInstance();
            // The wasStarted check keeps a repeated run from starting the manager a second time.
            if (adManager != null && !MeldelixAdsManager.wasStarted()) {
                String appId = Integer.toString(app.getMeldelixAppId());
                int zTrackClientId = app.getZTrackClientId();
                Words2ZTrackHelper.getInstance().countAdTracking("initialized", "zade", null, app.getWords2DxComponent().provideConfigManager().getSoftwareVersion(), null, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
                Context currentActivity = app.getCurrentActivity();
                // Uses the current activity as the context when there is one, and falls back to
                // the application context when none is current.
                adManager.start(currentActivity == null ? app.getApplicationContext() : currentActivity, appId, zTrackClientId, app.getMobileAdsDelegate());
                // The track callback is installed only when the optimization variable "on" is
                // true, with false as the default.
                if (EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization("wwf2_zade_tracking"), "on", false)) {
                    MeldelixAdsManager.setTrackCallback(new Words2AdsTrackDelegate(adManager));
                }
            }
            // This is checked apart from the start branch, so the user context is also filled when
            // the manager was started before this run.
            if (MeldelixAdsManager.wasStarted()) {
                try {
                    // If there is no user, getUser throws UserNotFoundException and the whole
                    // block is skipped, including the version targeting parameter.
                    User user = app.getUserCenter().getUser();
                    String userId = Long.toString(user.getUserId());
                    UserContext userContext = MeldelixAdsManager.getZadeContext().getUserContext();
                    userContext.setGwfId(userId);
                    userContext.setGwfToken(user.getEncodedAuthentication());
                    userContext.setAppNetworkUserId(userId);
                    // A Facebook id of zero or less counts as no linked account. In that case the
                    // id is cleared and the token is left as it was.
                    if (user.getFacebookId() > 0L) {
                        userContext.setFacebookId(Long.toString(user.getFacebookId()));
                        userContext.setFacebookToken(app.facebookManager.getAccessToken());
                    } else {
                        userContext.setFacebookId(null);
                    }
                    MeldelixAdsManager.addGlobalTargetingParameter("custom.appVersion", new AdTargetingValue(ApplicationUtils.getVersionName()));
                } catch (UserNotFoundException ignored) {
                }
            }
        } else {
            // The reason is no_ads_user_preferences when a user exists and NoCurrentUser
            // otherwise.
            Words2ZTrackHelper.getInstance().countZADETracking("ad_tracking", "initialization", "AdsNotAllowed", null, null, null, null, app.getUserCenter().hasUser() ? "no_ads_user_preferences" : "NoCurrentUser");
        }
    }
}
