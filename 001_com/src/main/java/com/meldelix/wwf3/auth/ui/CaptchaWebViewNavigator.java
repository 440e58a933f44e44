/*
 * Opens the captcha page in the app's web view activity. It builds a URL from the injected base
 * URL, the URL-encoded email and the locale, and passes it together with a localized title as
 * extras. It then starts the screen for a result under request code 801 and records a captcha view
 * event. Nothing happens, and no event is sent, when no activity is available.
 */
package com.meldelix.wwf3.auth.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.R;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;
import javax.inject.Named;

@AutoFactory
public class CaptchaWebViewNavigator extends BaseNavigator<CaptchaWebViewNavigatorData> {
  public String baseUrl;
  public CaptchaTaxonomyHelper taxonomyHelper;
  public ExceptionLogger exceptionLogger;

  @Inject
  public CaptchaWebViewNavigator(@Nullable Words2UXBaseActivity activity,
                                 @Provided @Named("base_url") String baseUrl,
                                 @Provided CaptchaTaxonomyHelper taxonomyHelper,
                                 @Provided ExceptionLogger exceptionLogger) {
    super(activity);
    this.baseUrl = baseUrl;
    this.taxonomyHelper = taxonomyHelper;
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public void execute(@NonNull CaptchaWebViewNavigatorData data) {
    // The activity is nullable; a null one ends the call before any screen or event.
    Words2UXBaseActivity activity = getActivity();
    if (activity == null) {
      return;
    }

    String encodedEmail = data.email();
    try {
        // Every Java platform must support UTF-8, so the catch is not expected to run. If it did,
        // the raw email would stay in the URL.
        encodedEmail = URLEncoder.encode(encodedEmail, "UTF-8");
    } catch (UnsupportedEncodingException e) {
        exceptionLogger.caughtException(e);
    }

    // For example, a base URL B, email "a b" and locale "en" give
    // "B/auth/captcha?email=a+b&locale=en". The space becomes + through URLEncoder, and the locale
    // is appended without encoding.
    StringBuilder url = new StringBuilder(baseUrl);
    url.append('/')
            .append("auth/captcha")
            .append("?email=")
            .append(encodedEmail)
            .append("&locale=")
            .append(data.locale());

    Bundle extras = CommonUtils.bundleOfString("URL", url.toString());
    extras.putString("TITLE", activity.getString(R.string.auth_captcha_title));

    Intent webviewIntent = new Intent(activity, Words2UXWebviewActivity.class);
    webviewIntent.putExtras(extras);
    // The result of the web view screen returns to this activity tagged with request code 801.
    activity.startActivityForResult(webviewIntent, 801);

    // The view event is sent after the start request, whatever the page later does.
    taxonomyHelper.trackCaptchaView();
  }
}
