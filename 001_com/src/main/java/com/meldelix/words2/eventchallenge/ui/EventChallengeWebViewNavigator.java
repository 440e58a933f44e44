/*
 * Opens an event challenge's web page in the in-app web view, but only while the event is running.
 * execute takes the event's controller and appends query parameters for the event, build, locale
 * and server, plus whichever auth tokens are cached. It then picks a title and, for newer configs,
 * a nav bar color and time left, and hands the result to WebViewNavigator. The activity is passed
 * in when the navigator is built and read back through getActivity() on each run; the other seven
 * collaborators are injected.
 */
package com.meldelix.words2.eventchallenge.ui;

import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.eventchallenge.domain.EventChallengeController;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

@AutoFactory
public class EventChallengeWebViewNavigator extends BaseNavigator<EventChallengeController> {
    private final String baseUrl;
    private final String gameName;
    private final WFApplication.AppSku appSku;
    private final ZLiveSSO zLiveSso;
    private final FacebookManager facebookManager;
    private final ZLMCManager zlmcManager;
    private final int versionCode;

    @Inject
    public EventChallengeWebViewNavigator(Words2UXBaseActivity activity,
                                          @Named("game_name") @Provided String gameName,
                                          @Provided WFApplication.AppSku appSku,
                                          @Named("version_code") @Provided int versionCode,
                                          @Provided FacebookManager facebookManager,
                                          @Provided ZLiveSSO zLiveSSO,
                                          @Named("base_url") @Provided String baseUrl,
                                          @Provided ZLMCManager zlmcManager) {
        // The base navigator keeps the activity; execute reads it back with getActivity() and
        // stops if it is gone.
        super(activity);
        this.gameName = gameName;
        this.appSku = appSku;
        this.versionCode = versionCode;
        this.facebookManager = facebookManager;
        this.zLiveSso = zLiveSSO;
        this.baseUrl = baseUrl;
        this.zlmcManager = zlmcManager;
    }

    @Override
    public void execute(final EventChallengeController data) {
        Words2UXBaseActivity activity = getActivity();
        // Without an activity there is nothing to host the web view, so the call is dropped.
        if (activity == null) {
            return;
        }

        // If the event hasn't started yet or has expired show nothing
        if (!data.hasStarted() || data.hasExpired()) {
            return;
        }

        // Build the event web URL and open it in the web view
        StringBuilder webUrl = new StringBuilder(data.getWebUrl());
        // The '?' is added unconditionally, so the controller's web URL is expected to carry no
        // query of its own, and every value below is appended as is, without URL encoding. For
        // example, event id 42, game name g and version 300 give ...?event_id=42&bundle_name=g
        // followed by the SKU qualifier, then &bundle_version=300&locale=...
        webUrl.append("?event_id=");
        webUrl.append(data.getChallenge().getChallengeId());
        webUrl.append("&bundle_name=");
        webUrl.append(this.gameName);
        // The SKU qualifier follows the game name with no separator, so the two form the single
        // bundle_name value.
        webUrl.append(this.appSku.getAppSkuQualifierString());
        webUrl.append("&bundle_version=");
        webUrl.append(this.versionCode);
        webUrl.append("&locale=");
        webUrl.append(LocalizationManager.getDeviceUIGameLanguageCode());
        webUrl.append("&gwf_url=");
        webUrl.append(this.baseUrl);

        // Each token parameter is added only when a value exists: a null or empty cached token
        // leaves the whole parameter out rather than sending it empty.
        String zlmcToken = zlmcManager.getCachedAuthToken();
        if (!TextUtils.isEmpty(zlmcToken)) {
            webUrl.append("&authorization=");
            webUrl.append(zlmcToken);
        }

        // The Facebook access token is sent only while the session reports itself valid.
        if (facebookManager.isSessionValid()) {
            webUrl.append("&token=");
            webUrl.append(facebookManager.getAccessToken());
        }

        String masterToken = zLiveSso.getCachedMasterToken();
        if (!TextUtils.isEmpty(masterToken)) {
            webUrl.append("&network_token=");
            webUrl.append(masterToken);
        }

        // Sponsored events add a flag and, when the controller has a badge, the badge image name
        // from W2BadgeUtils.
        if (data.usingSponsoredContent()) {
            webUrl.append("&sponsored=1");
            BadgeController badge = data.getBadge();
            if (badge != null) {
                webUrl.append("&badge_image_name=");
                webUrl.append(W2BadgeUtils.getImageName(badge, true));
            }
        }

        WebViewNavigatorData webViewNavigatorData;
        String widgetTitle = data.getEventTitle();
        Integer webViewNavBarColor = data.getWebViewNavBarColor();
        String timeLeft = data.getTimeLeft();

        // Score challenges use the widget title instead of the event title; the language check
        // below can still replace it.
        if (data.getChallenge().getType() == ChallengeType.SCORE) {
            widgetTitle = data.getWidgetTitle();
        }

        // Non-English games, or a missing title, use the default web title.
        if (!LocalizationManager.isDeviceGameLanguageEnglish() || TextUtils.isEmpty(widgetTitle)) {
            widgetTitle = activity.getString(R.string.events_web_title);
        }

        // Config version 1.5 and above also passes the nav bar color and time left.
        if (data.getConfigVersion() >= 1.5) {
            // Older configs never pass navBarColor or timeLeft even though both were read above;
            // for example, version 1.4 sends only the URL and title.
            webViewNavigatorData = WebViewNavigatorData.builder().url(webUrl.toString()).title(widgetTitle)
                    .navBarColor(webViewNavBarColor).timeLeft(timeLeft).build();
        } else {
            webViewNavigatorData = WebViewNavigatorData.builder().url(webUrl.toString()).title(widgetTitle).build();
        }

        // A fresh WebViewNavigator is made for each run on the same activity.
        new WebViewNavigator(activity).execute(webViewNavigatorData);
    }
}
