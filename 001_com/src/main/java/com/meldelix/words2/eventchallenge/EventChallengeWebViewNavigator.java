/*
 * Opens an event's web page in an in-app web view for a given EventChallengeController. execute
 * starts from the controller's web URL and adds query parameters for the event id, bundle name,
 * bundle version and locale. It adds each authentication value only when that value is available,
 * picks a title, and hands the result to a WebViewNavigator. Instances come from the
 * AutoFactory-generated factory: the activity is supplied by the caller, and the other values are
 * marked @Provided for injection.
 */
package com.meldelix.words2.eventchallenge;

import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.navigators.WebViewNavigator;
import com.meldelix.words2.navigators.WebViewNavigatorData;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.zlive.ZLiveSSO;

import javax.inject.Inject;
import javax.inject.Named;

@AutoFactory
public class EventChallengeWebViewNavigator extends BaseNavigator<EventChallengeController> {
  private final String gameName;
  private final WFApplication.AppSku appSku;
  private final int versionCode;
  private final FacebookManager facebookManager;
  private final ZLiveSSO zLiveSSO;

  @Inject
  public EventChallengeWebViewNavigator(Words2UXBaseActivity activity,
                                        @Provided @Named("game_name") String gameName,
                                        @Provided WFApplication.AppSku appSku,
                                        @Provided @Named("version_code") int versionCode,
                                        @Provided FacebookManager facebookManager,
                                        @Provided ZLiveSSO zLiveSSO) {
    super (activity);

    this.gameName = gameName;
    this.appSku = appSku;
    this.versionCode = versionCode;
    this.facebookManager = facebookManager;
    this.zLiveSSO = zLiveSSO;
  }

  @Override
  public void execute(EventChallengeController eventChallengeController) {
    // When getActivity returns null, the method does nothing.
    Words2UXBaseActivity activity = getActivity();
    if (activity != null) {
      // The query string is opened with "?", so the configured web URL must not already contain a
      // query. Every value is appended as it is, without encoding. If getWebUrl returns null, the
      // StringBuilder(String) constructor throws a NullPointerException.
      StringBuilder webUrl = new StringBuilder(eventChallengeController.getWebUrl());
      webUrl.append("?event_id=").append(eventChallengeController.getChallenge().getChallengeId());
      // The bundle name is gameName immediately followed by the sku qualifier string, with no
      // separator between them.
      webUrl.append("&bundle_name=").append(gameName).append(appSku.getAppSkuQualifierString());
      webUrl.append("&bundle_version=").append(versionCode);
      webUrl.append("&locale=").append(LocalizationManager.getDeviceUIGameLanguage().toLanguageCode());

      User user = WFCookieJar.getAuthenticatedUser();
      // Each of the three credentials is added independently. authorization needs an authenticated
      // user with a non-empty encoded authentication, token needs a valid facebook session, and
      // network_token needs a non-empty cached master token.
      if (user != null && !TextUtils.isEmpty(user.getEncodedAuthentication())) {
        webUrl.append("&authorization=").append(user.getEncodedAuthentication());
      }

      if (facebookManager.isSessionValid()) {
        webUrl.append("&token=").append(facebookManager.getAccessToken());
      }

      String masterToken = zLiveSSO.getCachedMasterToken();
      if (!TextUtils.isEmpty(masterToken)) {
        webUrl.append("&network_token=").append(masterToken);
      }

      String eventTitle = eventChallengeController.getEventTitle();
      // The server-provided event title is used only on English devices and only when it is
      // non-empty. Otherwise the localized events_web_title resource is shown.
      String title = LocalizationManager.isDeviceGameLanguageEnglish() && !TextUtils.isEmpty(eventTitle) ?
          eventTitle : activity.getString(R.string.events_web_title);

      WebViewNavigatorData webViewData = WebViewNavigatorData.builder()
          .url(webUrl.toString())
          .title(title)
          .sendCookie(false)
          .build();

      // A new WebViewNavigator is created on the same activity for each call and performs the
      // actual launch.
      WebViewNavigator webViewNavigator = new WebViewNavigator(activity);
      webViewNavigator.execute(webViewData);
    }
  }
}
